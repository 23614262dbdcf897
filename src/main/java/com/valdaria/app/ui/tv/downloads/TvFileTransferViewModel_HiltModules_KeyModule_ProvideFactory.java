/*
 * Supplies KeyModule's boolean map entry to Dagger. create hands out one shared factory, and get
 * goes through provide to KeyModule.provide, so every call yields true.
 */
package com.valdaria.app.ui.tv.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TvFileTransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static TvFileTransferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, and JVM class initialisation builds
    // INSTANCE exactly once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TvFileTransferViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TvFileTransferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvFileTransferViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
