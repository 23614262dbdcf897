/*
 * Holds the class key for BindsModule.binds as a name string, next to a typed field that keeps a
 * reference to TvInstallationHistoryViewModel.
 */
package com.valdaria.app.ui.tv.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TvInstallationHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TvInstallationHistoryViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.valdaria.app.ui.tv.history.TvInstallationHistoryViewModel";
}
