/*
 * Renders the cancel button, which only sets the shared dialog flag to false and changes no
 * access.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun DismissDialogButton(
    showDialog: MutableState<Boolean>
) {
    TextButton(onClick = { showDialog.value = false }) { Text("Vazgeç") }
}
