/*
 * Holds the fully qualified name of ListingDetailViewModel as the string key for the BindsModule
 * map entry, and the static field's declared type ties it to that class.
 */
package com.valdaria.app.ui.mobile.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ListingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.detail.ListingDetailViewModel";

  @KeepFieldType
  static ListingDetailViewModel keepFieldType;
}
