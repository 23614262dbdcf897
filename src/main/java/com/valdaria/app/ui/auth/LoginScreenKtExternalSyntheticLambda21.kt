/*
 * Binds a FocusManager and a FocusRequester to a keyboard-action callback that calls loginLambda22
 * when classId is 0.
 */
package com.valdaria.app.ui.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

// classId picks which captured lambda body runs
class LoginScreenKtExternalSyntheticLambda21(
    val `f$0`: FocusManager,
    val `f$1`: FocusRequester,
    val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any non-zero classId, not just 1, goes to loginLambda23 with the same captured pair.
        if (classId != 0) {
            return loginLambda23(`f$0`, `f$1`, p1 as KeyboardActionScope)
        }
        return loginLambda22(`f$0`, `f$1`, p1 as KeyboardActionScope)
    }
}
