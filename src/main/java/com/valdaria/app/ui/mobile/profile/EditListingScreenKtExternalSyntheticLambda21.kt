/*
 * Binds a view model, a platform and an architecture into a no-argument callback that passes that
 * trio to one of three handlers.
 */
package com.valdaria.app.ui.mobile.profile

import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType

class EditListingScreenKtExternalSyntheticLambda21(
    val viewModel: EditListingViewModel,
    val platform: PlatformType,
    val architecture: ArchitectureType,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Only 0 and 1 have their own branch, and every other classId clears the build file.
        return when (classId) {
            0 -> EditListingScreenKt.onArchitectureSelected(viewModel, platform, architecture)
            1 -> EditListingScreenKt.onArchitectureRemoved(viewModel, platform, architecture)
            else -> EditListingScreenKt.onBuildFileCleared(viewModel, platform, architecture)
        }
    }
}
