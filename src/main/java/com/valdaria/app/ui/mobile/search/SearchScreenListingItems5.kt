/*
 * Draws the grid cell at one index as a card for that listing, and a click on the card navigates
 * to the listing's detail by id.
 */
package com.valdaria.app.ui.mobile.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.mobile.home.GlassAppCard

class SearchScreenListingItems5(
    private val items: List<*>,
    private val onNavigateToDetail: (String) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    // Composable lambda function
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val listing = items[index] as Listing
        // Keyed on the navigation function and the listing, so the callback survives recomposition
        // unchanged.
        val onClick = remember(onNavigateToDetail, listing) { SearchScreenListingAction(onNavigateToDetail, listing) }
        GlassAppCard(listing, onClick)
    }
}
