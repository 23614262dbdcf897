/*
 * Builds an ImgbbServiceImpl from two dependencies, the HttpClient and the SupabaseClient, both
 * passed to NetworkModule.provideImgbbService. The factory stores one provider per dependency,
 * create wraps them, and get resolves both and asks the module for the service.
 */
package com.valdaria.app.di;

import com.valdaria.app.data.remote.ImgbbServiceImpl;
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
public final class NetworkModule_ProvideImgbbServiceFactory implements Factory<ImgbbServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private NetworkModule_ProvideImgbbServiceFactory(Provider<HttpClient> httpClientProvider, Provider<SupabaseClient> supabaseClientProvider) {
    this.httpClientProvider = httpClientProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public ImgbbServiceImpl get() {
    // Java evaluates arguments left to right, so the HTTP client is resolved before the Supabase
    // client; a failure in the first provider means the second is never asked.
    return provideImgbbService(httpClientProvider.get(), supabaseClientProvider.get());
  }

  public static NetworkModule_ProvideImgbbServiceFactory create(Provider<HttpClient> httpClientProvider, Provider<SupabaseClient> supabaseClientProvider) {
    return new NetworkModule_ProvideImgbbServiceFactory(httpClientProvider, supabaseClientProvider);
  }

  public static ImgbbServiceImpl provideImgbbService(HttpClient httpClient, SupabaseClient supabaseClient) {
    // A null return from the module raises a NullPointerException here through
    // checkNotNullFromProvides instead of reaching the service's users.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideImgbbService(httpClient, supabaseClient));
  }
}
