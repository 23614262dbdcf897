/*
 * Binds the view model to one ArchitectureType as a parameterless Unit action, so each call runs
 * one of three bodies with that pair.
 */
package com.valdaria.app.ui.mobile.upload

import com.valdaria.app.data.model.ArchitectureType

class UploadScreenLambda60(
    val viewModel: UploadViewModel,
    val architectureType: ArchitectureType,
    val classId: Int
) : Function0<Unit> {
    override operator fun invoke() {
        return when (this.classId) {
            // classId 0 and 1 select their own bodies, and every other value uses the else body.
            0 -> `$r8$lambda$1KL6VYYGHFmqaNc1USCY3DEL8HE`(this.viewModel, this.architectureType)
            1 -> `$r8$lambda$XRZh0A2uhnlVaDo_KV2GFAuOvwg`(this.viewModel, this.architectureType)
            else -> `$r8$lambda$3S1pFh7Fc_EgI7jiYwO_IYp_YXY`(this.viewModel, this.architectureType)
        }
    }
}
