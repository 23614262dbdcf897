package com.valdaria.app.ui.mobile.update

import androidx.compose.runtime.MutableState

/** Writes a new value into a state; case 0 takes text, the others a flag. */
class AddUpdateScreenStateSetters(
    val lambdaId: Int,
    val state: MutableState<*>,
) : (Any?) -> Any? {

    /**
     * Id 0 needs a String and any other id a Boolean; a mismatched value throws at the cast.
     */
    override fun invoke(value: Any?): Any? = when (lambdaId) {
        0 -> updateTextState(state, value as String)
        1 -> updateCheckedState(state, value as Boolean)
        else -> updateExpandedState(state, value as Boolean)
    }
}
