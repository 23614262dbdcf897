/*
 * Shows a TV screen of listings for one category, with a banner for the focused listing, a title
 * row with an item count, and a lazy grid of cards. It reads four state flows from the shared
 * HomeViewModel and builds the visible list in one remembered block. That block picks a base list
 * by category key, filters it by source type and category, then sorts it by a key chosen from the
 * category. Focus events from the grid cards feed back into local state that decides which listing
 * the banner shows.
 */
package com.valdaria.app.ui.tv.category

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.ui.mobile.home.HomeViewModel
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.TvFocusedBanner
import com.valdaria.app.ui.tv.components.TvListingCard
import com.valdaria.app.ui.tv.components.modernTvColors

/**
 * categoryKey selects the base list and the category match, categoryName is both the title and a
 * fallback match, and sourceType ("playlist", "app" or anything else) limits listings by type.
 * onNavigateToDetail receives a listing id from the banner or from a card click.
 */
@Composable
fun TvCategoryScreen(
    categoryKey: String,
    categoryName: String,
    sourceType: String,
    model: HomeViewModel = hiltViewModel(),
    onNavigateToDetail: (String) -> Unit
) {
    // Each flow is collected with lifecycle awareness, so collection pauses when the lifecycle
    // falls below STARTED, and any new emission recomposes this screen and reruns the remembered
    // filtering.
    val dataListings by model.listings.collectAsStateWithLifecycle()
    val dataFeatured by model.featuredListings.collectAsStateWithLifecycle()
    val tDownloaded by model.topDownloaded.collectAsStateWithLifecycle()
    val dataLoading by model.isLoading.collectAsStateWithLifecycle()

    // Holds the last listing whose card reported focus; it stays null until a card is focused, and
    // the banner then falls back to the first displayed listing.
    var activeFocusedItem by remember { mutableStateOf<Listing?>(null) }

    // Filter listings relative to focused category and sourceType
    val displayListings = remember(dataListings, dataFeatured, tDownloaded, categoryKey, categoryName, sourceType) {
        // The base list comes from a dedicated flow when that flow has items, and otherwise from
        // the general listings. For example, with "featured" and an empty featured flow, only
        // listings whose isFeatured flag is set remain.
        val base = when (categoryKey) {
            "featured" -> {
                // Prefer the dedicated featured list, fall back to the featured flag
                if (dataFeatured.isNotEmpty()) dataFeatured
                else dataListings.filter { it.isFeatured }
            }
            "top_downloaded" -> {
                // The fallback sorts all listings by downloadCount, highest first, and drops those
                // with a count of zero or less, so listings that were never downloaded are left
                // out.
                if (tDownloaded.isNotEmpty()) tDownloaded
                else dataListings.sortedByDescending { it.downloadCount }.filter { it.downloadCount > 0 }
            }
            "all_playlists" -> {
                // Playlists are the listings whose type is M3U, M3U8 or M3U_PLUS; the same
                // three-type test is repeated below as isPlaylist.
                dataListings.filter { it.type == com.valdaria.app.data.model.ListingType.M3U || it.type == com.valdaria.app.data.model.ListingType.M3U8 || it.type == com.valdaria.app.data.model.ListingType.M3U_PLUS }
            }
            else -> dataListings
        }

        // Apply sourceType constraints and match the category loosely
        val filtered = base.filter { listing ->
            val isPlaylist = listing.type == com.valdaria.app.data.model.ListingType.M3U || 
                           listing.type == com.valdaria.app.data.model.ListingType.M3U8 || 
                           listing.type == com.valdaria.app.data.model.ListingType.M3U_PLUS
            // "playlist" keeps only the three playlist types, "app" keeps only other types, and
            // any other sourceType keeps both.
            val isMatchingType = when (sourceType) {
                "playlist" -> isPlaylist
                "app" -> !isPlaylist
                else -> true
            }

            // Match uncategorized playlists, ID, multi-category list, or case-insensitive name
            val isMatchingCategory = when (categoryKey) {
                "all_playlists" -> true
                "featured", "top_downloaded" -> true
                else -> {
                    // A playlist with an empty categoryId matches every ordinary category when
                    // sourceType is "playlist" or "all". Otherwise a listing matches through its
                    // categoryId, its categoryIds list, or a case-insensitive categoryName equal
                    // to the screen's name. The three fixed keys accept every listing that passed
                    // the base step.
                    val isPrimaryMatch = (sourceType == "playlist" || sourceType == "all") && isPlaylist && listing.categoryId.isEmpty()
                    isPrimaryMatch || 
                    (listing.categoryId == categoryKey) ||
                    (listing.categoryIds.contains(categoryKey)) ||
                    (listing.categoryName.equals(categoryName, ignoreCase = true))
                }
            }

            // A listing is shown only when it passes both the type test and the category test.
            isMatchingType && isMatchingCategory
        }

        // Newest, recently updated or most downloaded first, depending on the category
        if (categoryKey == "apk_cat_1" || categoryKey == "m3u_cat_1" || "Yeni Eklenenler".contains(categoryName)) {
            // Sorting by createdAt applies to the keys apk_cat_1 and m3u_cat_1, or to any
            // categoryName that is a substring of the fixed label. The updatedAt branch below
            // works the same way with the _2 keys and its own label, and top_downloaded sorts by
            // downloadCount. Any other category keeps the order of the base list.
            filtered.sortedByDescending { it.createdAt }
        } else if (categoryKey == "apk_cat_2" || categoryKey == "m3u_cat_2" || "Güncellenenler".contains(categoryName)) {
            filtered.sortedByDescending { it.updatedAt }
        } else if (categoryKey == "top_downloaded") {
            filtered.sortedByDescending { it.downloadCount }
        } else {
            filtered
        }
    }

    // Only the exact value "playlist" turns the title's accent bar teal; every other sourceType
    // uses the primary color.
    val isPlaylist = sourceType == "playlist"

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(modernTvColors.bgBase)
    ) {
        // Banner for the focused listing, or the first one when nothing is focused
        val bannerTarget = activeFocusedItem ?: displayListings.firstOrNull()
        // The banner receives null when nothing is focused and the list is empty, and its click
        // hands the id of the listing it shows to the navigation callback.
        TvFocusedBanner(
            listing = bannerTarget,
            onClick = { id -> onNavigateToDetail(id) }
        )

        // Category title with counter tag
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.paddingLarge, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Left accent bar
                Box(
                    modifier = Modifier
                        .size(width = 5.dp, height = 22.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(if (isPlaylist) modernTvColors.accentTeal else modernTvColors.primary)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = categoryName,
                    color = modernTvColors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Item count badge
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(modernTvColors.bgSurfaceElevated)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The count is the size of the filtered and sorted list, so it always matches the
                // number of cards in the grid.
                Text(
                    text = "${displayListings.size} İçerik",
                    color = modernTvColors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // The spinner is shown only while loading with nothing to display. When listings are
        // already present during a reload, the grid stays visible, and when loading has finished
        // with no matches, the empty message is shown.
        if (dataLoading && displayListings.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize().padding(Dimens.paddingLarge),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = modernTvColors.primary)
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "İçerikler yükleniyor...",
                        color = modernTvColors.textSecondary,
                        fontSize = 14.sp
                    )
                }
            }
        } else if (displayListings.isEmpty()) {
            // Empty state display
            Box(
                modifier = Modifier.fillMaxSize().padding(Dimens.paddingLarge),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Bu kategoride henüz yayınlanmış içerik bulunmuyor.",
                    color = modernTvColors.textSecondary,
                    fontSize = 14.sp
                )
            }
        } else {
            // Lazily Rendered Grid View
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 300.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = Dimens.paddingLarge,
                    top = 0.dp,
                    end = Dimens.paddingLarge,
                    bottom = 56.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Each card is keyed by its listing id, so a lazy grid needs these ids to be
                // unique. Focusing a card stores its listing for the banner, and clicking it
                // navigates with that card's id.
                items(displayListings, key = { it.id }) { listing ->
                    TvListingCard(
                        listing = listing,
                        onClick = { onNavigateToDetail(listing.id) },
                        onFocused = { activeFocusedItem = it }
                    )
                }
            }
        }
    }
}
