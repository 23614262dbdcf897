package com.valdaria.app.ui.mobile.update

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Composes a piece of the screen that reads a state, chosen by [lambdaId]. */
class AddUpdateScreenStateContent(
    val lambdaId: Int,
    val state: MutableState<*>,
) : (Composer, Int) -> Any? {

    /**
     * Ids other than 0 and 1 all compose the upload dialog, so new cases must come before else.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (lambdaId) {
        0 -> screenMenuContent(state, composer, changed)
        1 -> variantSectionContent(state, composer, changed)
        else -> uploadDialogContent(state, composer, changed)
    }
}
