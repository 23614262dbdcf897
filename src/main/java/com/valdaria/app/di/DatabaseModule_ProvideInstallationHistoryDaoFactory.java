package com.valdaria.app.di;

import com.valdaria.app.data.local.InstallationHistoryDao;
import com.valdaria.app.data.local.ValdaRiaDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideInstallationHistoryDaoFactory implements Factory<InstallationHistoryDao> {
  private final Provider<ValdaRiaDatabase> dbProvider;

  private DatabaseModule_ProvideInstallationHistoryDaoFactory(
      Provider<ValdaRiaDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InstallationHistoryDao get() {
    return provideInstallationHistoryDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInstallationHistoryDaoFactory create(
      Provider<ValdaRiaDatabase> dbProvider) {
    return new DatabaseModule_ProvideInstallationHistoryDaoFactory(dbProvider);
  }

  public static InstallationHistoryDao provideInstallationHistoryDao(ValdaRiaDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInstallationHistoryDao(db));
  }
}
