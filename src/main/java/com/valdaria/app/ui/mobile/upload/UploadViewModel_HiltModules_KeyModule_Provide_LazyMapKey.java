/*
 * Holds the class-name string used as the KeyModule map key for UploadViewModel.
 */
package com.valdaria.app.ui.mobile.upload;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UploadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.upload.UploadViewModel";

  /**
   * Keeps the UploadViewModel type referenced so the marked string still names that class after
   * shrinking.
   */
  @KeepFieldType
  static UploadViewModel keepFieldType;
}
