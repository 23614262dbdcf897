/*
 * Stores a flag, a function and two more values, then routes a Compose call by classId. Ids 0 and
 * 1 go to LoginScreenKt, with the function and both values cast to no-argument functions. Any
 * other id goes to ActivationCodeDialogKt, which gets them as a one-argument function, a String
 * and a MutableState. An id that does not match its stored values can fail with
 * ClassCastException.
 */
package com.valdaria.app.ui.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.valdaria.app.ui.components.ActivationCodeDialogKt

class LoginScreenLambda5(
    val flag: Boolean,
    val function: Function<*>,
    val second: Any?,
    val third: Any?,
    val classId: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, intValue: Int): Any? = when (classId) {
        0 -> LoginScreenKt.lambda5_0(
            flag,
            function as () -> Any?,
            second as () -> Any?,
            third as () -> Any?,
            composer,
            intValue,
        )
        1 -> LoginScreenKt.lambda5_1(
            flag,
            function as () -> Any?,
            second as () -> Any?,
            third as () -> Any?,
            composer,
            intValue,
        )
        else -> ActivationCodeDialogKt.lambda5_2(
            flag,
            function as (Any?) -> Any?,
            second as String,
            third as MutableState<*>,
            composer,
            intValue,
        )
    }
}
