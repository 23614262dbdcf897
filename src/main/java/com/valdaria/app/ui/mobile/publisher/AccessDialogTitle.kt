/*
 * Shows the dialog title, with unblock wording for a banned profile and block wording otherwise.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valdaria.app.data.model.ListingAccessProfile

@Composable
internal fun AccessDialogTitle(access: ListingAccessProfile) {
    Text(if (access.isBanned) "Engeli Kaldır?" else "Erişimi Engelle?")
}
