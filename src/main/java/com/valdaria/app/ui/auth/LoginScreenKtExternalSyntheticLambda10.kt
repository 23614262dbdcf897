/*
 * Packs one captured value and a selector into a four-argument function. A classId of 0 routes to
 * loginLambda1 with the value read as a List, and any other classId routes to loginLambda2 with
 * the value read as an AuthViewModel.
 */
package com.valdaria.app.ui.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer

// classId picks which captured lambda body runs
class LoginScreenKtExternalSyntheticLambda10(
    val `f$0`: Any?,
    val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Each argument is cast to the type the chosen target expects, so a null or mismatched
     * argument makes its cast throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (classId) {
            0 -> loginLambda1(`f$0` as List<*>, p1 as AnimatedContentScope, p2 as Int, p3 as Composer, p4 as Int)
            else -> loginLambda2(`f$0` as AuthViewModel, p1 as String, p2 as String, p3 as String, p4 as String)
        }
    }
}
