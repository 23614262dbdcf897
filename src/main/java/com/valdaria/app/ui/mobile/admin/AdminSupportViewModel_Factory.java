/*
 * Builds AdminSupportViewModel objects for Dagger. The factory holds a SupportRepository provider.
 * Each get() resolves that provider and passes the repository to the static newInstance, which
 * invokes the ViewModel constructor. Instances of the factory come only from create(), since the
 * constructor is private.
 */
package com.valdaria.app.ui.mobile.admin;

import com.valdaria.app.domain.repository.SupportRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdminSupportViewModel_Factory implements Factory<AdminSupportViewModel> {
  private final Provider<SupportRepository> supportRepositoryProvider;

  private AdminSupportViewModel_Factory(
      Provider<SupportRepository> supportRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public AdminSupportViewModel get() {
    // The provider is resolved on each call, so repository sharing follows that binding's scope.
    return newInstance(supportRepositoryProvider.get());
  }

  public static AdminSupportViewModel_Factory create(
      Provider<SupportRepository> supportRepositoryProvider) {
    return new AdminSupportViewModel_Factory(supportRepositoryProvider);
  }

  public static AdminSupportViewModel newInstance(SupportRepository supportRepository) {
    return new AdminSupportViewModel(supportRepository);
  }
}
