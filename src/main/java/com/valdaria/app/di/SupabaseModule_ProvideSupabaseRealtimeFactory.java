/*
 * Supplies the Realtime plugin by resolving the SupabaseClient and calling
 * SupabaseModule.provideSupabaseRealtime, which returns client.realtime. get resolves the client
 * and then reads the plugin, with a null result rejected by checkNotNullFromProvides.
 */
package com.valdaria.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.realtime.Realtime;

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
public final class SupabaseModule_ProvideSupabaseRealtimeFactory implements Factory<Realtime> {
  private final Provider<SupabaseClient> clientProvider;

  private SupabaseModule_ProvideSupabaseRealtimeFactory(Provider<SupabaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Realtime get() {
    // The client is resolved on each call and no Realtime is held here, so every call reflects
    // whatever client the provider returns.
    return provideSupabaseRealtime(clientProvider.get());
  }

  public static SupabaseModule_ProvideSupabaseRealtimeFactory create(Provider<SupabaseClient> clientProvider) {
    // Building the factory touches nothing; the client and plugin are only reached through get.
    return new SupabaseModule_ProvideSupabaseRealtimeFactory(clientProvider);
  }

  public static Realtime provideSupabaseRealtime(SupabaseClient client) {
    return Preconditions.checkNotNullFromProvides(SupabaseModule.INSTANCE.provideSupabaseRealtime(client));
  }
}
