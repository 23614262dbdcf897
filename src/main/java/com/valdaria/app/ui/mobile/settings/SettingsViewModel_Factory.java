/*
 * Builds SettingsViewModel instances for the dependency graph: create stores one Provider per
 * constructor dependency, and each get call pulls a value from every provider and passes them to
 * newInstance, which calls the constructor. The Context provider carries the ApplicationContext
 * qualifier, so the view model receives the application context and not an activity's. newInstance
 * can also be called on its own with ready objects, skipping the providers.
 */
package com.valdaria.app.ui.mobile.settings;

import android.content.Context;

import com.valdaria.app.data.local.SettingsPreferences;
import com.valdaria.app.data.remote.ImgbbServiceImpl;
import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Supplies the Context, and comes first because get passes its arguments in the order of the
  // constructor's parameters.
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ImgbbServiceImpl> imgbbServiceProvider;

  private final Provider<SettingsPreferences> settingsPreferencesProvider;

  // Private, so instances come only from create.
  private SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ImgbbServiceImpl> imgbbServiceProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.imgbbServiceProvider = imgbbServiceProvider;
    this.settingsPreferencesProvider = settingsPreferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // All five providers are queried on every call, so each provider's scope decides whether a
    // dependency is shared or fresh.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get(), imgbbServiceProvider.get(), settingsPreferencesProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ImgbbServiceImpl> imgbbServiceProvider,
      Provider<SettingsPreferences> settingsPreferencesProvider) {
    return new SettingsViewModel_Factory(contextProvider, userRepositoryProvider, authRepositoryProvider, imgbbServiceProvider, settingsPreferencesProvider);
  }

  // The argument order must match SettingsViewModel's constructor exactly, and a change there
  // needs the same change here and in get.
  public static SettingsViewModel newInstance(Context context, UserRepository userRepository,
      AuthRepository authRepository, ImgbbServiceImpl imgbbService,
      SettingsPreferences settingsPreferences) {
    return new SettingsViewModel(context, userRepository, authRepository, imgbbService, settingsPreferences);
  }
}
