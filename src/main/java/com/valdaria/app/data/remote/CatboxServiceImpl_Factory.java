/*
 * Builds CatboxServiceImpl objects for Dagger: get() asks the stored provider for an HttpClient
 * and passes it to newInstance, which calls the constructor.
 */
package com.valdaria.app.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

/**
 * The Singleton scope is recorded here only as metadata; get() itself creates a new
 * CatboxServiceImpl on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CatboxServiceImpl_Factory implements Factory<CatboxServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private CatboxServiceImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public CatboxServiceImpl get() {
    return newInstance(httpClientProvider.get());
  }

  public static CatboxServiceImpl_Factory create(Provider<HttpClient> httpClientProvider) {
    return new CatboxServiceImpl_Factory(httpClientProvider);
  }

  // Direct construction path that skips the provider, for callers that already hold an HttpClient.
  public static CatboxServiceImpl newInstance(HttpClient httpClient) {
    return new CatboxServiceImpl(httpClient);
  }
}
