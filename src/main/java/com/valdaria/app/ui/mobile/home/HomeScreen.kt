/*
 * Renders the store home screen from a HomeViewModel's categories, listings and loading flag.
 * Playlists whose expiration date has passed are dropped, and what remains is grouped into
 * horizontal rows: one row per category, plus an optional row of all playlists.
 * GlassCategorySection draws a titled LazyRow of GlassAppCard items and passes the tapped
 * listing's id up to the caller. The rule for reading expiry dates appears twice, once in the card
 * and once in HomeScreen's filter, so the two copies must change together. Filter chips keep a
 * local selectedFilterId that narrows categories by their type, and pull-to-refresh asks the view
 * model to reload.
 */
package com.valdaria.app.ui.mobile.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valdaria.app.R
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.ui.components.AmbientOrbBackground
import com.valdaria.app.ui.components.GlassChip
import com.valdaria.app.ui.components.HoverableAnimatedLogo
import com.valdaria.app.ui.components.glassCard
import com.valdaria.app.ui.theme.GlassAmber
import com.valdaria.app.ui.theme.GlassBg1
import com.valdaria.app.ui.theme.GlassCoral
import com.valdaria.app.ui.theme.GlassDanger
import com.valdaria.app.ui.theme.GlassTeal
import com.valdaria.app.ui.theme.GlassText0
import com.valdaria.app.ui.theme.GlassText2
import java.util.Locale

// ── Glass card for a single app/playlist ─────────────────────────────────────
@Composable
fun GlassAppCard(listing: Listing, onClick: () -> Unit) {
    // A zero or negative averageRating counts as missing, so the card falls back to the listing's
    // own rating field.
    val rating   = if (listing.averageRating > 0) listing.averageRating else listing.rating
    val isPlaylist = listing.type == ListingType.M3U || listing.type == ListingType.M3U8 || listing.type == ListingType.M3U_PLUS
    val badgeText  = if (isPlaylist) {
        when {
            listing.type == ListingType.M3U8 -> "M3U8"
            // The URL check can override the type, so an M3U or M3U_PLUS listing whose fileUrl
            // contains "output=m3u8" or ".m3u8" still gets the M3U8 badge. A null fileUrl counts
            // as no match through the elvis operator.
            listing.fileUrl?.contains("output=m3u8")?:false || listing.fileUrl?.contains(".m3u8")?:false -> "M3U8"
            else -> "M3U"
        }
    } else "APK"

    // The clickable modifier comes before the padding, so the padded edge of the card is also
    // tappable. The fixed 122dp width keeps every card in a row the same size.
    Box(
        modifier = Modifier
            .width(122.dp)
            .glassCard(radius = 20.dp)
            .clickable(onClick = onClick)
            .padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        // Corner badge
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clip(RoundedCornerShape(6.dp))
                .background(if (isPlaylist) Color(0x2E2FD8CF) else Color(0x2EFF7A45))
                .padding(horizontal = 5.dp, vertical = 2.dp)
        ) {
            // The badge text and its tint follow the same playlist-or-app split as the badge
            // background above.
            Text(badgeText, color = if (isPlaylist) GlassTeal else GlassCoral,
                fontSize = 8.5.sp, fontWeight = FontWeight.ExtraBold)
        }

        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Spacer(Modifier.height(4.dp))
            // Logo with lock overlay
            Box(
                modifier = Modifier.size(56.dp),
                contentAlignment = Alignment.Center
            ) {
                // The logo is drawn at the same 56dp as its container, so the lock overlay lines
                // up with the logo's corner.
                HoverableAnimatedLogo(
                    listing.logoUrl,
                    listing.logoType,
                    listing.playlistSubType,
                    listing.type,
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(16.dp))
                )
                // 🔒 Indicator for listings that need activation
                if (listing.activationType != "none") {
                    // The lock shows for any activationType other than the exact string "none",
                    // including null. The 3dp offset pushes the circle past the logo's
                    // bottom-right corner so it overlaps the edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .offset(x = 3.dp, y = 3.dp)
                            .size(18.dp)
                            .clip(CircleShape)
                            .background(GlassBg1)
                            .border(1.5.dp, GlassAmber, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("🔒", fontSize = 8.sp)
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            // The title is kept to one ellipsized line so cards in the same row keep a matching
            // height.
            Text(listing.title, color = GlassText0, fontSize = 12.sp,
                fontWeight = FontWeight.Bold, maxLines = 1,
                overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(2.dp))
            
            if (isPlaylist) {
                // Only playlist cards show time left. A null expirationDate means no limit and
                // takes the else branch below.
                val expDateMillis = listing.expirationDate
                if (expDateMillis != null) {
                    // Values up to 10_000_000_000 are read as seconds and scaled to milliseconds,
                    // and larger values are used as they are. For example, 1_700_000_000 becomes
                    // 1_700_000_000_000, while 1_700_000_000_000 is left unchanged.
                    val millis = if (expDateMillis > 10_000_000_000L) expDateMillis else expDateMillis * 1000L
                    val now = System.currentTimeMillis()
                    // A partial day counts as a whole day, so 36 hours left gives 2 days and 20
                    // hours left gives 1. Past dates give 0 or a negative count, which the next
                    // line clamps to 0.
                    val remainingDays = ((millis - now + 86_399_999L) / (1000 * 60 * 60 * 24)).toInt()
                    val safeDays = kotlin.math.max(0, remainingDays)
                    
                    // A count of 0 means the date has passed, which shows as expired.
                    val displayText = if (safeDays > 0) {
                        "⏳ $safeDays Gün"
                    } else {
                        "Süresi Doldu"
                    }
                    
                    // The text is teal while days remain and switches to the danger color once the
                    // count reaches 0.
                    Text(displayText, color = if (safeDays > 0) GlassTeal else GlassDanger,
                        fontSize = 10.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                } else {
                    // A playlist with no expiration date gets a muted label instead of a day
                    // count.
                    Text("⏳ Süresiz", color = GlassText2,
                        fontSize = 10.sp, fontWeight = FontWeight.Medium, maxLines = 1)
                }
            } else {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // App cards show the rating and version when they are present, fall back to
                    // the version alone, and otherwise use a fixed label.
                    val vText = listing.version
                    if (rating > 0f) {
                        // Locale.US makes the decimal separator a dot on every device, and %.1f
                        // rounds to one place, so 4.25f shows as "4.3".
                        Text(
                            text = String.format(Locale.US, "%.1f", rating),
                            color = GlassAmber,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.width(1.dp))
                        Text(text = "★", color = GlassAmber, fontSize = 9.sp)
                        // A version gets a "v" prefix unless it already starts with one, so "2.1"
                        // shows as " · v2.1" and "v2.1" is left as it is. A null or blank version
                        // is left out.
                        if (!vText.isNullOrBlank()) {
                            Text(
                                text = " · ${if (vText.startsWith("v")) vText else "v$vText"}",
                                color = GlassText2,
                                fontSize = 9.5.sp,
                                maxLines = 1
                            )
                        }
                    } else if (!vText.isNullOrBlank()) {
                        // This is the same "v" prefix rule as above, used when there is no
                        // positive rating to show in front of the version.
                        Text(
                            text = if (vText.startsWith("v")) vText else "v$vText",
                            color = GlassText2,
                            fontSize = 9.5.sp,
                            maxLines = 1
                        )
                    } else {
                        // This fixed label shows only when the rating is not positive and the
                        // version is null or blank.
                        Text(
                            text = "Ücretsiz",
                            color = GlassText2,
                            fontSize = 9.5.sp
                        )
                    }
                }
            }
        }
    }
}

