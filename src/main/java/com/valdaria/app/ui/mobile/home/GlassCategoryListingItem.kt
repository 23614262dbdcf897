/*
 * Builds a lazy-list item renderer that shows each index's listing as a card.
 */
package com.valdaria.app.ui.mobile.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valdaria.app.data.model.Listing

@Composable
internal fun GlassCategoryListingItem(items: List<Listing>, onItemClick: (Listing) -> Unit): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val listing = items[index]
        // The click forwards the listing captured for this index, not the index itself.
        GlassAppCard(
            listing = listing,
            onClick = { onItemClick(listing) }
        )
    }
}
