/*
 * Keeps the fully qualified name of EditListingViewModel as the string key for BindsModule's lazy
 * map entry, with a typed field referencing the class.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EditListingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.profile.EditListingViewModel";

  @KeepFieldType
  static EditListingViewModel keepFieldType;
}
