/*
 * Builds a CatboxServiceImpl from the shared HttpClient by passing the client to
 * NetworkModule.provideCatboxService. The factory holds only the client provider; create wraps it,
 * and get resolves the client and then asks the module for the service.
 */
package com.valdaria.app.di;

import com.valdaria.app.data.remote.CatboxServiceImpl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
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
public final class NetworkModule_ProvideCatboxServiceFactory implements Factory<CatboxServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private NetworkModule_ProvideCatboxServiceFactory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public CatboxServiceImpl get() {
    // The client is fetched anew from its provider on each call, and nothing here remembers the
    // result, so any single-instance behaviour must come from whoever holds this factory.
    return provideCatboxService(httpClientProvider.get());
  }

  public static NetworkModule_ProvideCatboxServiceFactory create(Provider<HttpClient> httpClientProvider) {
    return new NetworkModule_ProvideCatboxServiceFactory(httpClientProvider);
  }

  public static CatboxServiceImpl provideCatboxService(HttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCatboxService(httpClient));
  }
}
