/*
 * Holds the class name string used as the lazy map key for the BindsModule binding, next to a
 * field typed AdminViewModel that keeps that type referenced.
 */
package com.valdaria.app.ui.admin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AdminViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static AdminViewModel keepFieldType;
    public static String lazyClassKeyName = "com.valdaria.app.ui.admin.AdminViewModel";
}
