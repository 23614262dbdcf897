/*
 * Wraps one captured string in a three-argument function object. On each call it sends the string,
 * together with the call's arguments, to one of two composable bodies chosen by classId.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.valdaria.app.ui.components.`$r8$lambda$nLb3soQKGjpNZxCGvuewHPq_GVQ`

class UploadScreenLambda30(
    val text: String,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.classId) {
            // classId 0 expects a RowScope first argument, and any other value expects a
            // composable slot. A wrong pairing fails at the cast.
            0 -> `$r8$lambda$b3WHyj7t_k_Mr_3uE59TGxRQcho`(this.text, p1 as RowScope, p2 as Composer, p3 as Int)
            else -> `$r8$lambda$nLb3soQKGjpNZxCGvuewHPq_GVQ`(this.text, p1 as @Composable () -> Unit, p2 as Composer, p3 as Int)
        }
    }
}
