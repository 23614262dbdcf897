/*
 * Draws one listing card per grid cell by casting the item at the given index to Listing, and
 * passes the listing's id to onNavigateToDetail when the card is clicked.
 */
package com.valdaria.app.ui.tv.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.tv.components.TvListingCard

class TvSearchListingItem(
    private val items: List<*>,
    private val firstResultRequester: FocusRequester,
    private val onNavigateToDetail: Function1<String, Unit>,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val listing = items[index] as Listing
        // Only the card at index 0 carries firstResultRequester, so requesting focus on it lands
        // on the first result. The click lambda is remembered per callback and listing.
        TvListingCard(
            listing = listing,
            modifier = if (index == 0) Modifier.focusRequester(firstResultRequester) else Modifier,
            onClick = remember(onNavigateToDetail, listing) {
                { onNavigateToDetail(listing.id) }
            },
        )
    }
}
