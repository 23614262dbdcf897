/*
 * Binds a view model and a platform into a no-argument callback that selects the platform when
 * classId is 0 and removes it for any other value.
 */
package com.valdaria.app.ui.mobile.profile

import com.valdaria.app.data.model.PlatformType

class EditListingScreenKtExternalSyntheticLambda6(
    val viewModel: EditListingViewModel,
    val platform: PlatformType,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> EditListingScreenKt.onPlatformSelected(viewModel, platform)
            else -> EditListingScreenKt.onPlatformRemoved(viewModel, platform)
        }
    }
}
