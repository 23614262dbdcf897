/*
 * Holds the class key for KeyModule.provide as a name string, alongside a typed field that keeps a
 * reference to TvFileTransferViewModel.
 */
package com.valdaria.app.ui.tv.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TvFileTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TvFileTransferViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel";
}
