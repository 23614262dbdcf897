/*
 * Shows a modal dialog for writing a one-to-five star rating and a review text, and hands both to
 * the caller only after they pass validation. Rating, text and the current error message are local
 * Compose state seeded from the initial parameters, and any star tap or text edit clears the
 * error. The caller owns the submitting flag: while it is true, the stars, the text field and both
 * buttons are disabled, outside dismissal is ignored, and the confirm button shows a spinner.
 * Pressing Done on the keyboard moves focus to the confirm button through a shared FocusRequester.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * The dialog never hides itself, so the caller decides when to stop showing it. onSubmit receives
 * the rating and the trimmed text, and onDismiss is reached only through the cancel button or
 * outside dismissal.
 */
@Composable
fun ReviewComposerDialog(
    isSubmitting: Boolean,
    initialRating: Int = 0,
    initialText: String = "",
    label: String = "Yorum ekle",
    submitText: String = "Gönder",
    onDismiss: () -> Unit,
    onSubmit: (rating: Int, text: String) -> Unit
) {
    // remember has no keys, so the initial values are read only on first composition. Later
    // changes to initialRating or initialText do not reset the fields while the dialog stays
    // composed.
    var rating by remember { mutableIntStateOf(initialRating) }
    var text by remember { mutableStateOf(initialText) }
    var error by remember { mutableStateOf<String?>(null) }
    val focusRequester = remember { FocusRequester() }

    AlertDialog(
        onDismissRequest = { if (!isSubmitting) onDismiss() },
        title = { Text(label) },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text("Puanınız", style = MaterialTheme.typography.labelLarge)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Star i is filled when i <= rating, so a rating of 3 fills the first three
                    // stars. A rating of 0 fills none and means no rating has been chosen yet.
                    for (i in 1..5) {
                        IconButton(
                            onClick = { rating = i; error = null },
                            enabled = !isSubmitting
                        ) {
                            Icon(
                                imageVector = if (i <= rating) Icons.Filled.Star else Icons.Outlined.StarOutline,
                                contentDescription = "$i yıldız",
                                tint = if (i <= rating) Color(0xFFFFB300) else MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }

                OutlinedTextField(
                    value = text,
                    onValueChange = { if (it.length <= 1000) text = it; error = null },
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = !isSubmitting,
                    label = { Text("Yorumunuz") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    // Done moves focus to the submit button
                    keyboardActions = KeyboardActions(onDone = {
                        try {
                            // If requestFocus throws, the exception is swallowed, so Done does
                            // nothing instead of crashing.
                            focusRequester.requestFocus()
                        } catch (_: Exception) {}
                    }),
                    singleLine = false,
                    maxLines = 6,
                    minLines = 3,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.onSurface,
                        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                        cursorColor = MaterialTheme.colorScheme.primary
                    )
                )

                // The message appears only after a failed submit and disappears on the next star
                // tap or text edit.
                if (error != null) {
                    Text(
                        text = error ?: "",
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        },
        confirmButton = {
            Button(
                modifier = Modifier.focusRequester(focusRequester),
                enabled = !isSubmitting,
                onClick = {
                    val current = rating
                    val trimmed = text.trim()
                        error = if (current !in 1..5) {
                            "Lütfen 1 ile 5 arasında puan seçin."
                        } else if (trimmed.isBlank()) {
                            "Lütfen yorumunuzu yazın."
                        } else {
                            // This branch is reached only when the rating is 1 to 5 and the
                            // trimmed text is not blank. The rating is checked first, so a rating
                            // of 0 with blank text reports only the rating message. Text "  iyi "
                            // is submitted as "iyi".
                            null
                        }
                    if (error == null) onSubmit(current, trimmed)
                }
            ) {
                // The spinner replaces the label while the caller's submission is in progress, and
                // its 18dp height keeps it inside the button.
                if (isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.height(18.dp),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(submitText)
                }
            }
        },
        dismissButton = {
            TextButton(
                enabled = !isSubmitting,
                onClick = onDismiss
            ) {
                // The cancel button is disabled during submission, matching the guard on
                // onDismissRequest, so the dialog cannot be dismissed mid-submit.
                Text("İptal")
            }
        }
    )
}
