/*
 * Stores a Long, a String and a Boolean, then passes them with the Composer and Int to
 * LoginScreenKt.lambda46 in Boolean, Long, String order.
 */
package com.valdaria.app.ui.auth

import androidx.compose.runtime.Composer

class LoginScreenLambda46(
    val longArg: Long,
    val stringArg: String,
    val boolArg: Boolean,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, intValue: Int): Any? =
        LoginScreenKt.lambda46(boolArg, longArg, stringArg, composer, intValue)
}
