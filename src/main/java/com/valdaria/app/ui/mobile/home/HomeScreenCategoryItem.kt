/*
 * Builds the lazy-list renderer for one home-screen category row. It takes the category at the
 * index and narrows the shared listings to those that match the active tab and belong to that
 * category. It then draws a titled section whose see-more action opens search for the category.
 * The filtered list is cached per category id, listings list and tab value.
 */
package com.valdaria.app.ui.mobile.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing

@Composable
internal fun HomeScreenCategoryItem(
    categories: List<Category>,
    listings: List<Listing>,
    onNavigateToDetail: (Listing) -> Unit,
    onNavigateToSearch: (categoryId: String, categoryTitle: String) -> Unit,
    activeTab: MutableState<String>
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val category = categories[index]
        // Keying on activeTab.value makes a tab switch recompute the list instead of reusing the
        // stale cached result.
        val categoryListings = remember(category.id, listings, activeTab.value) {
            val filtered = listings.filter { listing ->
                // Filter by tab first
                val isM3u = listing.type == com.valdaria.app.data.model.ListingType.M3U ||
                           listing.type == com.valdaria.app.data.model.ListingType.M3U8 ||
                           listing.type == com.valdaria.app.data.model.ListingType.M3U_PLUS
                
                // Tab values other than "app" and "playlist", such as "all", keep every type; for
                // example, an M3U8 listing is dropped only under "app".
                val matchesTab = when {
                    activeTab.value == "app" -> !isM3u
                    activeTab.value == "playlist" -> isM3u
                    else -> true
                }
                
                if (!matchesTab) return@filter false

                // Then filter by category assignment; playlists without a category
                // are only included in the "playlist" and "all" tabs.
                listing.categoryId == category.id || 
                listing.categoryIds.contains(category.id) ||
                listing.categoryName.equals(category.name, ignoreCase = true) ||
                (activeTab.value == "playlist" || activeTab.value == "all") && isM3u && listing.categoryId.isEmpty()
            }

            when {
                // Rows matched by these ids or by this name show only the 10 newest filtered
                // listings by createdAt; other rows keep the filter order.
                category.id == "apk_cat_1" || category.id == "m3u_cat_1" ||
                "Yeni Eklenenler".contains(category.name) -> {
                    filtered.sortedByDescending { it.createdAt }.take(10)
                }
                // This id pair and name instead take the 10 most recently updated listings.
                category.id == "apk_cat_2" || category.id == "m3u_cat_2" ||
                "Güncellenenler".contains(category.name) -> {
                    filtered.sortedByDescending { it.updatedAt }.take(10)
                }
                else -> filtered
            }
        }

        // An empty result renders nothing, so a category with no matching listings leaves no
        // section on screen.
        if (categoryListings.isNotEmpty()) {
            GlassCategorySection(
                title = category.name,
                listings = categoryListings,
                onItemClick = onNavigateToDetail,
                onSeeMoreClick = { onNavigateToSearch(category.id, category.name) }
            )
        }
    }
}
