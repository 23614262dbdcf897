package com.valdaria.app.ui.mobile.publisher

import androidx.compose.runtime.MutableState

// Dispatches to one of the screen's view model callbacks, selected by classId.
internal class ListingAccessLambda1(private val model: ListingAccessViewModel, private val state: MutableState<Boolean>, private val classId: Int): Function0<Any?> {
    /**
     * Any classId other than 0, 1 or 2 falls through to action 3, so no id throws.
     */
    override operator fun invoke(): Any? = when (classId) {
        0 -> listingAccessAction0(model, state)
        1 -> listingAccessAction1(model, state)
        2 -> listingAccessAction2(model, state)
        else -> listingAccessAction3(model, state)
    }
}
