/*
 * Builds the SupabaseClient from the application Context through
 * SupabaseModule.provideSupabaseClient, which reads the URL and key resources and installs the
 * four plugins. The other Supabase factories and the Imgbb and VirusTotal services all take their
 * client from this binding.
 */
package com.valdaria.app.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.github.jan.supabase.SupabaseClient;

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
public final class SupabaseModule_ProvideSupabaseClientFactory implements Factory<SupabaseClient> {
  private final Provider<Context> contextProvider;

  private SupabaseModule_ProvideSupabaseClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SupabaseClient get() {
    // Each call builds a new client through the module, since the factory keeps none; sharing one
    // client depends on how this factory is held.
    return provideSupabaseClient(contextProvider.get());
  }

  // create only stores the provider; no context is read and no client exists until get is called.
  public static SupabaseModule_ProvideSupabaseClientFactory create(Provider<Context> contextProvider) {
    return new SupabaseModule_ProvideSupabaseClientFactory(contextProvider);
  }

  public static SupabaseClient provideSupabaseClient(Context context) {
    return Preconditions.checkNotNullFromProvides(SupabaseModule.INSTANCE.provideSupabaseClient(context));
  }
}
