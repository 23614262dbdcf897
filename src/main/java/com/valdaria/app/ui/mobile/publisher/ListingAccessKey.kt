package com.valdaria.app.ui.mobile.publisher

import com.valdaria.app.data.model.ListingAccessProfile

/** Maps a LazyList index to the key of the item at that index. */
internal fun listingAccessKey(
    key: (ListingAccessProfile) -> Any,
    items: List<ListingAccessProfile>
): (Int) -> Any = { index -> key(items[index]) }
