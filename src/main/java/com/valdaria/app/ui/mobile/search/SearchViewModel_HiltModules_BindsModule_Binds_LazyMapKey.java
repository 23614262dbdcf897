/*
 * Stores the binds entry's lazy map key as a class name string, and keeps a typed field so
 * shrinking tools retain the class and its name.
 */
package com.valdaria.app.ui.mobile.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.search.SearchViewModel";
}
