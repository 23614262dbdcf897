/*
 * Supplies the Functions plugin by resolving the SupabaseClient and calling
 * SupabaseModule.provideSupabaseFunctions, which returns client.functions. get resolves the client
 * first and then reads the plugin, failing with a NullPointerException if the module returns null.
 */
package com.valdaria.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.functions.Functions;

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
public final class SupabaseModule_ProvideSupabaseFunctionsFactory implements Factory<Functions> {
  private final Provider<SupabaseClient> clientProvider;

  private SupabaseModule_ProvideSupabaseFunctionsFactory(Provider<SupabaseClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Functions get() {
    // The client is resolved on every call and nothing is stored, so the Functions returned
    // follows whichever client the provider hands back.
    return provideSupabaseFunctions(clientProvider.get());
  }

  public static SupabaseModule_ProvideSupabaseFunctionsFactory create(Provider<SupabaseClient> clientProvider) {
    // create only keeps the provider; the client is not built until get runs.
    return new SupabaseModule_ProvideSupabaseFunctionsFactory(clientProvider);
  }

  public static Functions provideSupabaseFunctions(SupabaseClient client) {
    return Preconditions.checkNotNullFromProvides(SupabaseModule.INSTANCE.provideSupabaseFunctions(client));
  }
}
