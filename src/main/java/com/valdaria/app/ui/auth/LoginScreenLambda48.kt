/*
 * Stores a one-argument function and a classId, then passes that function to one of six
 * LoginScreenKt handlers picked by classId; any id outside 0 to 4 goes to lambda48_5.
 */
package com.valdaria.app.ui.auth

class LoginScreenLambda48(
    val function: (Any?) -> Any?,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> LoginScreenKt.lambda48_0(function)
        1 -> LoginScreenKt.lambda48_1(function)
        2 -> LoginScreenKt.lambda48_2(function)
        3 -> LoginScreenKt.lambda48_3(function)
        4 -> LoginScreenKt.lambda48_4(function)
        else -> LoginScreenKt.lambda48_5(function)
    }
}
