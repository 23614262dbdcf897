/*
 * Watches the current device's block status, handing each emitted value to a
 * BlockedStatusCollector while also starting the blocked-session enforcement in the given scope.
 */
package com.valdaria.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeviceBlockMonitor(
    private val fingerprintState: MutableState<String?>,
    private val activity: MainActivity,
    private val blockedState: MutableState<Boolean>
) {
    suspend fun run(scope: CoroutineScope) {
        // With no fingerprint, nothing is launched or observed.
        val fingerprint = MainActivity.currentFingerprint(fingerprintState) ?: return
        // The separate coroutine lets enforcement run alongside the collection below rather than
        // before it.
        scope.launch {
            enforceBlockedDeviceSession(activity, fingerprint, blockedState)
        }
        // An exception only ends this collection; the job launched above is not affected.
        try {
            activity.deviceRepository.observeCurrentDeviceStatus(fingerprint)
                .collect(
                    BlockedStatusCollector(
                        activity = activity,
                        showBlockedDialog = blockedState
                    )
                )
        } catch (e: Exception) {
            // Failures while observing the device status are ignored.
        }
    }
}
