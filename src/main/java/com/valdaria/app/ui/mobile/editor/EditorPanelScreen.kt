/*
 * Shows the flagged listings held by an injected view model, with actions on each row to open a
 * listing or remove its flag. EditorPanelScreen collects the view model's flaggedListings state,
 * and every newly emitted list recomposes the screen. An empty list gets a centered message;
 * otherwise each entry becomes a FlaggedListingItem row in a lazy column. Rows only forward
 * clicks: viewing passes the listing id to the caller's onListing, and dismissing passes it to
 * viewModel.removeFlag. Any change that removal makes to the list comes back through the same
 * collected state.
 */
package com.valdaria.app.ui.mobile.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * Editor Panel Screen.
 * Allows editors to review and manage flagged/reported listings.
 *
 * Editors can:
 *   - View a list of flagged listings
 *   - Open a flagged listing to review it
 *   - Dismiss / remove flags
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditorPanelScreen(
    onBack: () -> Unit,
    onListing: (String) -> Unit,
    viewModel: EditorViewModel = hiltViewModel()
) {
    // collectAsState is called without an initial value, which requires flaggedListings to be a
    // StateFlow, so its current list is available on the first frame; reading the delegate
    // subscribes this composable to later emissions.
    val flaggedListings by viewModel.flaggedListings.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Editor Panel") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ValdaRiaColors.background,
                    navigationIconContentColor = ValdaRiaColors.onBackground,
                    titleContentColor = ValdaRiaColors.onBackground
                )
            )
        },
        containerColor = ValdaRiaColors.background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = Dimens.paddingMedium)
        ) {
            Text(
                text = "Flagged / Reported Listings",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = ValdaRiaColors.onBackground,
                modifier = Modifier.padding(vertical = Dimens.paddingMedium)
            )

            // Copies the delegated state into a local value, so the emptiness check and the items
            // call below read the same list during one composition.
            val listings = flaggedListings
            // With zero flagged listings the whole lazy column is replaced by a message that fills
            // the remaining space under the heading.
            if (listings.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    Text(
                        text = "No flagged listings found.",
                        color = ValdaRiaColors.onSurfaceVariant
                    )
                }
            } else {
                // spacedBy adds gaps only between rows, and the bottom content padding keeps the
                // last row clear of the screen edge when scrolled to the end.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(Dimens.paddingSmall),
                    contentPadding = PaddingValues(bottom = Dimens.paddingLarge)
                ) {
                    // No key is given, so rows are tracked by their position in the list; each
                    // row's lambdas capture that listing's id for the view and dismiss actions.
                    items(listings) { listing ->
                        FlaggedListingItem(
                            listing = listing,
                            onDismiss = { viewModel.removeFlag(listing.id) },
                            onView = { onListing(listing.id) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Stateless row that shows a listing's title and owner name and hands both button clicks straight
 * to the caller.
 */
@Composable
fun FlaggedListingItem(
    listing: Listing,
    onView: () -> Unit,
    onDismiss: () -> Unit
) {
    // clip comes before background, so the fill takes the rounded shape; padding comes after
    // background, so the padded area is colored too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(ValdaRiaColors.surfaceVariant)
            .padding(Dimens.paddingMedium),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the two icon buttons, which
        // keeps the buttons at the end of the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = listing.title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.SemiBold,
                color = ValdaRiaColors.onBackground
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = "Owner: ${listing.ownerName}",
                style = MaterialTheme.typography.bodySmall,
                color = ValdaRiaColors.onSurfaceVariant
            )
        }
        IconButton(onClick = onView) {
            Icon(Icons.Default.Visibility, contentDescription = "View Listing")
        }
        // Dismissing only calls the supplied callback; the row itself leaves the list only when
        // the collected list changes.
        IconButton(onClick = onDismiss) {
            Icon(Icons.Default.Close, contentDescription = "Dismiss Flag")
        }
    }
}
