/*
 * Builds SupabaseCommentRepository from Supabase Auth and Postgrest. get() fetches Auth first and
 * Postgrest second, the same order newInstance uses for the constructor arguments.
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
 * The Singleton scope is recorded as metadata; no instance is kept here, so each get() builds a
 * new repository.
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
public final class SupabaseCommentRepository_Factory implements Factory<SupabaseCommentRepository> {
  // Both provider fields are final and set once through create(), so a factory always draws from
  // the same two sources.
  private final Provider<Auth> authProvider;

  private final Provider<Postgrest> postgrestProvider;

  private SupabaseCommentRepository_Factory(Provider<Auth> authProvider,
      Provider<Postgrest> postgrestProvider) {
    this.authProvider = authProvider;
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public SupabaseCommentRepository get() {
    return newInstance(authProvider.get(), postgrestProvider.get());
  }

  public static SupabaseCommentRepository_Factory create(Provider<Auth> authProvider,
      Provider<Postgrest> postgrestProvider) {
    return new SupabaseCommentRepository_Factory(authProvider, postgrestProvider);
  }

  // Direct path for callers that hold both clients.
  public static SupabaseCommentRepository newInstance(Auth auth, Postgrest postgrest) {
    return new SupabaseCommentRepository(auth, postgrest);
  }
}
