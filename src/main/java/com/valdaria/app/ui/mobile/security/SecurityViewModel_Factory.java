/*
 * Builds SecurityViewModel instances for Dagger from four providers: a security scanner, an auth
 * repository, the Supabase Auth plugin and the Supabase client. create stores the providers. Each
 * get call resolves all four in declaration order and passes them to newInstance, the only place
 * the constructor is called. The Auth plugin and the client come from separate providers, and each
 * is resolved anew per get call.
 */
package com.valdaria.app.ui.mobile.security;

import com.valdaria.app.data.security.SecurityScanner;
import com.valdaria.app.domain.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.auth.Auth;

/**
 * The empty qualifier metadata shows that none of the four dependencies is bound under a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityViewModel_Factory implements Factory<SecurityViewModel> {
  private final Provider<SecurityScanner> securityScannerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  // Comes from its own binding, separate from the client provider below, so the shown code does
  // not tie the two together.
  private final Provider<Auth> authProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private SecurityViewModel_Factory(Provider<SecurityScanner> securityScannerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Auth> authProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.securityScannerProvider = securityScannerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authProvider = authProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public SecurityViewModel get() {
    // Providers are asked left to right, scanner first and client last, so any work a provider
    // does on demand happens in that order.
    return newInstance(securityScannerProvider.get(), authRepositoryProvider.get(), authProvider.get(), supabaseClientProvider.get());
  }

  public static SecurityViewModel_Factory create(
      Provider<SecurityScanner> securityScannerProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Auth> authProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new SecurityViewModel_Factory(securityScannerProvider, authRepositoryProvider, authProvider, supabaseClientProvider);
  }

  // Lets callers build the view model from ready values; the argument order must match the
  // constructor's.
  public static SecurityViewModel newInstance(SecurityScanner securityScanner,
      AuthRepository authRepository, Auth auth, SupabaseClient supabaseClient) {
    return new SecurityViewModel(securityScanner, authRepository, auth, supabaseClient);
  }
}
