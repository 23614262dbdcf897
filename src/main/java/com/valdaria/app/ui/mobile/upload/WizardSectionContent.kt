/*
 * Wraps a section-content call as a three-argument lambda. Three Int values, a flag and a state
 * are captured at construction. invoke passes them, with the scope, composer and changed flags, to
 * the upload or edit-listing section renderer.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.valdaria.app.ui.mobile.profile.EditListingState
import com.valdaria.app.ui.mobile.profile.editListingSectionContent

// classId 0 renders the upload section, any other id the edit listing section.
class WizardSectionContent(
    val firstValue: Int,
    val secondValue: Int,
    val thirdValue: Int,
    val flag: Boolean,
    val classId: Int,
    val state: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * scope must be a ColumnScope and changed a non-null Int, or the casts throw.
     */
    override operator fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (classId) {
            0 -> {
                // state must be an UploadState here, or the cast throws.
                return uploadSectionContent(
                    state as UploadState, firstValue, secondValue, thirdValue, flag,
                    scope as ColumnScope, composer as Composer, changed as Int,
                )
            }
        }
        // Every non-zero classId needs an EditListingState in state.
        return editListingSectionContent(
            state as EditListingState, firstValue, secondValue, thirdValue, flag,
            scope as ColumnScope, composer as Composer, changed as Int,
        )
    }
}
