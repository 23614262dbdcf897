/*
 * Holds the fully qualified name of AdminSupportViewModel as the string form of the KeyModule map
 * key, and a typed field that ties that string to the real class.
 */
package com.valdaria.app.ui.mobile.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AdminSupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdminSupportViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.admin.AdminSupportViewModel";
}
