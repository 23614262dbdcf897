/*
 * Supplies InstallationHistoryRepository, which combines a local InstallationHistoryDao with
 * Supabase Auth and Postgrest. get() requests the DAO, then Auth, then Postgrest from their
 * providers and passes them to newInstance in that order. create() is the only way to obtain the
 * factory.
 */
package com.valdaria.app.data.repository;

import com.valdaria.app.data.local.InstallationHistoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.auth.Auth;
import io.github.jan.supabase.postgrest.Postgrest;

/**
 * The Singleton scope is noted as metadata; this class caches nothing, so each get() returns a new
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
public final class InstallationHistoryRepository_Factory implements Factory<InstallationHistoryRepository> {
  // Source of the local data access object; this field and the two Supabase provider fields are
  // final, so all three are fixed at construction and never replaced.
  private final Provider<InstallationHistoryDao> daoProvider;

  private final Provider<Auth> authProvider;

  private final Provider<Postgrest> postgrestProvider;

  private InstallationHistoryRepository_Factory(Provider<InstallationHistoryDao> daoProvider,
      Provider<Auth> authProvider, Provider<Postgrest> postgrestProvider) {
    this.daoProvider = daoProvider;
    this.authProvider = authProvider;
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public InstallationHistoryRepository get() {
    return newInstance(daoProvider.get(), authProvider.get(), postgrestProvider.get());
  }

  public static InstallationHistoryRepository_Factory create(
      Provider<InstallationHistoryDao> daoProvider, Provider<Auth> authProvider,
      Provider<Postgrest> postgrestProvider) {
    return new InstallationHistoryRepository_Factory(daoProvider, authProvider, postgrestProvider);
  }

  // The parameter order dao, auth, postgrest follows the repository constructor.
  public static InstallationHistoryRepository newInstance(InstallationHistoryDao dao, Auth auth,
      Postgrest postgrest) {
    return new InstallationHistoryRepository(dao, auth, postgrest);
  }
}
