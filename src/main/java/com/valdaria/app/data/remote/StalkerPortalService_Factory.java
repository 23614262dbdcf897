/*
 * Creates StalkerPortalService objects from a single HttpClient, obtained from the provider on
 * each get() call and passed through newInstance.
 */
package com.valdaria.app.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

/**
 * The recorded Singleton scope does not change this class; each get() makes a new service.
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
public final class StalkerPortalService_Factory implements Factory<StalkerPortalService> {
  private final Provider<HttpClient> httpClientProvider;

  private StalkerPortalService_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public StalkerPortalService get() {
    return newInstance(httpClientProvider.get());
  }

  // Static entry point because the constructor is private; it stores the provider without calling
  // it, so no HttpClient is requested until get().
  public static StalkerPortalService_Factory create(Provider<HttpClient> httpClientProvider) {
    return new StalkerPortalService_Factory(httpClientProvider);
  }

  public static StalkerPortalService newInstance(HttpClient httpClient) {
    return new StalkerPortalService(httpClient);
  }
}
