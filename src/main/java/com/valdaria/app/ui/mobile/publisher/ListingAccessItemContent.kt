/*
 * Draws one access profile as a full-width card and opens a confirmation dialog when its ban
 * toggle is pressed. One remembered flag is shared by the card, the dialog and both buttons: the
 * card sets it, and dismissing or cancelling clears it.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.valdaria.app.data.model.ListingAccessProfile
import com.valdaria.app.ui.theme.ValdaRiaColors

@Composable
internal fun ListingAccessItemContent(
    item: ListingAccessProfile,
    viewModel: ListingAccessViewModel
) {
    // Kept with remember, so an open dialog stays open across recompositions of this item.
    val showDialog = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = ValdaRiaColors.surface
        ),
        content = {
            ListingAccessCardContent(
                item = item,
                onBanToggle = { showDialog.value = true }
            )
        }
    )

    // The dialog exists only while the flag is true; confirming is handled by
    // ConfirmAccessBanButton, which gets the same flag.
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { AccessDialogTitle(item) },
            text = { AccessDialogMessage(item) },
            confirmButton = {
                ConfirmAccessBanButton(item = item, viewModel = viewModel, showDialog = showDialog)
            },
            dismissButton = { DismissDialogButton(showDialog) }
        )
    }
}
