/*
 * Constructs ImgbbServiceImpl from an HttpClient and a SupabaseClient, each fetched from its own
 * provider when get() runs. The static newInstance holds the constructor call, so the provider
 * path and direct callers share it.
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
public final class ImgbbServiceImpl_Factory implements Factory<ImgbbServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  // Holds the source of the Supabase client; whether get() returns a shared client or a new one is
  // decided by that provider, not here.
  private final Provider<SupabaseClient> supabaseProvider;

  private ImgbbServiceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<SupabaseClient> supabaseProvider) {
    this.httpClientProvider = httpClientProvider;
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public ImgbbServiceImpl get() {
    return newInstance(httpClientProvider.get(), supabaseProvider.get());
  }

  public static ImgbbServiceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<SupabaseClient> supabaseProvider) {
    return new ImgbbServiceImpl_Factory(httpClientProvider, supabaseProvider);
  }

  // No null check happens here: whatever values arrive are passed to the constructor unchanged.
  public static ImgbbServiceImpl newInstance(HttpClient httpClient, SupabaseClient supabase) {
    return new ImgbbServiceImpl(httpClient, supabase);
  }
}
