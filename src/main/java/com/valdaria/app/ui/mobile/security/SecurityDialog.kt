/*
 * Shows a non-dismissable alert whose single button opens the system's security settings, with a
 * fallback to the main settings screen. The dialog has no state or parameters of its own; whether
 * it is on screen is decided wherever it is called.
 */
package com.valdaria.app.ui.mobile.security

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GppBad
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.valdaria.app.R
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * Shown while SecurityViewModel reports LOCKED. It cannot be dismissed: the session is already
 * closed, and the only way on is to clean the device.
 */
@Composable
fun SecurityDialog() {
    // The context is read during composition so the button's click lambda can still start an
    // activity after composition has finished.
    val context = LocalContext.current
    // An empty onDismissRequest together with both DialogProperties flags set to false means
    // neither the back press nor a tap outside closes the dialog.
    AlertDialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        icon = { Icon(Icons.Default.GppBad, null, tint = ValdaRiaColors.error) },
        title = { Text(stringResource(R.string.security_title)) },
        text = { Text(stringResource(R.string.security_message)) },
        confirmButton = {
            Button(
                onClick = { openSecuritySettings(context) },
                colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.error)
            ) { Text(stringResource(R.string.security_settings), color = ValdaRiaColors.onPrimary) }
        },
        containerColor = ValdaRiaColors.surface,
        titleContentColor = ValdaRiaColors.onSurface,
        textContentColor = ValdaRiaColors.onSurfaceVariant
    )
}

/** Opens the system's security settings, or the settings home where a device has none. */
fun openSecuritySettings(context: Context) {
    try {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application context, without throwing.
        context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // Reached only when no activity resolves the security settings action. An
        // ActivityNotFoundException thrown by this second call is not caught here and reaches the
        // caller.
        context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
