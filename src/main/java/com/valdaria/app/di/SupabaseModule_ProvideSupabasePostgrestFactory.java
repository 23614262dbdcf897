/*
 * Supplies the Postgrest plugin by resolving the SupabaseClient and calling
 * SupabaseModule.provideSupabasePostgrest, which returns client.postgrest. get resolves the client
 * and then reads the plugin, with a non-null check on the result.
 */
package com.valdaria.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.postgrest.Postgrest;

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
public final class SupabaseModule_ProvideSupabasePostgrestFactory implements Factory<Postgrest> {
  private final Provider<SupabaseClient> clientProvider;

  private SupabaseModule_ProvideSupabasePostgrestFactory(Provider<SupabaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Postgrest get() {
    // Each call asks the client provider again, and no result is cached here, so a stable
    // Postgrest relies on the client provider returning the same client.
    return provideSupabasePostgrest(clientProvider.get());
  }

  public static SupabaseModule_ProvideSupabasePostgrestFactory create(Provider<SupabaseClient> clientProvider) {
    // create stores the provider only; no Supabase work happens until get.
    return new SupabaseModule_ProvideSupabasePostgrestFactory(clientProvider);
  }

  public static Postgrest provideSupabasePostgrest(SupabaseClient client) {
    return Preconditions.checkNotNullFromProvides(SupabaseModule.INSTANCE.provideSupabasePostgrest(client));
  }
}
