/*
 * Captures a PlatformType and, when called with a Composer and an Int, forwards all three to one
 * of two bodies.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.ui.mobile.profile.`$r8$lambda$P8qgx2k43pn7Ucd_NUnhpFCqFNc`

class UploadScreenLambda46(
    val platformType: PlatformType,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.classId) {
            // classId 0 selects the body in this package, and any other value selects the one
            // imported from the profile package.
            0 -> `$r8$lambda$4BStonS4h_0fvrDjL9wwtJeBA7Q`(this.platformType, p1 as Composer, p2 as Int)
            else -> `$r8$lambda$P8qgx2k43pn7Ucd_NUnhpFCqFNc`(this.platformType, p1 as Composer, p2 as Int)
        }
    }
}
