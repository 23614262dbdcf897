/*
 * Builds AppUpdateRepository instances from a SupabaseClient provider and a Context provider.
 * Callers get the factory through create. Each get then resolves both providers and passes the
 * results to newInstance, which calls the repository constructor directly. newInstance can also be
 * called on its own with values already in hand.
 */
package com.valdaria.app.domain.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.SupabaseClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppUpdateRepository_Factory implements Factory<AppUpdateRepository> {
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<Context> contextProvider;

  private AppUpdateRepository_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<Context> contextProvider) {
    this.supabaseProvider = supabaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Makes a new repository on every call, because nothing is cached here.
   */
  @Override
  public AppUpdateRepository get() {
    return newInstance(supabaseProvider.get(), contextProvider.get());
  }

  public static AppUpdateRepository_Factory create(Provider<SupabaseClient> supabaseProvider,
      Provider<Context> contextProvider) {
    return new AppUpdateRepository_Factory(supabaseProvider, contextProvider);
  }

  public static AppUpdateRepository newInstance(SupabaseClient supabase, Context context) {
    return new AppUpdateRepository(supabase, context);
  }
}
