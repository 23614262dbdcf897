/*
 * Supplies SupabaseDeviceRepository, which takes four dependencies: an AuthRepository plus
 * Supabase Functions, Postgrest and Realtime clients. get() requests them from their providers in
 * exactly that order and passes them to newInstance, which calls the constructor with the same
 * ordering. create() is the only way to obtain the factory because its constructor is private.
 */
package com.valdaria.app.data.repository;

import com.valdaria.app.domain.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.functions.Functions;
import io.github.jan.supabase.postgrest.Postgrest;
import io.github.jan.supabase.realtime.Realtime;

/**
 * The Singleton scope is metadata only; get() does not cache, so each call yields a new
 * repository.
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
public final class SupabaseDeviceRepository_Factory implements Factory<SupabaseDeviceRepository> {
  // Typed to the AuthRepository interface, so the provider, not this class, decides which
  // implementation arrives.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Functions> functionsProvider;

  private final Provider<Postgrest> postgrestProvider;

  private final Provider<Realtime> realtimeProvider;

  private SupabaseDeviceRepository_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<Functions> functionsProvider, Provider<Postgrest> postgrestProvider,
      Provider<Realtime> realtimeProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.functionsProvider = functionsProvider;
    this.postgrestProvider = postgrestProvider;
    this.realtimeProvider = realtimeProvider;
  }

  @Override
  public SupabaseDeviceRepository get() {
    // Providers are invoked left to right; if one throws, the call stops before the later
    // providers are asked.
    return newInstance(authRepositoryProvider.get(), functionsProvider.get(), postgrestProvider.get(), realtimeProvider.get());
  }

  public static SupabaseDeviceRepository_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<Functions> functionsProvider,
      Provider<Postgrest> postgrestProvider, Provider<Realtime> realtimeProvider) {
    return new SupabaseDeviceRepository_Factory(authRepositoryProvider, functionsProvider, postgrestProvider, realtimeProvider);
  }

  public static SupabaseDeviceRepository newInstance(AuthRepository authRepository,
      Functions functions, Postgrest postgrest, Realtime realtime) {
    return new SupabaseDeviceRepository(authRepository, functions, postgrest, realtime);
  }
}
