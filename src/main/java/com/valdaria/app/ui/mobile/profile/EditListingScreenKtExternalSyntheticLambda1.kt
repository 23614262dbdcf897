/*
 * Adapts an untyped one-argument callback to one of fourteen handlers for the listing and playlist
 * editors, chosen by the classId fixed at construction. invoke casts the argument to the type its
 * target takes (Uri, Boolean or String) and passes it with the captured view model.
 */
package com.valdaria.app.ui.mobile.profile

import android.net.Uri

// Shared single-argument callback; classId selects the handler and the argument type.
class EditListingScreenKtExternalSyntheticLambda1(val viewModel: EditListingViewModel, val classId: Int) :
    Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // The cast runs before the call, so a null argument or one of the wrong type throws and
        // the handler never runs. Any classId outside 0 to 12 reaches onPlaylistNsfwToggled, which
        // casts to Boolean.
        return when (classId) {
            0 -> EditListingScreenKt.onIconSelected(viewModel, obj as Uri)
            1 -> EditListingScreenKt.onPaidToggled(viewModel, obj as Boolean)
            2 -> EditListingScreenKt.onScreenshotSelected(viewModel, obj as Uri)
            3 -> EditListingScreenKt.onScreenshotsBlurToggled(viewModel, obj as Boolean)
            4 -> EditPlaylistWizardScreenKt.onPlaylistCoverSelected(viewModel, obj as Uri)
            5 -> EditPlaylistWizardScreenKt.onPlaylistTitleChanged(viewModel, obj as String)
            6 -> EditPlaylistWizardScreenKt.onPlaylistDescriptionChanged(viewModel, obj as String)
            7 -> EditPlaylistWizardScreenKt.onPlaylistSearchChanged(viewModel, obj as String)
            8 -> EditPlaylistWizardScreenKt.onPlaylistBannerSelected(viewModel, obj as Uri)
            9 -> EditPlaylistWizardScreenKt.onPlaylistTagChanged(viewModel, obj as String)
            10 -> EditPlaylistWizardScreenKt.onPlaylistLinkChanged(viewModel, obj as String)
            11 -> EditPlaylistWizardScreenKt.onPlaylistImageSelected(viewModel, obj as Uri)
            12 -> EditPlaylistWizardScreenKt.onPlaylistPublicToggled(viewModel, obj as Boolean)
            else -> EditPlaylistWizardScreenKt.onPlaylistNsfwToggled(viewModel, obj as Boolean)
        }
    }
}
