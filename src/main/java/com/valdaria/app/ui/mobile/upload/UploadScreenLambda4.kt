/*
 * Packs an UploadState, the UploadViewModel and an Int flags value into one two-argument function
 * object. The object forwards these values, together with the Composer and Int it receives, to one
 * of seven bodies picked by classId.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer

/**
 * The same three captured values go to every body unchanged. Only classId decides which body runs,
 * so one class serves seven call sites.
 */
class UploadScreenLambda4(
    val state: UploadState,
    val viewModel: UploadViewModel,
    val flags: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // classId 0 through 5 each map to their own body. Any value outside that range, including
        // negatives, falls to the else body.
        return when (this.classId) {
            0 -> `$r8$lambda$E6XSvwMZjBF2dmE15E22M8XP3ow`(this.state, this.viewModel, this.flags, p1 as Composer, p2 as Int)
            1 -> `$r8$lambda$XZF_T30kVl1hnW6ZLFUAUcjxw1I`(this.state, this.viewModel, this.flags, p1 as Composer, p2 as Int)
            2 -> `$r8$lambda$XmdPNAAuHtztlAb2mwwy_dpC9mo`(this.state, this.viewModel, this.flags, p1 as Composer, p2 as Int)
            3 -> `$r8$lambda$EYphZlGRqW_XGkGkA_oEyd0Zfo0`(this.state, this.viewModel, this.flags, p1 as Composer, p2 as Int)
            4 -> `$r8$lambda$N2kwA6i4SLiKOpeidq_I7xt00do`(this.state, this.viewModel, this.flags, p1 as Composer, p2 as Int)
            5 -> `$r8$lambda$13jo1GAFe2BXVoqoBRdlCbrRmEc`(this.state, this.viewModel, this.flags, p1 as Composer, p2 as Int)
            else -> `$r8$lambda$v0NQepscCCmcAIzHz4Gaumk4zlM`(this.state, this.viewModel, this.flags, p1 as Composer, p2 as Int)
        }
    }
}
