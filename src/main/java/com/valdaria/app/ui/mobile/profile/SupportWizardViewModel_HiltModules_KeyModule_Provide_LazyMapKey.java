/*
 * Keeps the SupportWizardViewModel name as a string for the lazy KeyModule map key, avoiding
 * loading the class. The typed keepFieldType field keeps this string matched to the class if it is
 * renamed.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SupportWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.profile.SupportWizardViewModel";

  @KeepFieldType
  static SupportWizardViewModel keepFieldType;
}
