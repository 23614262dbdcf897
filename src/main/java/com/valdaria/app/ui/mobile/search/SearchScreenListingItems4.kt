package com.valdaria.app.ui.mobile.search

// Resolves the content type of the item at the given index
class SearchScreenListingItems4(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Same indexing rule as the key lookup: the index must lie within items.
        return contentType(items[p1])
    }
}
