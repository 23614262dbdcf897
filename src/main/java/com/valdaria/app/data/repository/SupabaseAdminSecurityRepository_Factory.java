/*
 * Builds SupabaseAdminSecurityRepository from a single Postgrest client, taken from the provider
 * when get() runs and passed through newInstance to the constructor.
 */
package com.valdaria.app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.postgrest.Postgrest;

/**
 * The Singleton scope is recorded as metadata; the class itself keeps no instance between get()
 * calls.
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
public final class SupabaseAdminSecurityRepository_Factory implements Factory<SupabaseAdminSecurityRepository> {
  private final Provider<Postgrest> postgrestProvider;

  private SupabaseAdminSecurityRepository_Factory(Provider<Postgrest> postgrestProvider) {
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public SupabaseAdminSecurityRepository get() {
    return newInstance(postgrestProvider.get());
  }

  // Stores the provider without invoking it, so Postgrest is not requested until the first get().
  public static SupabaseAdminSecurityRepository_Factory create(
      Provider<Postgrest> postgrestProvider) {
    return new SupabaseAdminSecurityRepository_Factory(postgrestProvider);
  }

  public static SupabaseAdminSecurityRepository newInstance(Postgrest postgrest) {
    return new SupabaseAdminSecurityRepository(postgrest);
  }
}
