/*
 * Binds one captured value to a one-argument callback. A classId of 0 or 1 reads it as an
 * AnimatedContentTransitionScope and passes an Int to loginLambda27 or loginLambda28. Any other
 * value reads it as an AuthViewModel and passes it an ActivityResult.
 */
package com.valdaria.app.ui.auth

import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentTransitionScope

// classId picks which captured lambda body runs
class LoginScreenKtExternalSyntheticLambda3(
    val `f$0`: Any?,
    val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val captured = `f$0`
        return when (classId) {
            0 -> loginLambda27(captured as AnimatedContentTransitionScope<*>, p1 as Int)
            1 -> loginLambda28(captured as AnimatedContentTransitionScope<*>, p1 as Int)
            else -> loginLambda29(captured as AuthViewModel, p1 as ActivityResult)
        }
    }
}
