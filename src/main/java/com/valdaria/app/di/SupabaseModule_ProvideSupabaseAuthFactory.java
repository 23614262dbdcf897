/*
 * Supplies the Auth plugin by resolving the SupabaseClient and calling
 * SupabaseModule.provideSupabaseAuth, which returns client.auth. The factory holds just the client
 * provider; get resolves it and then reads the plugin.
 */
package com.valdaria.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.auth.Auth;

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
public final class SupabaseModule_ProvideSupabaseAuthFactory implements Factory<Auth> {
  private final Provider<SupabaseClient> clientProvider;

  private SupabaseModule_ProvideSupabaseAuthFactory(Provider<SupabaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Auth get() {
    // Nothing is cached here, so each call resolves the client again; the Auth returned is
    // whichever one that client carries.
    return provideSupabaseAuth(clientProvider.get());
  }

  public static SupabaseModule_ProvideSupabaseAuthFactory create(Provider<SupabaseClient> clientProvider) {
    return new SupabaseModule_ProvideSupabaseAuthFactory(clientProvider);
  }

  public static Auth provideSupabaseAuth(SupabaseClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(SupabaseModule.INSTANCE.provideSupabaseAuth(client));
  }
}
