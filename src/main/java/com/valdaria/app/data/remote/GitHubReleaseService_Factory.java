/*
 * Supplies GitHubReleaseService instances: get() pulls an HttpClient and a SupabaseClient from two
 * providers, in that order, and hands them to newInstance, which runs the constructor. create() is
 * the only way to obtain the factory, since its constructor is private.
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
 * The Singleton scope is metadata; this class keeps no instance, so each get() call constructs a
 * fresh service.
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
public final class GitHubReleaseService_Factory implements Factory<GitHubReleaseService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private GitHubReleaseService_Factory(Provider<HttpClient> httpClientProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.httpClientProvider = httpClientProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public GitHubReleaseService get() {
    // Java evaluates arguments left to right, so the HttpClient provider is always asked before
    // the Supabase one.
    return newInstance(httpClientProvider.get(), supabaseClientProvider.get());
  }

  public static GitHubReleaseService_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new GitHubReleaseService_Factory(httpClientProvider, supabaseClientProvider);
  }

  public static GitHubReleaseService newInstance(HttpClient httpClient,
      SupabaseClient supabaseClient) {
    return new GitHubReleaseService(httpClient, supabaseClient);
  }
}
