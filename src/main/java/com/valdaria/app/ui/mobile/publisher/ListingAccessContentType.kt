package com.valdaria.app.ui.mobile.publisher

import com.valdaria.app.data.model.ListingAccessProfile

/** Maps a LazyList index to the content type of the item at that index. */
internal fun listingAccessContentType(
    contentType: (ListingAccessProfile) -> Any?,
    items: List<ListingAccessProfile>
): (Int) -> Any? = { index -> contentType(items[index]) }
