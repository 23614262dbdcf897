/*
 * Once the user is authenticated, collects the location permissions not yet granted, plus
 * notifications on Android 13 and later. It requests them all together, or registers the device at
 * once when none are missing. A security check then runs in both cases.
 */
package com.valdaria.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import com.valdaria.app.ui.mobile.security.SecurityViewModel

internal class PermissionRequestEffect(
    private val isAuthenticated: Boolean,
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val registerMyDevice: () -> Unit,
    private val securityViewModel: SecurityViewModel
) {
    suspend fun run() {
        // Unauthenticated users get no prompt, no registration and no security check.
        if (!isAuthenticated) {
            return
        }
        val permissionsNeeded = mutableListOf<String>()
        
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older releases skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        if (permissionsNeeded.isNotEmpty()) {
            // This branch does not call registerMyDevice, and launch returns without waiting for
            // the user's answer.
            permissionLauncher.launch(permissionsNeeded.toTypedArray())
        } else {
            registerMyDevice()
        }
        // Reached after either branch, so the check does not wait for the permission dialog.
        securityViewModel.runSecurityCheck()
    }
}
