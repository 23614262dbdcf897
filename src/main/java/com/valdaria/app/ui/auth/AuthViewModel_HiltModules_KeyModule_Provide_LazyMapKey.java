/*
 * Holds the class name string used as the lazy map key for KeyModule's key-set entry, next to a
 * field typed AuthViewModel that keeps that type referenced.
 */
package com.valdaria.app.ui.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static AuthViewModel keepFieldType;
    public static String lazyClassKeyName = "com.valdaria.app.ui.auth.AuthViewModel";
}
