/*
 * Builds AuthViewModel instances from an AuthRepository provider and a TvPairingRepository
 * provider. create wraps the two providers in a new factory. Each get resolves them, auth first,
 * and passes both to newInstance, which calls the AuthViewModel constructor, so every call yields
 * a new view model.
 */
package com.valdaria.app.ui.auth;

import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.TvPairingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TvPairingRepository> tvPairingRepositoryProvider;

  private AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<TvPairingRepository> tvPairingRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.tvPairingRepositoryProvider = tvPairingRepositoryProvider;
  }

  /**
   * If the auth provider throws, the TV pairing provider is never queried and no view model is
   * built.
   */
  @Override
  public AuthViewModel get() {
    return newInstance(authRepositoryProvider.get(), tvPairingRepositoryProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<TvPairingRepository> tvPairingRepositoryProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, tvPairingRepositoryProvider);
  }

  /**
   * Parameter order mirrors the AuthViewModel constructor, so changing it means changing get,
   * create and the provider fields too.
   */
  public static AuthViewModel newInstance(AuthRepository authRepository,
      TvPairingRepository tvPairingRepository) {
    return new AuthViewModel(authRepository, tvPairingRepository);
  }
}
