/*
 * Holds TvRemoteViewModel's fully qualified name as the lazy class key for the BindsModule map
 * entry; the typed field keeps that class referenced.
 */
package com.valdaria.app.ui.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TvRemoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TvRemoteViewModel keepFieldType;

  public static String lazyClassKeyName = "com.valdaria.app.ui.remote.TvRemoteViewModel";
}
