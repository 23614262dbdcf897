/*
 * Produces PixeldrainServiceImpl instances: get() reads an HttpClient, then a SupabaseClient, from
 * the stored providers and passes both to newInstance, which calls the constructor in the same
 * order. create() wraps the two providers because the constructor is private.
 */
package com.valdaria.app.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.SupabaseClient;
import io.ktor.client.HttpClient;

/**
 * The Singleton scope appears only as metadata; nothing here caches, so repeated get() calls
 * construct repeated services.
 */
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
public final class PixeldrainServiceImpl_Factory implements Factory<PixeldrainServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private PixeldrainServiceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.httpClientProvider = httpClientProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public PixeldrainServiceImpl get() {
    return newInstance(httpClientProvider.get(), supabaseClientProvider.get());
  }

  public static PixeldrainServiceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new PixeldrainServiceImpl_Factory(httpClientProvider, supabaseClientProvider);
  }

  // Argument order matches the service constructor: HTTP client first, Supabase client second.
  public static PixeldrainServiceImpl newInstance(HttpClient httpClient,
      SupabaseClient supabaseClient) {
    return new PixeldrainServiceImpl(httpClient, supabaseClient);
  }
}
