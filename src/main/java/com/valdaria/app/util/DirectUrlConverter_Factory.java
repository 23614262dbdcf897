/*
 * Builds DirectUrlConverter from a Ktor HttpClient provider. get pulls a client on every call and
 * passes it to newInstance, which calls the constructor. The singleton scope in the metadata is
 * not enforced here, because get always builds a new converter; any caching has to happen where
 * this factory is held.
 */
package com.valdaria.app.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DirectUrlConverter_Factory implements Factory<DirectUrlConverter> {
  /**
   * Asked once per get call, never stored.
   */
  private final Provider<HttpClient> httpClientProvider;

  private DirectUrlConverter_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DirectUrlConverter get() {
    return newInstance(httpClientProvider.get());
  }

  public static DirectUrlConverter_Factory create(Provider<HttpClient> httpClientProvider) {
    return new DirectUrlConverter_Factory(httpClientProvider);
  }

  /**
   * Lets a caller supply an existing HttpClient directly.
   */
  public static DirectUrlConverter newInstance(HttpClient httpClient) {
    return new DirectUrlConverter(httpClient);
  }
}
