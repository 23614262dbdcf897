/*
 * Stores the binds entry's lazy map key as a class name string, and keeps a typed field so
 * shrinking tools retain the class and its name.
 */
package com.valdaria.app.ui.mobile.security;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SecurityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SecurityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.security.SecurityViewModel";
}
