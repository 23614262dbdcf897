/*
 * Provides SupabaseAuthRepository built from Supabase Auth and an Android Context. get() reads
 * Auth, then Context, from the stored providers and passes them to newInstance.
 */
package com.valdaria.app.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.auth.Auth;

/**
 * Marks the Context dependency with Hilt's ApplicationContext qualifier, so this binding resolves
 * to the application context.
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
public final class SupabaseAuthRepository_Factory implements Factory<SupabaseAuthRepository> {
  private final Provider<Auth> authProvider;

  // Supplies the application Context; get() asks this provider for it again on each call.
  private final Provider<Context> contextProvider;

  private SupabaseAuthRepository_Factory(Provider<Auth> authProvider,
      Provider<Context> contextProvider) {
    this.authProvider = authProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupabaseAuthRepository get() {
    return newInstance(authProvider.get(), contextProvider.get());
  }

  public static SupabaseAuthRepository_Factory create(Provider<Auth> authProvider,
      Provider<Context> contextProvider) {
    return new SupabaseAuthRepository_Factory(authProvider, contextProvider);
  }

  // The argument order auth, context follows the repository constructor.
  public static SupabaseAuthRepository newInstance(Auth auth, Context context) {
    return new SupabaseAuthRepository(auth, context);
  }
}
