package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.tv.components.TvListingCard

/** Item content for the first listing list: a card that opens the listing's detail screen. */
class TvProfileItems1Content(private val items: List<Listing>, private val onNavigateToDetail: (String) -> Unit) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val listing = items[index]
        // Keyed on both the callback and the listing, so the click action is rebuilt when either
        // changes and reused across recompositions otherwise.
        val onClick = remember(onNavigateToDetail, listing) {
            ListingNavigation2(onNavigateToDetail, listing)
        }
        
        // Use TvListingCard component
        TvListingCard(listing = listing, onClick = onClick)
    }
}
