/*
 * Builds SupabaseListingRepository objects: get() asks the provider for a Postgrest client and
 * hands it to newInstance, which calls the constructor.
 */
package com.valdaria.app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.postgrest.Postgrest;

/**
 * The Singleton scope is metadata; this class caches nothing between get() calls.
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
public final class SupabaseListingRepository_Factory implements Factory<SupabaseListingRepository> {
  // Final and set once through create(), so every get() draws from the same provider.
  private final Provider<Postgrest> postgrestProvider;

  private SupabaseListingRepository_Factory(Provider<Postgrest> postgrestProvider) {
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public SupabaseListingRepository get() {
    return newInstance(postgrestProvider.get());
  }

  public static SupabaseListingRepository_Factory create(Provider<Postgrest> postgrestProvider) {
    return new SupabaseListingRepository_Factory(postgrestProvider);
  }

  // Static, so get() and direct callers share the same constructor call.
  public static SupabaseListingRepository newInstance(Postgrest postgrest) {
    return new SupabaseListingRepository(postgrest);
  }
}
