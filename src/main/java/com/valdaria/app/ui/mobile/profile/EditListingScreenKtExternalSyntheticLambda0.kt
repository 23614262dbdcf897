/*
 * Routes one Compose restart call to one of ten step or wizard functions across the listing and
 * playlist editors. An instance holds the state, view model and changed value captured when it was
 * built. invoke adds the composer and flags supplied at call time. The classId fixed at
 * construction decides the target, so one class serves every branch.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.runtime.Composer

// Shared recompose callback for the step composables; classId selects which one runs.
class EditListingScreenKtExternalSyntheticLambda0(
    val state: EditListingState,
    val viewModel: EditListingViewModel,
    val changed: Int,
    val classId: Int
) : Function2<Composer, Int, Any?> {
    /**
     * Every target gets its arguments in the same order: state, viewModel, the captured changed,
     * then the call-time composer and flags. Any classId outside 0 to 8, including a negative one,
     * falls to the else branch, so 9 and 42 both run playlistWizardRestart.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        return when (classId) {
            0 -> EditListingScreenKt.editStepBasicsRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            1 -> EditListingScreenKt.editStepMediaRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            2 -> EditListingScreenKt.editStepBuildsRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            3 -> EditListingScreenKt.editStepActivationRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            // From 4 on, the targets are in EditPlaylistWizardScreenKt rather than
            // EditListingScreenKt, yet they still receive EditListingState and
            // EditListingViewModel.
            4 -> EditPlaylistWizardScreenKt.playlistInfoStepRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            5 -> EditPlaylistWizardScreenKt.playlistCoverStepRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            6 -> EditPlaylistWizardScreenKt.playlistItemsStepRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            7 -> EditPlaylistWizardScreenKt.playlistLinksStepRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            8 -> EditPlaylistWizardScreenKt.playlistReviewStepRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
            else -> EditPlaylistWizardScreenKt.playlistWizardRestart(
                state,
                viewModel,
                changed,
                composer,
                flags
            )
        }
    }
}
