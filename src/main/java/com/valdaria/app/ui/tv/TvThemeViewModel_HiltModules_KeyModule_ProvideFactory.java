/*
 * Exposes KeyModule.provide() as a factory for TvThemeViewModel's key-set entry. get() boxes the
 * boolean that provide() returns, which is always true, and create() returns one shared instance.
 */
package com.valdaria.app.ui.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TvThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TvThemeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TvThemeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds that shared factory once, the first time create() is used.
   */
  public static final class InstanceHolder {
    static final TvThemeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvThemeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
