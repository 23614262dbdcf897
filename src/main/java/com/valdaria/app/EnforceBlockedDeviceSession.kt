package com.valdaria.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Verifica periodicamente si la sesión del dispositivo actual fue bloqueada.
// Si lo fue, cierra la sesión y muestra el diálogo.
// Los errores no detienen la vigilancia: se vuelve a comprobar cada 10 s.


internal suspend fun enforceBlockedDeviceSession(activity: MainActivity,fingerprint: String,showBlockedDialog: MutableState<Boolean>) {
    while (true) {
        try {
            // A failed result becomes null and is handled like an empty list, so polling just
            // continues.
            val devices = activity.deviceRepository.getMyDevices().getOrNull()
            // If no device matches the fingerprint, nothing happens and the loop keeps polling.
            val session = devices?.firstOrNull { it.deviceFingerprint == fingerprint }
            if (session?.isBlocked == true) {
                // Cerrar sesión y mostrar diálogo de bloqueo
                activity.authRepository.signOut()
                showBlockedDialog.value = true
                // Stops after a single sign-out, so the dialog flag is set once.
                return
            }
        } catch (_: Exception) {
            // Se reintenta en la siguiente vuelta
        }
        // Outside the try, so cancellation thrown here ends the loop instead of being swallowed.
        delay(10_000L)
    }
}
