/*
 * Turns one captured value into a no-argument callback. Values 0 to 5 of classId cast it to
 * MutableState for three login lambdas and three register lambdas. Any other classId treats it as
 * a Function0 and passes it to loginLambda18.
 */
package com.valdaria.app.ui.auth

import androidx.compose.runtime.MutableState

// classId picks which captured lambda body runs
class LoginScreenKtExternalSyntheticLambda14(
    val `f$0`: Any?,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> loginLambda15(`f$0` as MutableState<*>)
            1 -> loginLambda16(`f$0` as MutableState<*>)
            2 -> loginLambda17(`f$0` as MutableState<*>)
            3 -> registerLambda6(`f$0` as MutableState<*>)
            4 -> registerLambda7(`f$0` as MutableState<*>)
            5 -> registerLambda8(`f$0` as MutableState<*>)
            else -> loginLambda18(`f$0` as Function0<*>)
        }
    }
}
