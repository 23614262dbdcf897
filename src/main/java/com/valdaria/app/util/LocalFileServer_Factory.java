/*
 * Builds LocalFileServer from a provider of LocalNetworkDiscoveryManager. create stores the
 * provider, and each get call fetches a manager and passes it to newInstance. Although the
 * metadata names a singleton scope, get itself constructs a new server every time, so reuse
 * depends on how this factory is wrapped.
 */
package com.valdaria.app.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalFileServer_Factory implements Factory<LocalFileServer> {
  /**
   * Queried on each get call, so the manager a server receives is whatever the provider returns at
   * that moment.
   */
  private final Provider<LocalNetworkDiscoveryManager> nsdManagerProvider;

  private LocalFileServer_Factory(Provider<LocalNetworkDiscoveryManager> nsdManagerProvider) {
    this.nsdManagerProvider = nsdManagerProvider;
  }

  @Override
  public LocalFileServer get() {
    return newInstance(nsdManagerProvider.get());
  }

  public static LocalFileServer_Factory create(
      Provider<LocalNetworkDiscoveryManager> nsdManagerProvider) {
    return new LocalFileServer_Factory(nsdManagerProvider);
  }

  /**
   * Allows building a server around an existing manager without a provider.
   */
  public static LocalFileServer newInstance(LocalNetworkDiscoveryManager nsdManager) {
    return new LocalFileServer(nsdManager);
  }
}
