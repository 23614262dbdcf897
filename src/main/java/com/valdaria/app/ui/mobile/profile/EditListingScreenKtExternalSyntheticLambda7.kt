/*
 * Restarts a composable that needs only the captured state: the listing preview for classId 0, or
 * the summary for any other value.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.runtime.Composer

class EditListingScreenKtExternalSyntheticLambda7(val state: EditListingState, val classId: Int) :
    Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, changed: Int): Any? {
        return when (classId) {
            0 -> EditListingScreenKt.listingPreviewRestart(state, composer, changed)
            else -> EditListingScreenKt.listingSummaryRestart(state, composer, changed)
        }
    }
}
