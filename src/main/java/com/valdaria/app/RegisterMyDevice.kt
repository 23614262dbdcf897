/*
 * Collects the current location, a device fingerprint and the device name, and registers them
 * through the activity's device repository. If the result is a blocked verdict, it signs the user
 * out and sets the dialog flag.
 */
package com.valdaria.app

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.valdaria.app.util.DeviceIdentityManager
import com.valdaria.app.util.DeviceType
import com.valdaria.app.util.LocationHelper

/**
 * Şu anki cihazı kaydet. Kayıt sonucu true ise oturum kapatılır ve engel diyaloğu gösterilir.
 */
suspend fun registerMyDevice(
    context: Context,
    deviceType: DeviceType,
    activity: MainActivity,
    showBlockedDialog: MutableState<Boolean>
) {
    val locationAddress = LocationHelper.getCurrentLocationAddress(context)
    val deviceId = DeviceIdentityManager.computeDeviceFingerprint(context)
    val deviceName = DeviceIdentityManager.getDeviceName()
    // TV and TABLET are mapped to their own strings, and any other device type is sent as
    // "mobile".
    val typeStr = when (deviceType) {
        DeviceType.TV -> "tv"
        DeviceType.TABLET -> "tablet"
        else -> "mobile"
    }
    // A failed registration is only logged, so the session and the dialog state stay unchanged.
    activity.deviceRepository.registerDevice(deviceId, deviceName, typeStr, locationAddress)
        .onSuccess { blocked ->
            if (blocked) {
                // Sign-out is called before the flag is set, so the blocked dialog is shown only
                // after the session has been closed.
                activity.authRepository.signOut()
                showBlockedDialog.value = true
            }
        }
        .onFailure { Log.e("MainActivity", "Device register failed", it) }
}
