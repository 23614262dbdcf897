/*
 * Keeps the shared fingerprint in step with authentication: it is recomputed from the Context
 * while signed in and reset to null once signed out.
 */
package com.valdaria.app

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valdaria.app.util.DeviceIdentityManager

internal suspend fun updateDeviceFingerprint(
    isAuthenticated: Boolean,
    context: Context,
    currentFingerprint: MutableState<String?>
) {
    if (isAuthenticated) {
        currentFingerprint.value = DeviceIdentityManager.computeDeviceFingerprint(context)
    } else {
        currentFingerprint.value = null
    }
}
