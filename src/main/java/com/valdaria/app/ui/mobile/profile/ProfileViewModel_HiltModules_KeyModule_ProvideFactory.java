/*
 * Exposes KeyModule.provide as a Factory<Boolean> so the graph can supply the key-set marker. The
 * factory has no dependencies, so create returns one shared instance from InstanceHolder, and get
 * boxes the true that provide returns.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder, so INSTANCE is built on the first create call, and class initialization ensures
   * this happens only once.
   */
  public static final class InstanceHolder {
    static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
