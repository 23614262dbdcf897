/*
 * Creates MyRequestsViewModel instances from a SupportRepository provider and an AuthRepository
 * provider. create captures both providers without resolving them, and get resolves them on each
 * call and forwards them to newInstance. newInstance is the single place that calls the view model
 * constructor.
 */
package com.valdaria.app.ui.mobile.profile;

import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.SupportRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyRequestsViewModel_Factory implements Factory<MyRequestsViewModel> {
  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private MyRequestsViewModel_Factory(Provider<SupportRepository> supportRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MyRequestsViewModel get() {
    // Returns a new view model per call. The support repository goes first, matching the
    // constructor's parameter order.
    return newInstance(supportRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MyRequestsViewModel_Factory create(
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MyRequestsViewModel_Factory(supportRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Usable directly when both repositories are already at hand.
   */
  public static MyRequestsViewModel newInstance(SupportRepository supportRepository,
      AuthRepository authRepository) {
    return new MyRequestsViewModel(supportRepository, authRepository);
  }
}
