/*
 * Constructs SupabaseFavoritesRepository from Supabase Postgrest and Auth; get() reads Postgrest
 * first, then Auth, and passes them to newInstance in that order.
 */
package com.valdaria.app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.auth.Auth;
import io.github.jan.supabase.postgrest.Postgrest;

/**
 * The Singleton scope appears only as metadata; this class builds a fresh repository for every
 * get() call.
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
public final class SupabaseFavoritesRepository_Factory implements Factory<SupabaseFavoritesRepository> {
  // Providers are called only inside get(), so creating the factory requests no clients.
  private final Provider<Postgrest> postgrestProvider;

  private final Provider<Auth> authProvider;

  private SupabaseFavoritesRepository_Factory(Provider<Postgrest> postgrestProvider,
      Provider<Auth> authProvider) {
    this.postgrestProvider = postgrestProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SupabaseFavoritesRepository get() {
    return newInstance(postgrestProvider.get(), authProvider.get());
  }

  public static SupabaseFavoritesRepository_Factory create(
      Provider<Postgrest> postgrestProvider, Provider<Auth> authProvider) {
    return new SupabaseFavoritesRepository_Factory(postgrestProvider, authProvider);
  }

  // The parameter order postgrest, auth follows the repository constructor; no value is checked
  // before it is passed on.
  public static SupabaseFavoritesRepository newInstance(Postgrest postgrest, Auth auth) {
    return new SupabaseFavoritesRepository(postgrest, auth);
  }
}
