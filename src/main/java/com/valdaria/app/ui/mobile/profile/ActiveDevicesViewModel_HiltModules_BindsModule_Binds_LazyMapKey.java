/*
 * Holds the fully qualified class name that serves as the string key for BindsModule's lazy
 * class-keyed map entry, with a typed field naming the class.
 */
package com.valdaria.app.ui.mobile.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ActiveDevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.profile.ActiveDevicesViewModel";

  @KeepFieldType
  static ActiveDevicesViewModel keepFieldType;
}
