/*
 * Renders the TV home page: a banner at the top and a vertically scrolling stack of horizontal
 * listing shelves underneath. The screen collects the HomeViewModel's flows and narrows each list
 * by filterType, where "all" keeps everything, "playlist" keeps M3U-family listings and any other
 * value keeps the rest. It then turns the results into an ordered list of HomeShelf entries.
 * Focusing a card stores that listing in shared state, and the banner picks it up as its preview.
 */
package com.valdaria.app.ui.tv.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.ui.mobile.home.HomeViewModel
import com.valdaria.app.ui.tv.components.TvCategoryShelf
import com.valdaria.app.ui.tv.components.TvFocusedBanner
import com.valdaria.app.ui.tv.components.TvListingCard
import com.valdaria.app.ui.tv.components.modernTvColors

@Composable
fun TvHomeScreen(
    filterType: String,
    viewModel: HomeViewModel = hiltViewModel(),
    onListingClick: (String) -> Unit,
    onSeeAllClick: (String, String, String) -> Unit
) {
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // screen's lifecycle is below STARTED, and the values below are the latest snapshots.
    val featuredListings by viewModel.featuredListings.collectAsStateWithLifecycle()
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val listings by viewModel.listings.collectAsStateWithLifecycle()
    val topDownloaded by viewModel.topDownloaded.collectAsStateWithLifecycle()
    val dailyFeatured by viewModel.dailyFeatured.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    // Focused listing for dynamic banner preview
    var focusedListing by remember { mutableStateOf<com.valdaria.app.data.model.Listing?>(null) }

    // Clears the focused card when the filter changes, so the banner stops previewing a listing
    // that may not belong to the new tab.
    LaunchedEffect(filterType) { focusedListing = null }

    // Filter everything by type
    val filteredCategories = remember(categories, filterType) {
        // Categories match by exact type string, and "all" skips the match; either way they are
        // ordered by sortOrder, which sets the order of the category shelves further down.
        val base = if (filterType == "all") categories
        else categories.filter { it.type == filterType }
        base.sortedBy { it.sortOrder }
    }

    val filteredListings = remember(listings, filterType) {
        if (filterType == "all") listings
        else {
            // Any filter other than "all" and "playlist", such as "app", gives false here and
            // keeps only the listings that are not M3U, M3U8 or M3U_PLUS.
            val targetIsM3u = filterType == "playlist"
            listings.filter { 
                val isM3u = it.type == ListingType.M3U || it.type == ListingType.M3U8 || it.type == ListingType.M3U_PLUS
                isM3u == targetIsM3u
            }
        }
    }

    val filteredFeatured = remember(featuredListings, filterType) {
        if (filterType == "all") featuredListings
        else featuredListings.filter {
            val isM3u = it.type == ListingType.M3U || it.type == ListingType.M3U8 || it.type == ListingType.M3U_PLUS
            isM3u == (filterType == "playlist")
        }
    }

    val filteredTopDownloaded = remember(topDownloaded, filterType) {
        val base = if (filterType == "all") topDownloaded
                   else topDownloaded.filter { 
                       val isM3u = it.type == ListingType.M3U || it.type == ListingType.M3U8 || it.type == ListingType.M3U_PLUS
                       isM3u == (filterType == "playlist") 
                   }
        // Listings with a downloadCount of zero or less are dropped even under "all", so the shelf
        // is left out when no listing has been downloaded yet.
        base.filter { it.downloadCount > 0 }
    }

    // Build shelf sections
    val shelves = buildList {
        // Shelves are rebuilt on every recomposition; only the filtered lists above are memoized.
        // Shelf order is featured, top downloaded, all playlists, then the categories.
        if (filteredFeatured.isNotEmpty()) {
            add(HomeShelf("featured", "⭐ Öne Çıkanlar", { onSeeAllClick("featured", "Öne Çıkanlar", filterType) }) {
                filteredFeatured.forEach { listing ->
                    TvListingCard(listing = listing, onClick = { onListingClick(listing.id) }, modifier = Modifier.padding(end = 16.dp), onFocused = { focusedListing = it })
                }
            })
        }
        if (filteredTopDownloaded.isNotEmpty()) {
            add(HomeShelf("top_downloaded", "🔥 En Çok İndirilenler", { onSeeAllClick("top_downloaded", "En Çok İndirilenler", filterType) }) {
                filteredTopDownloaded.forEach { listing ->
                    TvListingCard(listing = listing, onClick = { onListingClick(listing.id) }, modifier = Modifier.padding(end = 16.dp), onFocused = { focusedListing = it })
                }
            })
        }
        // Under "playlist" the filtered list already holds only playlists, so the type check only
        // runs for "all".
        if (filterType == "playlist" || filterType == "all") {
            val allPlaylists = if (filterType == "playlist") filteredListings 
                               else filteredListings.filter { it.type == ListingType.M3U || it.type == ListingType.M3U8 || it.type == ListingType.M3U_PLUS }
            if (allPlaylists.isNotEmpty()) {
                add(HomeShelf("all_playlists", "🔥 Tüm Oynatma Listeleri", { onSeeAllClick("all_playlists", "Tüm Playlistler", filterType) }) {
                    allPlaylists.forEach { listing ->
                        TvListingCard(listing = listing, onClick = { onListingClick(listing.id) }, modifier = Modifier.padding(end = 16.dp), onFocused = { focusedListing = it })
                    }
                })
            }
        }
        // Under "all" or "playlist", every M3U-family listing with an empty categoryId is added to
        // every category's shelf. Other listings join a shelf when their categoryId, their
        // categoryIds or their case-insensitive categoryName matches the category.
        filteredCategories.forEach { category ->
            val items = filteredListings.filter { l ->
                (if (filterType == "playlist" || filterType == "all")
                    (l.type == ListingType.M3U || l.type == ListingType.M3U8 || l.type == ListingType.M3U_PLUS) && l.categoryId.isEmpty()
                else false) || l.categoryId == category.id || l.categoryIds.contains(category.id) || l.categoryName.equals(category.name, ignoreCase = true)
            }

            // A category whose name is a substring of the given text, or one of the listed ids,
            // shows only its 12 newest items by createdAt (or by updatedAt in the second branch).
            // For example, 30 matches become the 12 most recent.
            val displayItems = when {
                (category.id == "apk_cat_1" || category.id == "m3u_cat_1" || "Yeni Eklenenler".contains(category.name)) ->
                    items.sortedByDescending { it.createdAt }.take(12)
                (category.id == "apk_cat_2" || category.id == "m3u_cat_2" || "Güncellenenler".contains(category.name)) ->
                    items.sortedByDescending { it.updatedAt }.take(12)
                else -> items
            }
            if (displayItems.isNotEmpty()) {
                // The "cat_" prefix keeps category keys apart from the fixed shelf keys. The keys
                // must stay unique, because the LazyColumn below rejects duplicates.
                add(HomeShelf("cat_${category.id}", category.name, { onSeeAllClick(category.id, category.name, filterType) }) {
                    displayItems.forEach { listing ->
                        TvListingCard(listing = listing, onClick = { onListingClick(listing.id) }, modifier = Modifier.padding(end = 16.dp), onFocused = { focusedListing = it })
                    }
                })
            }
        }
    }

    // The banner uses the focused card. Before any card is focused it stays empty (so the banner
    // shows its daily-featured / top-downloaded hero) when that hero has a listing, and otherwise
    // falls back to the first featured listing, then the first listing.
    val heroAvailable = (filterType == "all" || filterType == "app") && (dailyFeatured != null || topDownloaded.isNotEmpty())
    // Example: with filterType "playlist", heroAvailable is false, so the banner shows the first
    // featured playlist, or else the first playlist. With "app" and a non-null dailyFeatured, the
    // listing stays null until a card gains focus.
    val bannerListing = focusedListing
        ?: if (heroAvailable) null else filteredFeatured.firstOrNull() ?: filteredListings.firstOrNull()

    Column(Modifier.fillMaxSize().background(modernTvColors.bgBase)) {
        // The banner sits outside the LazyColumn, so it stays fixed while the shelves scroll.
        // Under other filters its hero inputs are null, and it gets the unfiltered first
        // top-downloaded listing.
        TvFocusedBanner(
            listing = bannerListing,
            dailyFeatured = if (filterType == "all" || filterType == "app") dailyFeatured else null,
            loading = isLoading,
            topDownloaded = if (filterType == "all" || filterType == "app") topDownloaded.firstOrNull() else null,
            onClick = { id -> onListingClick(id) }
        )
        // One LazyColumn for all shelves
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 56.dp)
        ) {
            // Stable keys let the LazyColumn keep each shelf's state when shelves appear or
            // disappear as data or the filter changes.
            items(shelves, key = { it.key }) { section ->
                TvCategoryShelf(
                    title = section.title,
                    onClick = section.onSeeAll
                ) {
                    // Runs the lambda built above, which composes one TvListingCard for each of
                    // the shelf's listings inside the shelf row.
                    section.content()
                }
            }
        }
    }
}
