/*
 * Exposes KeyModule's boolean for AdminAppManagementViewModel as a Dagger Factory. get() boxes the
 * result of the static provide(), which only forwards to KeyModule.provide(). The factory has no
 * state, so create() hands back one shared instance.
 */
package com.valdaria.app.ui.mobile.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class AdminAppManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdminAppManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdminAppManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it, and JVM class
   * initialization makes sure it is built once.
   */
  public static final class InstanceHolder {
    static final AdminAppManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminAppManagementViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
