/*
 * Names ProfileViewModel as a string for the lazy KeyModule map key without loading the class. The
 * typed keepFieldType field keeps a class rename and this name consistent.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.profile.ProfileViewModel";

  @KeepFieldType
  static ProfileViewModel keepFieldType;
}
