/*
 * Holds the view model's fully qualified class name as a string map key, and the typed field keeps
 * that class reachable for shrinking tools.
 */
package com.valdaria.app.ui.mobile.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AppUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.update.AppUpdateViewModel"; 
  @KeepFieldType
  static AppUpdateViewModel keepFieldType;
}
