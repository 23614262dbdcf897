/*
 * Carries two untyped captures into a one-argument callback whose argument type depends on
 * classId: a String for case 0 and a Boolean otherwise.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.MutableState

class UploadScreenLambda41(
    val first: Any?,
    val second: Any?,
    val classId: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (this.classId) {
            // Case 0 pairs the view model with a String MutableState. Other cases treat first as a
            // String callback and second as a String.
            0 -> `$r8$lambda$Y2323__EtFG6Hfbsf1d7fiyjtN0`(this.first as UploadViewModel, this.second as MutableState<String>, p1 as String)
            else -> `$r8$lambda$frE8neH5T1nG1IR624L3kUwAwc0`(this.first as (String) -> Unit, this.second as String, p1 as Boolean)
        }
    }
}
