/*
 * Stores the SupportWizardViewModel class name as a string for the lazy BindsModule map key, so
 * the class is not loaded when keys are compared. keepFieldType ties the string to the real type
 * if the class is renamed.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SupportWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.profile.SupportWizardViewModel";

  @KeepFieldType
  static SupportWizardViewModel keepFieldType;
}
