/*
 * Carries the form state and view model into a composable that receives a ColumnScope, so one
 * class can draw the second or the third form step.
 */
package com.valdaria.app.ui.mobile.update

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/** Composes the column of a form step, chosen by [lambdaId]. */
class AddUpdateScreenStepContent(
    val state: AddUpdateState,
    val viewModel: AddUpdateViewModel,
    val lambdaId: Int,
) : (ColumnScope, Composer, Int) -> Any? {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int): Any? = when (lambdaId) {
        // Case 0 draws step two, and every other id draws step three.
        0 -> step2ColumnContent(state, viewModel, scope, composer, changed)
        else -> step3ColumnContent(state, viewModel, scope, composer, changed)
    }
}
