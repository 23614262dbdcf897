/*
 * Builds VirusTotalServiceImpl from an HttpClient and a SupabaseClient; get() fetches both from
 * the providers set by create() and hands them to newInstance.
 */
package com.valdaria.app.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class VirusTotalServiceImpl_Factory implements Factory<VirusTotalServiceImpl> {
  // Providers are called lazily, inside get(), not when the factory is created, so creating the
  // factory triggers no client setup.
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SupabaseClient> supabaseProvider;

  private VirusTotalServiceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<SupabaseClient> supabaseProvider) {
    this.httpClientProvider = httpClientProvider;
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public VirusTotalServiceImpl get() {
    // Each call asks both providers again and constructs a new service object; no result is
    // stored.
    return newInstance(httpClientProvider.get(), supabaseProvider.get());
  }

  public static VirusTotalServiceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<SupabaseClient> supabaseProvider) {
    return new VirusTotalServiceImpl_Factory(httpClientProvider, supabaseProvider);
  }

  // Lets callers that hold ready clients skip the providers.
  public static VirusTotalServiceImpl newInstance(HttpClient httpClient, SupabaseClient supabase) {
    return new VirusTotalServiceImpl(httpClient, supabase);
  }
}
