/*
 * Builds LocalNetworkFileSender through its no-argument constructor. create hands out one shared
 * factory, while get goes through newInstance and builds a new sender on every call, leaving
 * singleton reuse to whatever holds this factory.
 */
package com.valdaria.app.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalNetworkFileSender_Factory implements Factory<LocalNetworkFileSender> {
  @Override
  public LocalNetworkFileSender get() {
    return newInstance();
  }

  public static LocalNetworkFileSender_Factory create() {
    // A stateless factory, so one instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static LocalNetworkFileSender newInstance() {
    return new LocalNetworkFileSender();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialised.
     */
    static final LocalNetworkFileSender_Factory INSTANCE = new LocalNetworkFileSender_Factory();

    private InstanceHolder() {
    }
  }
}
