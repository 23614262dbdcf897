/*
 * Holds two untyped captured values. When invoked with a Composer and an Int, it casts them to the
 * types that the classId-selected body needs and forwards everything to it.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class UploadScreenLambda39(
    val first: Any?,
    val second: Any?,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.classId) {
            // Case 0 treats first and second as an UploadState and a String. Every other classId
            // treats them as a callback and a Boolean MutableState.
            0 -> `$r8$lambda$EY3yhEPqCAz2eli4Q0OQ0C8Cp9c`(this.first as UploadState, this.second as String, p1 as Composer, p2 as Int)
            else -> `$r8$lambda$Qfck92GzH4e3RZ51weeWGfGQ25o`(this.first as () -> Unit, this.second as MutableState<Boolean>, p1 as Composer, p2 as Int)
        }
    }
}