// ── Section header + horizontal scroll row ───────────────────────────────────
@Composable
fun GlassCategorySection(
    title: String,
    listings: List<Listing>,
    onListingClick: (String) -> Unit,
    onSeeAllClick: () -> Unit
) {
    // Each section is a header row over a horizontally scrolling row of cards. The caller decides
    // which listings it holds.
    Column(modifier = Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Header row
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, color = GlassText0, fontSize = 16.5.sp, fontWeight = FontWeight.Bold)
            // The clip comes before clickable so the press ripple follows the rounded corners. The
            // padding comes after clickable so it widens the tap area.
            Text(
                "Tümü ›",
                color = GlassCoral,
                fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.clip(RoundedCornerShape(6.dp)).clickable(onClick = onSeeAllClick)
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            )
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(13.dp)
        ) {
            // Compose requires lazy item keys to be unique, so listing ids within one section must
            // not repeat. The click callback passes only the id upward.
            items(listings, key = { it.id }) { listing ->
                GlassAppCard(listing) { onListingClick(listing.id) }
            }
        }
    }
}

// ── Home Screen ───────────────────────────────────────────────────────────────
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    onListing: (String) -> Unit,
    onCategory: (String?, String?) -> Unit,
    onDownloads: () -> Unit
) {
    // All three flows are collected with lifecycle awareness, so collection pauses while the
    // screen is not at least started.
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val rawListings by viewModel.listings.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    // Filter out expired playlists dynamically
    val listings = remember(rawListings) {
        // Apps, and playlists with no expiration date, are always kept, and only dated playlists
        // are tested against the clock. The filter reruns only when rawListings changes.
        rawListings.filter { l ->
            val isPlaylist = l.type == ListingType.M3U || l.type == ListingType.M3U8 || l.type == ListingType.M3U_PLUS
            val expMillis = l.expirationDate
            if (isPlaylist && expMillis != null) {
                // Timestamps are read as seconds or milliseconds by the same threshold the card
                // uses.
                val millis = if (expMillis > 10_000_000_000L) expMillis else expMillis * 1000L
                val now = System.currentTimeMillis()
                // This uses the same rule as the card, so a playlist is dropped here once its date
                // has passed. The result depends on the clock only when rawListings changes.
                // A playlist that expires while the screen is open stays listed until the next
                // load.
                val remainingDays = ((millis - now + 86_399_999L) / (1000 * 60 * 60 * 24)).toInt()
                // A playlist is kept only when at least one rounded-up day remains, the same test
                // the card uses to show a day count.
                remainingDays > 0
            } else {
                true
            }
        }
    }

    // The filter id is one of "all", "app" or "playlist". It is held with remember only, so it
    // returns to "all" when the screen is recreated.
    var selectedFilterId by remember { mutableStateOf("all") }
    
    // When a specific filter is chosen, categories are matched by comparing their type to the
    // filter id, then ordered by sortOrder. The list is recomputed when either the categories or
    // the filter change.
    val allCategories = remember(categories, selectedFilterId) {
        val filtered = if (selectedFilterId == "all") categories else categories.filter { it.type == selectedFilterId }
        filtered.sortedBy { it.sortOrder }
    }

    AmbientOrbBackground {
        Column(modifier = Modifier.fillMaxSize()) {
            // ── Header ───────────────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // The animation is loaded from a raw resource and loops without end. Until the
                    // composition finishes loading, composition is null.
                    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.primestoresplash))
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.size(34.dp),
                        iterations = com.airbnb.lottie.compose.LottieConstants.IterateForever
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "PRIME ", color = GlassCoral, fontSize = 22.sp,
                        fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.5).sp
                    )
                    Text(
                        "STORE", color = GlassText0, fontSize = 22.sp,
                        fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.5).sp
                    )
                }
                // The header's right side holds two 40dp glass buttons spaced 8dp apart.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Downloads button
                    Box(
                        modifier = Modifier.size(40.dp).glassCard(radius = 14.dp).clickable(onClick = onDownloads),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Default.Download, contentDescription = "İndirilenler",
                            modifier = Modifier.size(19.dp), tint = GlassText0)
                    }
                    // Search button
                    Box(
                        modifier = Modifier.size(40.dp).glassCard(radius = 14.dp)
                            .clickable { onCategory(null, null) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Default.Search, contentDescription = "Ara",
                            modifier = Modifier.size(19.dp), tint = GlassText0)
                    }
                }
            }

            // ── Filter chips ─────────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each chip writes its id into selectedFilterId. That recomputes allCategories and
                // decides whether the playlist row is shown.
                GlassChip("Tümü",              selected = selectedFilterId == "all",      { selectedFilterId = "all" })
                GlassChip("📱 Uygulamalar", selected = selectedFilterId == "app",      { selectedFilterId = "app" })
                GlassChip("📺 Playlistler", selected = selectedFilterId == "playlist", { selectedFilterId = "playlist" })
            }

            Spacer(Modifier.height(10.dp))

            // The full-screen spinner appears only on a load with nothing to show yet. Otherwise
            // the existing content stays visible and the pull-to-refresh indicator shows the
            // reload.
            if (isLoading && listings.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = GlassCoral)
                }
            } else {
                // Pull-to-Refresh + Sections
                PullToRefreshBox(
                    isRefreshing = isLoading,
                    onRefresh = { viewModel.loadData() },
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The 90dp bottom padding lets the last section scroll clear of anything drawn
                    // over the bottom of the screen.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 90.dp)
                    ) {
                        // "All Playlists" featured row (shown when filter = playlist or all)
                        val playlists = listings.filter {
                            // The playlist row is built from the already expiry-filtered listings,
                            // so expired playlists never appear here either.
                            it.type == ListingType.M3U || it.type == ListingType.M3U8 || it.type == ListingType.M3U_PLUS
                        }
                        // This row shows under "all" and "playlist" but not under "app", and only
                        // when at least one playlist survives the expiry filter.
                        if ((selectedFilterId == "playlist" || selectedFilterId == "all") && playlists.isNotEmpty()) {
                            item {
                                GlassCategorySection(
                                    title = "Tüm Oynatma Listeleri",
                                    listings = playlists,
                                    onListingClick = onListing,
                                    onSeeAllClick = { onCategory("all_playlists", "Tüm Oynatma Listeleri") }
                                )
                            }
                        }

                        // Category ids serve as item keys and must be unique. A category with no
                        // matching listings still takes an item slot but draws nothing.
                        items(allCategories, key = { it.id }) { category ->
                            // Listings belonging to this category (primary or one of its categoryIds)
                            val catListings = listings.filter { it.categoryId == category.id || category.id in it.categoryIds }
                            if (catListings.isNotEmpty()) {
                                GlassCategorySection(
                                    title = category.name,
                                    listings = catListings,
                                    onListingClick = onListing,
                                    onSeeAllClick = { onCategory(category.id, category.name) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
