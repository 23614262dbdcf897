/*
 * Turns a no-argument callback into one of fourteen actions for the listing editor and the
 * playlist wizard, covering step navigation, save, cancel, adding, removing and dismissing an
 * error. The captured view model is the only argument each target receives, and classId alone
 * picks the action.
 */
package com.valdaria.app.ui.mobile.profile

// Shared no-argument callback; classId selects the handler.
class EditListingScreenKtExternalSyntheticLambda19(val viewModel: EditListingViewModel, val classId: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Values 0 to 3 reach EditListingScreenKt and 4 upward reach EditPlaylistWizardScreenKt.
        // Any value outside 0 to 12 runs onPlaylistErrorDismissed.
        return when (classId) {
            0 -> EditListingScreenKt.onNextStep(viewModel)
            1 -> EditListingScreenKt.onPreviousStep(viewModel)
            2 -> EditListingScreenKt.onSaveListing(viewModel)
            3 -> EditListingScreenKt.onCancelEdit(viewModel)
            4 -> EditPlaylistWizardScreenKt.onPlaylistNextStep(viewModel)
            5 -> EditPlaylistWizardScreenKt.onPlaylistPreviousStep(viewModel)
            6 -> EditPlaylistWizardScreenKt.onPlaylistSave(viewModel)
            7 -> EditPlaylistWizardScreenKt.onPlaylistCancel(viewModel)
            8 -> EditPlaylistWizardScreenKt.onPlaylistCoverRemoved(viewModel)
            9 -> EditPlaylistWizardScreenKt.onPlaylistBannerRemoved(viewModel)
            10 -> EditPlaylistWizardScreenKt.onPlaylistImageRemoved(viewModel)
            11 -> EditPlaylistWizardScreenKt.onPlaylistTagAdded(viewModel)
            12 -> EditPlaylistWizardScreenKt.onPlaylistLinkAdded(viewModel)
            else -> EditPlaylistWizardScreenKt.onPlaylistErrorDismissed(viewModel)
        }
    }
}
