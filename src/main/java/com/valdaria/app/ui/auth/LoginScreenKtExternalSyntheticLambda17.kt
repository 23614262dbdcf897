/*
 * Binds one FocusRequester to a keyboard-action callback that receives the KeyboardActionScope as
 * p1. A classId of 0 or 1 calls loginLambda19 or loginLambda20, and any other value calls
 * loginLambda21.
 */
package com.valdaria.app.ui.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

// classId picks which captured lambda body runs
class LoginScreenKtExternalSyntheticLambda17(
    val `f$0`: FocusRequester,
    val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val focusRequester = `f$0`
        return when (classId) {
            0 -> loginLambda19(focusRequester, p1 as KeyboardActionScope)
            1 -> loginLambda20(focusRequester, p1 as KeyboardActionScope)
            else -> loginLambda21(focusRequester, p1 as KeyboardActionScope)
        }
    }
}
