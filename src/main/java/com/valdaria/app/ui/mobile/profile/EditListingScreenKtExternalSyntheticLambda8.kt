/*
 * Supplies the content for the listing and playlist step layouts. It passes the captured state and
 * view model, together with the scope, composer and changed value, to one of four content
 * functions. invoke casts the scope to AnimatedVisibilityScope for classId 2 and to ColumnScope
 * otherwise, so a receiver that doesn't match makes the cast throw.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

// Content lambda; the scope type of the first argument depends on classId.
class EditListingScreenKtExternalSyntheticLambda8(
    val classId: Int,
    val state: EditListingState,
    val viewModel: EditListingViewModel
) : Function3<Any?, Composer, Int, Any?> {
    /**
     * This constructor takes viewModel before state and sets classId 3. That value has no branch
     * of its own, so it reaches playlistStepColumn through else.
     */
    constructor(viewModel: EditListingViewModel, state: EditListingState) : this(3, state, viewModel)

    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        return when (classId) {
            0 -> EditListingScreenKt.basicsStepColumn(state, viewModel, scope as ColumnScope, composer, changed)
            1 -> EditListingScreenKt.mediaStepColumn(state, viewModel, scope as ColumnScope, composer, changed)
            2 -> EditListingScreenKt.buildsSectionContent(
                state,
                viewModel,
                scope as AnimatedVisibilityScope,
                composer,
                changed
            )
            else -> EditPlaylistWizardScreenKt.playlistStepColumn(
                state,
                viewModel,
                scope as ColumnScope,
                composer,
                changed
            )
        }
    }
}
