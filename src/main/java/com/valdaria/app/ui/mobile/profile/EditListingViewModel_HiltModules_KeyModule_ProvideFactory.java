/*
 * Produces the Boolean for KeyModule's key-set entry. One shared instance, reached through create,
 * delegates to KeyModule.provide.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EditListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Wraps the primitive from provide in a Boolean, as Factory<Boolean> requires.
    return provide();
  }

  public static EditListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, created when InstanceHolder is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditListingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EditListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditListingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
