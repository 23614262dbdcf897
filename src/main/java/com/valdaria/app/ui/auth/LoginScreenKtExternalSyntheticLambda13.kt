/*
 * Turns one captured MutableState into a one-argument callback, with classId choosing among
 * eighteen targets. Thirteen targets take a String, three take a FocusState and two take a
 * TvPairingCode. Values of 13 and above, including the fallback, go to the register lambdas. Lower
 * values go to the login lambdas, or to QrLoginMode11 for a classId of 1.
 */
package com.valdaria.app.ui.auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.valdaria.app.domain.repository.TvPairingCode

// classId picks which captured lambda body runs
class LoginScreenKtExternalSyntheticLambda13(
    val classId: Int,
    val `f$0`: MutableState<*>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Every branch gets the same captured state; only how p1 is cast differs.
        val mutableState = `f$0`
        return when (classId) {
            0 -> loginLambda3(mutableState, p1 as String)
            1 -> QrLoginMode11.qrLoginMode11Lambda1(mutableState, p1 as TvPairingCode)
            2 -> loginLambda4(mutableState, p1 as String)
            3 -> loginLambda5(mutableState, p1 as String)
            4 -> loginLambda6(mutableState, p1 as String)
            5 -> loginLambda7(mutableState, p1 as String)
            6 -> loginLambda8(mutableState, p1 as String)
            7 -> loginLambda9(mutableState, p1 as FocusState)
            8 -> loginLambda10(mutableState, p1 as String)
            9 -> loginLambda11(mutableState, p1 as String)
            10 -> loginLambda12(mutableState, p1 as FocusState)
            11 -> loginLambda13(mutableState, p1 as FocusState)
            12 -> loginLambda14(mutableState, p1 as TvPairingCode)
            13 -> registerLambda1(mutableState, p1 as String)
            14 -> registerLambda2(mutableState, p1 as String)
            15 -> registerLambda3(mutableState, p1 as String)
            16 -> registerLambda4(mutableState, p1 as String)
            else -> registerLambda5(mutableState, p1 as String)
        }
    }
}
