/*
 * Captures ArchitectureFileData and a Context. When invoked inside a row with a Composer and an
 * Int, it forwards all of them to one of three bodies.
 */
package com.valdaria.app.ui.mobile.upload

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class UploadScreenLambda75(
    val data: ArchitectureFileData,
    val context: Context,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.classId) {
            // Cases 0 and 1 have their own bodies, and any other classId runs the else body. A
            // first argument that is not a RowScope fails at the cast.
            0 -> `$r8$lambda$DhgAJ7Y1jT4xUqCVqjbQYnZFDeo`(this.data, this.context, p1 as RowScope, p2 as Composer, p3 as Int)
            1 -> `$r8$lambda$KRqa226kdpLMzSNhxfSfp2sxIug`(this.data, this.context, p1 as RowScope, p2 as Composer, p3 as Int)
            else -> `$r8$lambda$H3vKVHopMRAF_zkb8PokP9C4j6U`(this.data, this.context, p1 as RowScope, p2 as Composer, p3 as Int)
        }
    }
}
