package com.valdaria.app.ui.mobile.search

// Resolves the key of the item at the given index
class SearchScreenListingItems2(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException, so items must match the item
        // count.
        return key(items[p1])
    }
}
