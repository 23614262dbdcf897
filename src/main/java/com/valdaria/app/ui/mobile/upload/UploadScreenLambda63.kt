/*
 * Binds the view model and a PlatformType into a one-argument callback whose argument is cast
 * differently per classId.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import com.valdaria.app.data.model.PlatformType

class UploadScreenLambda63(
    val viewModel: UploadViewModel,
    val platformType: PlatformType,
    val classId: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (this.classId) {
            // Case 0 expects a String argument and any other classId expects an android Uri, so a
            // mismatched argument fails at the cast.
            0 -> `$r8$lambda$Yju_1G2KpwcPWquv2Tcw8vIi6ds`(this.viewModel, this.platformType, p1 as String)
            else -> `$r8$lambda$2UY8O_PjwW_BJuGUZGnxh4HQyxc`(this.viewModel, this.platformType, p1 as Uri)
        }
    }
}
