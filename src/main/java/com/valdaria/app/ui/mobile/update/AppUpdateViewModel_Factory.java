/*
 * Builds AppUpdateViewModel from its single dependency: create keeps the AppUpdateRepository
 * provider, and get resolves it on each call and passes it to newInstance, which calls the
 * constructor.
 */
package com.valdaria.app.ui.mobile.update;

import com.valdaria.app.domain.repository.AppUpdateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private AppUpdateViewModel_Factory(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    // The provider is asked again on every get, so whether the repository is shared depends on the
    // scope of its binding.
    return newInstance(appUpdateRepositoryProvider.get());
  }

  public static AppUpdateViewModel_Factory create(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    return new AppUpdateViewModel_Factory(appUpdateRepositoryProvider);
  }

  // A direct construction path that needs no provider.
  public static AppUpdateViewModel newInstance(AppUpdateRepository appUpdateRepository) {
    return new AppUpdateViewModel(appUpdateRepository);
  }
}
