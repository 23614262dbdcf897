/*
 * Binds a view model, a platform and an architecture into a one-argument callback. classId 0
 * treats the argument as a String URL, and any other value treats it as a file Uri.
 */
package com.valdaria.app.ui.mobile.profile

import android.net.Uri

import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType

class EditListingScreenKtExternalSyntheticLambda24(
    val viewModel: EditListingViewModel,
    val platform: PlatformType,
    val architecture: ArchitectureType,
    val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // A null argument or one of the other type makes the cast throw before the handler runs.
        return when (classId) {
            0 -> EditListingScreenKt.onBuildUrlChanged(viewModel, platform, architecture, obj as String)
            else -> EditListingScreenKt.onBuildFileSelected(viewModel, platform, architecture, obj as Uri)
        }
    }
}
