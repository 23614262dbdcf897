/*
 * Captures an ImageVector, a Long and a String for a single composable call to loginLambda25, with
 * the Composer and Int supplied at invoke.
 */
package com.valdaria.app.ui.auth

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The constructor takes the Long first, but loginLambda25 receives the ImageVector first.
 */
class LoginScreenKtExternalSyntheticLambda34(
    val `f$1`: Long,
    val `f$0`: ImageVector,
    val `f$2`: String
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return loginLambda25(`f$0`, `f$1`, `f$2`, p1 as Composer, p2 as Int)
    }
}
