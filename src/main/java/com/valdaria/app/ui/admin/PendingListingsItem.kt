/*
 * Draws one pending listing as a card in a lazy list. The item at the given index is cast to
 * Listing and shown with its logo, title and owner name. Two buttons pass the listing id to the
 * view model's approveListing or rejectListing. The list and view model come in through the
 * constructor, and nothing else is stored here.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.data.model.Listing

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal class PendingListingsItem constructor(private val items: List<*>, private val viewModel: AdminViewModel) {
    @androidx.compose.runtime.Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // The cast throws ClassCastException if the list holds anything other than a Listing at
        // this index.
        val listing = items.get(p2) as Listing
        
            androidx.compose.material3.Card(modifier = androidx.compose.ui.Modifier.fillMaxWidth(), colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = com.valdaria.app.ui.theme.ValdaRiaColors.surface)) {
            androidx.compose.foundation.layout.Row(modifier = androidx.compose.ui.Modifier.padding(com.valdaria.app.ui.theme.Dimens.paddingMedium), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                // Coil loads the logo from listing.logoUrl into a 48 dp square clipped to 8 dp
                // rounded corners, and the title doubles as its content description.
                coil3.compose.AsyncImage(model = listing.logoUrl, contentDescription = listing.title, modifier = androidx.compose.ui.Modifier.size(48.dp).clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp)))
                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(com.valdaria.app.ui.theme.Dimens.paddingSmall))
                // weight(1f) gives the text column all the width left after the logo and buttons,
                // which pushes the buttons to the end of the row.
                androidx.compose.foundation.layout.Column(modifier = androidx.compose.ui.Modifier.weight(1f), horizontalAlignment = androidx.compose.ui.Alignment.Start) {
                    androidx.compose.material3.Text(text = listing.title, color = com.valdaria.app.ui.theme.ValdaRiaColors.onSurface, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
                    androidx.compose.material3.Text(text = listing.ownerName, color = com.valdaria.app.ui.theme.ValdaRiaColors.onSurfaceVariant, fontSize = 12.sp)
                }
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.Top) {
                    // The approve button uses the theme's success color as its container, which
                    // sets it apart from the outlined reject button.
                    androidx.compose.material3.Button(onClick = { viewModel.approveListing(listing.id) }, colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = com.valdaria.app.ui.theme.ValdaRiaColors.success)) {
                        androidx.compose.material3.Text("Onayla")
                    }
                    androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(4.dp))
                    androidx.compose.material3.OutlinedButton(onClick = { viewModel.rejectListing(listing.id) }) {
                        androidx.compose.material3.Text("Reddet")
                    }
                }
            }
        }
    }
}
