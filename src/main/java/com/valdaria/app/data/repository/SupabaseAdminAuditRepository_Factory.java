/*
 * Creates SupabaseAdminAuditRepository from Supabase Postgrest and Auth. get() fetches Postgrest
 * first and Auth second, matching the order newInstance passes them to the constructor.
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
 * The Singleton scope is metadata only; repeated get() calls here construct separate repositories.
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
public final class SupabaseAdminAuditRepository_Factory implements Factory<SupabaseAdminAuditRepository> {
  private final Provider<Postgrest> postgrestProvider;

  // Source of Auth; the value it returns is used as-is, with no null check in this class.
  private final Provider<Auth> authProvider;

  private SupabaseAdminAuditRepository_Factory(Provider<Postgrest> postgrestProvider,
      Provider<Auth> authProvider) {
    this.postgrestProvider = postgrestProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SupabaseAdminAuditRepository get() {
    return newInstance(postgrestProvider.get(), authProvider.get());
  }

  public static SupabaseAdminAuditRepository_Factory create(
      Provider<Postgrest> postgrestProvider, Provider<Auth> authProvider) {
    return new SupabaseAdminAuditRepository_Factory(postgrestProvider, authProvider);
  }

  // Direct construction path for callers that already have both clients.
  public static SupabaseAdminAuditRepository newInstance(Postgrest postgrest, Auth auth) {
    return new SupabaseAdminAuditRepository(postgrest, auth);
  }
}
