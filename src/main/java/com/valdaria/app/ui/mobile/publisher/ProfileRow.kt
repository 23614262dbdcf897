/*
 * Draws one row of the listing access list: avatar, username, access date, ban status, and a
 * button that opens the ban confirmation dialog. The row only reads the ListingAccessProfile given
 * at construction. Its one write is setting the shared MutableState flag to true, which
 * BanToggleButton and the dismiss handlers later reset to false. Every colour, icon and status
 * label follows the profile's isBanned value.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.valdaria.app.data.model.ListingAccessProfile
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors

internal class ProfileRow(private val access: ListingAccessProfile, private val state: MutableState<Boolean>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.padding(Dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null avatarUrl becomes an empty string model, while the circular clip and
            // surfaceVariant background still draw a 48 dp disc.
            AsyncImage(
                model = this@ProfileRow.access.avatarUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(ValdaRiaColors.surfaceVariant)
            )
            Spacer(modifier = Modifier.width(Dimens.paddingMedium))
            // Weight 1f gives the text column the width that is left over, which keeps the action
            // button at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = this@ProfileRow.access.username ?: "Bilinmeyen Kullanıcı", color = ValdaRiaColors.onBackground, fontWeight = FontWeight.Bold)
                Text(text = ("Erişim Tarihi: " + formatDate(this@ProfileRow.access.grantedAt)), color = ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                if (this@ProfileRow.access.isBanned) {
                    Text(text = "⛔ Engellendi", color = ValdaRiaColors.error, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                } else {
                    Text(text = "✅ Erişimi Açık", color = ValdaRiaColors.success, fontSize = 12.sp)
                }
            }
            // This only opens the dialog; the ban change waits for the confirm button.
            IconButton(onClick = { setConfirmDialogVisible(this@ProfileRow.state, true) }) {
                // The icon shows the action rather than the state: a check to lift an existing
                // ban, a block to impose one.
                Icon(
                    imageVector = if (this@ProfileRow.access.isBanned) Icons.Default.CheckCircle else Icons.Default.Block,
                    contentDescription = if (this@ProfileRow.access.isBanned) "Engeli Kaldır" else "Engelle",
                    tint = if (this@ProfileRow.access.isBanned) ValdaRiaColors.success else ValdaRiaColors.error
                )
            }
        }
    }
}
