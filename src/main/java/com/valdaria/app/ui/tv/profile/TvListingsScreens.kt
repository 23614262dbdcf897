/*
 * Two TV screens that show the user's listings as a grid of cards, one for the listings they
 * uploaded and one for the listings they unlocked with a password. Both read a list flow from the
 * shared ProfileViewModel, ask it to refresh once on entry, and redraw whenever that flow emits.
 * Tapping a card passes the listing id to onNavigateToDetail. The uploads screen also splits its
 * list into an app section and a playlist section, each with a full-width header.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.TvListingCard
import com.valdaria.app.ui.tv.components.modernTvColors

// ── My Listings ───────────────────────────────────────────────────────────────
@Composable
fun TvMyListingsScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToDetail: (String) -> Unit
) {
    // Collected only while the lifecycle is at least STARTED, so an emission while the screen is
    // in the background is picked up on resume rather than drawn.
    val listings by viewModel.myListings.collectAsStateWithLifecycle()

    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition. The list above shows its current value until the refresh updates the
    // flow.
    LaunchedEffect(Unit) { viewModel.refreshProfile() }

    Column(
        Modifier
            .fillMaxSize()
            .background(modernTvColors.bgBase)
            .padding(Dimens.paddingLarge),
        verticalArrangement = Arrangement.Top
    ) {
        Row(Modifier.padding(bottom = Dimens.paddingMedium), verticalAlignment = Alignment.CenterVertically) {
            Text("📦 Yüklediğim İçerikler (${listings.size})",
                color = modernTvColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold
            )
        }

        // An empty list shows a centred placeholder instead of the grid. The header above still
        // renders, with a count of 0.
        if (listings.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("📦", fontSize = 64.sp)
                    Spacer(Modifier.height(16.dp))
                    Text("Henüz bir içerik yüklemediniz.",
                        color = modernTvColors.textSecondary, fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        } else {
            // Apps and playlists are shown in separate sections
            val apkItems = listings.filter {
                // A listing with a type outside both of these sets appears in neither section, but
                // it is still counted in the header above.
                it.type == ListingType.APK || it.type == ListingType.APKS || it.type == ListingType.BUNDLE
            }
            val m3uItems = listings.filter {
                it.type == ListingType.M3U || it.type == ListingType.M3U8 || it.type == ListingType.M3U_PLUS
            }

            // Adaptive fits as many columns of at least 300dp as the width allows. For example, a
            // 1000dp-wide grid with 16dp spacing gets (1000+16)/(300+16) = 3.2, so 3 columns. The
            // 56dp bottom padding keeps the last row from sitting against the screen edge.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(300.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 56.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                if (apkItems.isNotEmpty()) {
                    // Spanning maxLineSpan makes the section header take a whole row, so the cards
                    // that follow always start on a fresh row.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(
                            "📱 Uygulamalar (${apkItems.size})",
                            color = modernTvColors.borderFocus, fontSize = 17.sp,
                            fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp, bottom = 4.dp)
                        )
                    }
                    // Grid keys must be unique across the whole grid, or Compose throws. This
                    // holds across sections because each listing has a single type and so lands in
                    // only one filtered list.
                    items(apkItems.size, key = { apkItems[it].id }, contentType = { null }) { index ->
                        val listing = apkItems[index]
                        TvListingCard(listing, onClick = { onNavigateToDetail(listing.id) })
                    }
                }
                // This header has more top padding than the app header, which separates the
                // playlist section when it follows the app cards.
                if (m3uItems.isNotEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(
                            "📺 Oynatma Listeleri (${m3uItems.size})",
                            color = modernTvColors.accentTeal, fontSize = 17.sp,
                            fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
                        )
                    }
                    items(m3uItems.size, key = { m3uItems[it].id }, contentType = { null }) { index ->
                        val listing = m3uItems[index]
                        TvListingCard(listing, onClick = { onNavigateToDetail(listing.id) })
                    }
                }
            }
        }
    }
}

// ── Unlocked Listings ─────────────────────────────────────────────────────────
@Composable
fun TvUnlockedListingsScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToDetail: (String) -> Unit
) {
    // This screen uses the unlocked list from the same view model, with the same refresh and
    // lifecycle behaviour as the uploads screen.
    val listings by viewModel.unlockedListings.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) { viewModel.refreshProfile() }

    Column(
        Modifier
            .fillMaxSize()
            .background(modernTvColors.bgBase)
            .padding(Dimens.paddingLarge),
        verticalArrangement = Arrangement.Top
    ) {
        Row(Modifier.padding(bottom = Dimens.paddingMedium), verticalAlignment = Alignment.CenterVertically) {
            Text("🔑 Şifreyle Açtığım İçerikler (${listings.size})",
                color = modernTvColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold
            )
        }

        // With no unlocked listings, the same centred placeholder pattern is used, with its own
        // icon and message.
        if (listings.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("🔑", fontSize = 64.sp)
                    Spacer(Modifier.height(16.dp))
                    Text("Henüz kilit açtığınız bir içerik yok.",
                        color = modernTvColors.textSecondary, fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(300.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 56.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Unlike the uploads screen, the list is shown as it arrives, with no filtering or
                // grouping by type. Duplicate ids in the list would break the unique-key rule.
                items(listings.size, key = { listings[it].id }, contentType = { null }) { index ->
                    val listing = listings[index]
                    TvListingCard(listing, onClick = { onNavigateToDetail(listing.id) })
                }
            }
        }
    }
}
