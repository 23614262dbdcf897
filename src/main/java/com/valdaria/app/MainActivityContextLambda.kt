/*
 * Packs a context and a selector into a no-argument function. classId 0 calls
 * MainActivity.openAppSettings, every other value calls openSecuritySettings, and the callee's
 * result is returned.
 */
package com.valdaria.app

import android.content.Context

import com.valdaria.app.ui.mobile.security.openSecuritySettings

// Each classId selects one callback that takes the captured context.
class MainActivityContextLambda(
    val context: Context,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                return MainActivity.openAppSettings(context)
            }
            else -> {
                return openSecuritySettings(context)
            }
        }
    }
}
