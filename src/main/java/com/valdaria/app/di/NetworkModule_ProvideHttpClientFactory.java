/*
 * Produces the Ktor HttpClient by taking a Json instance from its provider and handing it to
 * NetworkModule.provideHttpClient. The client services elsewhere in this package receive the
 * client through their own providers.
 */
package com.valdaria.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.ktor.client.HttpClient;
import kotlinx.serialization.json.Json;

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
public final class NetworkModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<Json> jsonProvider;

  private NetworkModule_ProvideHttpClientFactory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(jsonProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(Provider<Json> jsonProvider) {
    return new NetworkModule_ProvideHttpClientFactory(jsonProvider);
  }

  // Static entry point that skips the provider: callers that already hold a Json can build a
  // client directly, with the same non-null check as get.
  public static HttpClient provideHttpClient(Json json) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(json));
  }
}
