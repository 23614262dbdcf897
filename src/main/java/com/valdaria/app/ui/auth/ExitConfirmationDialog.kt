/*
 * Builds a themed Material 3 alert dialog that only reports choices. Each of its three buttons,
 * and any dismiss request such as a tap outside, calls one of the caller's callbacks, and the
 * dialog keeps no state of its own.
 */
package com.valdaria.app.ui.auth

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valdaria.app.R
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * Asked after two Back presses: onConfirm closes the app's screens, onKill also ends the process,
 * onDismiss stays.
 */
@Composable
fun ExitConfirmationDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, onKill: () -> Unit) {
    // AlertDialog never closes itself, so on onDismissRequest, reached by Back or a tap outside
    // just as by the cancel button, the caller must stop showing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.exit_title)) },
        text = { Text(stringResource(R.string.exit_message)) },
        confirmButton = {
            Row {
                // The kill and confirm buttons share one Row in the confirm slot: first the kill
                // button in the error colour, then the filled confirm button.
                TextButton(onClick = onKill) { Text(stringResource(R.string.exit_kill), color = ValdaRiaColors.error) }
                Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary)) {
                    Text(stringResource(R.string.exit_confirm), color = ValdaRiaColors.onPrimary)
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.exit_cancel), color = ValdaRiaColors.onSurfaceVariant) }
        },
        containerColor = ValdaRiaColors.surface,
        titleContentColor = ValdaRiaColors.onSurface,
        textContentColor = ValdaRiaColors.onSurfaceVariant
    )
}
