/*
 * Holds a view model and a string so that a no-argument callback can remove that item. With
 * classId 0 it removes a screenshot, and with any other value a playlist item.
 */
package com.valdaria.app.ui.mobile.profile

class EditListingScreenKtExternalSyntheticLambda31(
    val viewModel: EditListingViewModel,
    val value: String,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> EditListingScreenKt.onScreenshotRemoved(viewModel, value)
            else -> EditPlaylistWizardScreenKt.onPlaylistItemRemoved(viewModel, value)
        }
    }
}
