/*
 * Shows the publisher's listings that use a static or dynamic activation type as tappable cards,
 * and passes a tapped listing's id to the caller. Listings come from the ProfileViewModel's
 * myListings flow. A refresh is requested when the screen enters composition so that flow gets
 * current data. The filtered list is rebuilt on every recomposition, and the LazyColumn picks
 * between two empty-state messages and the card list.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.theme.ValdaRiaColors
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip

/**
 * The view model defaults to the Hilt-provided instance. The back arrow calls onBack, and
 * onListingAccess receives the id of the tapped card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PublisherPanelScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onListingAccess: (String) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED. Until the refresh emits, the list
    // holds whatever the flow currently holds, possibly an empty list.
    val listings by viewModel.myListings.collectAsStateWithLifecycle()

    // The constant key runs the refresh once per entry into composition. Recompositions do not
    // repeat it, but leaving and returning to the screen does.
    LaunchedEffect(Unit) {
        viewModel.refreshProfile()
    }

    // Matching is exact and case-sensitive, so any other value is dropped. For example, types
    // "static", "none" and "dynamic" yield two cards.
    val protectedAppsList = listings.filter { 
        it.activationType == "static" || it.activationType == "dynamic" 
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Publisher Panel") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, "Back") }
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
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(Dimens.paddingMedium),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // There are two separate empty states: no listings at all, and listings of which none
            // is static or dynamic.
            if (listings.isEmpty()) {
                item { Text("No listings found.") }
            } else {
                item { Text("PROTECTED APPS", fontWeight = FontWeight.Bold, fontSize = 12.sp, color = Color.Gray) }
                if (protectedAppsList.isEmpty()) {
                    item { Text("No protected apps.") }
                } else {
                    // Keying by id keeps each item's state attached to its listing when the list
                    // changes. Ids must be unique within the list, or LazyColumn fails at runtime.
                    items(protectedAppsList, key = { it.id }) { listing ->
                        Card(
                            modifier = Modifier.fillMaxWidth().clickable { onListingAccess(listing.id) },
                            colors = CardDefaults.cardColors(containerColor = ValdaRiaColors.surface)
                        ) {
                            Row(
                                Modifier.padding(Dimens.paddingMedium),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A null content description makes accessibility services skip the
                                // logo; the title text identifies the card instead.
                                AsyncImage(
                                    model = listing.logoUrl, 
                                    contentDescription = null,
                                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp))
                                )
                                Spacer(Modifier.width(Dimens.paddingMedium))
                                // The weight gives the text column all the remaining width, which
                                // keeps the arrow icon pinned to the end of the row.
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(listing.title, fontWeight = FontWeight.Bold, color = ValdaRiaColors.onBackground)
                                    // Only "static" selects the first label. Every other value
                                    // shows the second, and after filtering that can only be
                                    // "dynamic".
                                    Text(
                                        "Kilit Tipi: ${if (listing.activationType == "static") "Sabit \u015eifre" else "Dinamik Kod"}", 
                                        fontSize = 12.sp, 
                                        color = ValdaRiaColors.primary
                                    )
                                }
                                // The icon is decorative for input, because the whole card handles
                                // the click, but it still carries a content description for screen
                                // readers.
                                Icon(Icons.AutoMirrored.Filled.ArrowForward, "Y\u00f6net", tint = ValdaRiaColors.primary)
                            }
                        }
                    }
                }
            }
        }
    }
}
