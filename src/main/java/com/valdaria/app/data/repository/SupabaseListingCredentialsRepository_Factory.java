/*
 * Creates SupabaseListingCredentialsRepository from one Postgrest client, obtained from the
 * provider whenever get() runs and forwarded through newInstance to the constructor.
 */
package com.valdaria.app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.postgrest.Postgrest;

/**
 * The Singleton scope is recorded as metadata; no instance is stored, so each get() builds a new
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
public final class SupabaseListingCredentialsRepository_Factory implements Factory<SupabaseListingCredentialsRepository> {
  private final Provider<Postgrest> postgrestProvider;

  private SupabaseListingCredentialsRepository_Factory(Provider<Postgrest> postgrestProvider) {
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public SupabaseListingCredentialsRepository get() {
    return newInstance(postgrestProvider.get());
  }

  public static SupabaseListingCredentialsRepository_Factory create(
      Provider<Postgrest> postgrestProvider) {
    return new SupabaseListingCredentialsRepository_Factory(postgrestProvider);
  }

  // Callers with a Postgrest client in hand can build the repository here without a provider; the
  // value is passed on unchecked.
  public static SupabaseListingCredentialsRepository newInstance(Postgrest postgrest) {
    return new SupabaseListingCredentialsRepository(postgrest);
  }
}
