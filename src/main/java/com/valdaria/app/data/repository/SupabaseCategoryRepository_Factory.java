/*
 * Creates SupabaseCategoryRepository objects; get() takes a Postgrest client from the provider and
 * passes it through newInstance to the constructor.
 */
package com.valdaria.app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.postgrest.Postgrest;

/**
 * The Singleton scope is metadata only; this class constructs a new repository on every get()
 * call.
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
public final class SupabaseCategoryRepository_Factory implements Factory<SupabaseCategoryRepository> {
  private final Provider<Postgrest> postgrestProvider;

  private SupabaseCategoryRepository_Factory(Provider<Postgrest> postgrestProvider) {
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public SupabaseCategoryRepository get() {
    return newInstance(postgrestProvider.get());
  }

  // The only way to make the factory, because the constructor is private; the provider is stored,
  // not called.
  public static SupabaseCategoryRepository_Factory create(Provider<Postgrest> postgrestProvider) {
    return new SupabaseCategoryRepository_Factory(postgrestProvider);
  }

  public static SupabaseCategoryRepository newInstance(Postgrest postgrest) {
    return new SupabaseCategoryRepository(postgrest);
  }
}
