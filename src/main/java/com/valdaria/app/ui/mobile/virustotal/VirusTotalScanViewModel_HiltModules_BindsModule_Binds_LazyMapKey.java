/*
 * Holds the class-name string that serves as the BindsModule map key for VirusTotalScanViewModel.
 */
package com.valdaria.app.ui.mobile.virustotal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VirusTotalScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.virustotal.VirusTotalScanViewModel";

  /**
   * Keeps VirusTotalScanViewModel referenced so the marked string still names that class after
   * shrinking.
   */
  @KeepFieldType
  static VirusTotalScanViewModel keepFieldType;
}
