/*
 * Builds a VirusTotalServiceImpl from the HttpClient and the SupabaseClient, passing both to
 * NetworkModule.provideVirusTotalService. Each dependency has its own provider; create stores
 * them, and get resolves them and returns the module's service after a non-null check.
 */
package com.valdaria.app.di;

import com.valdaria.app.data.remote.VirusTotalServiceImpl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.github.jan.supabase.SupabaseClient;
import io.ktor.client.HttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideVirusTotalServiceFactory implements Factory<VirusTotalServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private NetworkModule_ProvideVirusTotalServiceFactory(Provider<HttpClient> httpClientProvider, Provider<SupabaseClient> supabaseClientProvider) {
    this.httpClientProvider = httpClientProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public VirusTotalServiceImpl get() {
    // Both providers are queried on every call, HTTP client first, and no result is kept here, so
    // repeated calls to get return whatever the module builds each time.
    return provideVirusTotalService(httpClientProvider.get(), supabaseClientProvider.get());
  }

  public static NetworkModule_ProvideVirusTotalServiceFactory create(Provider<HttpClient> httpClientProvider, Provider<SupabaseClient> supabaseClientProvider) {
    return new NetworkModule_ProvideVirusTotalServiceFactory(httpClientProvider, supabaseClientProvider);
  }

  public static VirusTotalServiceImpl provideVirusTotalService(HttpClient httpClient, SupabaseClient supabaseClient) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVirusTotalService(httpClient, supabaseClient));
  }
}
