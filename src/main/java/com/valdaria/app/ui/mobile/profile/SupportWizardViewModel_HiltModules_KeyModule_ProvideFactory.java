/*
 * Turns KeyModule.provide into a Factory<Boolean> for the key-set marker. With no dependencies to
 * hold, create hands out one shared instance kept in InstanceHolder, and get returns provide's
 * true boxed as a Boolean.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class SupportWizardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportWizardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportWizardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches this class, and class
   * initialization runs that only once.
   */
  public static final class InstanceHolder {
    static final SupportWizardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportWizardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
