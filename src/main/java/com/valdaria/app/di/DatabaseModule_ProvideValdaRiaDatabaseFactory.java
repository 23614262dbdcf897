/*
 * Supplies the app's ValdaRiaDatabase to the dependency graph by wrapping a Context provider and
 * handing that context to DatabaseModule.provideValdaRiaDatabase. Callers get the factory through
 * create and then call get, which resolves the context first and builds the database second.
 */
package com.valdaria.app.di;

import android.content.Context;
import com.valdaria.app.data.local.ValdaRiaDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope and ApplicationContext qualifier are recorded only as metadata here; get
 * keeps no instance, so every call reaches the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideValdaRiaDatabaseFactory implements Factory<ValdaRiaDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideValdaRiaDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValdaRiaDatabase get() {
    return provideValdaRiaDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideValdaRiaDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideValdaRiaDatabaseFactory(contextProvider);
  }

  public static ValdaRiaDatabase provideValdaRiaDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // database fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideValdaRiaDatabase(context));
  }
}
