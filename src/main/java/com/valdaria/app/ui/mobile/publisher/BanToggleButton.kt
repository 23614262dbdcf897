/*
 * Renders the confirm button of the ban dialog for one listing access entry. Clicking it asks the
 * view model to invert that user's current ban status, then clears the shared dialog flag that
 * ProfileRow set to true.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.valdaria.app.data.model.ListingAccessProfile
import com.valdaria.app.ui.theme.ValdaRiaColors

internal class BanToggleButton(private val viewModel: ListingAccessViewModel, private val access: ListingAccessProfile, private val state: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Flips the ban status, then closes the confirmation dialog.
        val onConfirm: () -> Unit = {
            viewModel.setBanStatus(access.userId, !this@BanToggleButton.access.isBanned)
            setConfirmDialogVisible(this@BanToggleButton.state, false)
        }
        // Green when the user is already banned, so confirming lifts the ban; red when confirming
        // a new ban.
        val buttonColors2 = ButtonDefaults.buttonColors(containerColor = if (this.access.isBanned) ValdaRiaColors.success else ValdaRiaColors.error)
        Button(onClick = onConfirm, colors = buttonColors2) {
            Text("Onayla")
        }
    }
}
