/*
 * Packs the view model, an Android context, a mutable picker state and a read-only UI state into
 * one composable function object that draws one of two picker views.
 */
package com.valdaria.app.ui.mobile.update

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Composes a picker part of the second step, chosen by [lambdaId]. */
class AddUpdateScreenContextContent(
    val viewModel: AddUpdateViewModel,
    val context: Context,
    val pickerState: MutableState<*>,
    val uiState: State<*>,
    val lambdaId: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? = when (lambdaId) {
        // Case 0 draws the inline picker, and every other id falls through to the dialog form.
        0 -> step2PickerContent(viewModel, context, pickerState, uiState, composer, changed)
        else -> step2PickerDialogContent(viewModel, context, pickerState, uiState, composer, changed)
    }
}
