/*
 * Exposes KeyModule.provide() as a factory for TvRemoteViewModel's key-set entry. get() boxes the
 * boolean that provide() returns, which is always true, and create() returns one shared instance.
 */
package com.valdaria.app.ui.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TvRemoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TvRemoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TvRemoteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds that shared factory once, the first time create() is used.
   */
  public static final class InstanceHolder {
    static final TvRemoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvRemoteViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
