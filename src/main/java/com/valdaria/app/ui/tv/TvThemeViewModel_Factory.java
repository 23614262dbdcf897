/*
 * Builds TvThemeViewModel from its single dependency, SettingsPreferences. create() stores the
 * provider unresolved, and each get() asks it for a value and passes that value to newInstance(),
 * which calls the constructor directly.
 */
package com.valdaria.app.ui.tv;

import com.valdaria.app.data.local.SettingsPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvThemeViewModel_Factory implements Factory<TvThemeViewModel> {
  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  private TvThemeViewModel_Factory(Provider<SettingsPreferences> settingsPreferencesProvider) {
    this.settingsPreferencesProvider = settingsPreferencesProvider;
  }

  @Override
  public TvThemeViewModel get() {
    // The provider is consulted on every get(), so each view model receives whatever
    // SettingsPreferences the binding supplies at that moment.
    return newInstance(settingsPreferencesProvider.get());
  }

  public static TvThemeViewModel_Factory create(
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    return new TvThemeViewModel_Factory(settingsPreferencesProvider);
  }

  public static TvThemeViewModel newInstance(SettingsPreferences settingsPreferences) {
    return new TvThemeViewModel(settingsPreferences);
  }
}
