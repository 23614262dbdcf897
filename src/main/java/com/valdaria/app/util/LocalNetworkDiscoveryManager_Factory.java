/*
 * Builds LocalNetworkDiscoveryManager through its no-argument constructor. create returns one
 * shared factory, while get and newInstance produce a new manager each time, so the singleton
 * scope in the metadata is not applied here.
 */
package com.valdaria.app.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalNetworkDiscoveryManager_Factory implements Factory<LocalNetworkDiscoveryManager> {
  @Override
  public LocalNetworkDiscoveryManager get() {
    return newInstance();
  }

  public static LocalNetworkDiscoveryManager_Factory create() {
    // The factory has no state, so a single instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static LocalNetworkDiscoveryManager newInstance() {
    return new LocalNetworkDiscoveryManager();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on the holder's first access, through JVM class initialisation.
     */
    static final LocalNetworkDiscoveryManager_Factory INSTANCE = new LocalNetworkDiscoveryManager_Factory();

    private InstanceHolder() {
    }
  }
}
