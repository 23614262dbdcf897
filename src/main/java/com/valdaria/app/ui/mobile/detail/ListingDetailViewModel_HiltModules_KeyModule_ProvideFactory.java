/*
 * Supplies KeyModule's true key-set entry through one shared, stateless factory. create always
 * returns the instance from InstanceHolder. Both get and the static provide delegate to
 * KeyModule.provide, so every call yields true and get boxes it as a Boolean.
 */
package com.valdaria.app.ui.mobile.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ListingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListingDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's instance is created only when create first reads it, and class initialization
   * makes that setup thread-safe.
   */
  public static final class InstanceHolder {
    static final ListingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListingDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
