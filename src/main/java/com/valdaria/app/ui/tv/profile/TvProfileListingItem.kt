package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.tv.components.TvListingCard

/**
 * Item content for the profile screen's listing row: shows the card at [index].
 */
@Composable
internal fun LazyItemScope.TvProfileListingItem(
    items: List<Listing>,
    index: Int,
    onNavigateToDetail: (Listing) -> Unit
) { val listing = items[index]

                        // The click lambda captures this listing value, so the callback gets the
                        // card that was drawn here, not a later lookup by index. index must be
                        // within items.
                        TvListingCard(
                            listing = listing,
                            onClick = { onNavigateToDetail(listing) }
                        )
     }
