/*
 * Stores MyRequestsViewModel's fully qualified name, the string form of KeyModule's lazy class
 * key, plus a typed field naming the class.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MyRequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.profile.MyRequestsViewModel";

  @KeepFieldType
  static MyRequestsViewModel keepFieldType;
}
