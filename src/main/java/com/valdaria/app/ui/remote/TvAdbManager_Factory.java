/*
 * Supplies TvAdbManager objects through a stateless factory; get() and newInstance() each build a
 * fresh manager with no arguments.
 */
package com.valdaria.app.ui.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TvAdbManager_Factory implements Factory<TvAdbManager> {
  @Override
  public TvAdbManager get() {
    return newInstance();
  }

  public static TvAdbManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TvAdbManager newInstance() {
    return new TvAdbManager();
  }

  /**
   * The holder defers building the shared factory until create() first runs, and JVM class
   * initialization builds it only once.
   */
  public static final class InstanceHolder {
    static final TvAdbManager_Factory INSTANCE = new TvAdbManager_Factory();

    private InstanceHolder() {
    }
  }
}
