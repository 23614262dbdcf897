/*
 * Wraps a view model and an Android Context into a no-argument callback that runs one of four
 * handlers, each taking the context first.
 */
package com.valdaria.app.ui.mobile.profile

import android.content.Context

class EditListingScreenKtExternalSyntheticLambda47(
    val viewModel: EditListingViewModel,
    val context: Context,
    val classId: Int
) : Function0<Any?> {
    /**
     * This constructor takes context before viewModel and always sets classId 2, so every instance
     * built through it runs onPlaylistPreviewOpened.
     */
    constructor(context: Context, viewModel: EditListingViewModel) : this(viewModel, context, 2)

    override fun invoke(): Any? {
        return when (classId) {
            0 -> EditListingScreenKt.onSubmitListing(context, viewModel)
            1 -> EditPlaylistWizardScreenKt.onPlaylistSubmit(context, viewModel)
            2 -> EditPlaylistWizardScreenKt.onPlaylistPreviewOpened(context, viewModel)
            else -> EditPlaylistWizardScreenKt.onPlaylistShared(context, viewModel)
        }
    }
}
