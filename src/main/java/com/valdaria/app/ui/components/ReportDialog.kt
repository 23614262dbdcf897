/*
 * Lets a user report a listing by picking one ReportReason from radio rows and adding free text,
 * then passes both to onSubmit as strings. The reason is sent as its Turkish display label from
 * label(), not as the enum name, so the receiver sees the label text. The choice and the text live
 * in remembered state, which resets only when the dialog leaves composition.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valdaria.app.data.model.ReportReason
import com.valdaria.app.ui.theme.ValdaRiaColors

/** The text shown for each report reason; it is also the reason handed to onSubmit. */
private fun ReportReason.label(): String = when (this) {
    // The when covers every enum entry with no else branch, so a new ReportReason fails to compile
    // until it gets a label here. Editing a label also changes what onSubmit receives.
    ReportReason.BROKEN_LINK -> "Bağlantı çalışmıyor"
    ReportReason.CORRUPTED_FILE -> "Dosya bozuk"
    ReportReason.MALWARE_SUSPECT -> "Zararlı yazılım şüphesi"
    ReportReason.OTHER -> "Diğer"
}

/** Asks why a listing is reported; onSubmit gets the chosen reason and the optional description. */
@Composable
fun ReportDialog(onDismiss: () -> Unit, onSubmit: (String, String) -> Unit) {
    // BROKEN_LINK is preselected, so submitting without touching the list reports that reason.
    var reason by remember { mutableStateOf(ReportReason.BROKEN_LINK) }
    var description by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsReportDialogKt.`lambda-3`,
        text = {
            Column {
                // Rows follow the declaration order of ReportReason.entries. The whole row and the
                // radio button set the same state, so tapping the label text also selects the
                // reason.
                ReportReason.entries.forEach { r ->
                    Row(
                        Modifier.fillMaxWidth().clickable { reason = r },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = reason == r,
                            onClick = { reason = r },
                            colors = RadioButtonDefaults.colors(selectedColor = ValdaRiaColors.primary),
                        )
                        Text(r.label(), color = ValdaRiaColors.onSurface)
                    }
                }
                Spacer(Modifier.height(8.dp))
                // The description may be left empty. It is trimmed on submit, so text of only
                // spaces arrives as an empty string.
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    label = ComposableSingletonsReportDialogKt.`lambda-4`,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        confirmButton = {
            Button(
                onClick = { onSubmit(reason.label(), description.trim()) },
                colors = ButtonDefaults.buttonColors(containerColor = ValdaRiaColors.primary),
                content = ComposableSingletonsReportDialogKt.`lambda-1`,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsReportDialogKt.`lambda-2`) },
        containerColor = ValdaRiaColors.surface,
    )
}
