/*
 * Stores the key module entry's lazy map key as a class name string, and keeps a typed field so
 * shrinking tools retain that class with the name.
 */
package com.valdaria.app.ui.mobile.publisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ListingAccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ListingAccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.publisher.ListingAccessViewModel";
}
