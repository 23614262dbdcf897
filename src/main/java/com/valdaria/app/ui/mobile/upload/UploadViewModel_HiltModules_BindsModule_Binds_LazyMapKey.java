/*
 * Holds the class-name string used as the BindsModule map key for UploadViewModel.
 */
package com.valdaria.app.ui.mobile.upload;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UploadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.upload.UploadViewModel";

  /**
   * This typed field keeps UploadViewModel referenced, so a shrinker that renames the class also
   * updates the marked string.
   */
  @KeepFieldType
  static UploadViewModel keepFieldType;
}
