/*
 * Captures one UploadState and exposes it as a three-argument function object. Each call forwards
 * the state, plus the received scope, Composer and Int, to the body chosen by classId.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class UploadScreenLambda44(
    val state: UploadState,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.classId) {
            // Only case 0 expects a ColumnScope receiver. Cases 1, 2 and any other value expect a
            // RowScope, so an instance must be handed to the matching layout slot.
            0 -> `$r8$lambda$_GoyQCGl1IlgXbfk68UOhtt_HPE`(this.state, p1 as ColumnScope, p2 as Composer, p3 as Int)
            1 -> `$r8$lambda$bNmAk9FE23HZ42I9E2rBQ9QibYs`(this.state, p1 as RowScope, p2 as Composer, p3 as Int)
            2 -> `$r8$lambda$ONDL5dJm4I442gs6ZCJt4gPt9ug`(this.state, p1 as RowScope, p2 as Composer, p3 as Int)
            else -> `$r8$lambda$_utHH2mINYM3lVB_BFWEsWGQDps`(this.state, p1 as RowScope, p2 as Composer, p3 as Int)
        }
    }
}
