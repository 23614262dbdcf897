/*
 * Captures a two-argument function and two MutableStates for a no-argument callback. A classId of
 * 0 calls loginLambda26, and any other value calls reportDialogLambda1, each with all three
 * captured values in the same order.
 */
package com.valdaria.app.ui.auth

import androidx.compose.runtime.MutableState
import com.valdaria.app.ui.components.reportDialogLambda1

// classId picks which captured lambda body runs
class LoginScreenKtExternalSyntheticLambda40(
    val `f$0`: Function2<*, *, *>,
    val `f$1`: MutableState<*>,
    val `f$2`: MutableState<*>,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (classId != 0) {
            return reportDialogLambda1(`f$0`, `f$1`, `f$2`)
        }
        return loginLambda26(`f$0`, `f$1`, `f$2`)
    }
}
