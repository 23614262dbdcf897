/*
 * Supplies the KeyModule marker as a Dagger Factory of Boolean. create returns one shared instance
 * from InstanceHolder. get boxes the constant true that provide forwards from KeyModule, so every
 * call yields the same value.
 */
package com.valdaria.app.ui.mobile.publisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ListingAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListingAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListingAccessViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when create first touches this holder, and class initialization makes that
  // single construction thread-safe without locks.
  public static final class InstanceHolder {
    static final ListingAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListingAccessViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
