package com.valdaria.app.ui.mobile.search

// Default item key: none
object SearchScreenListingItems1 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null key lets the lazy grid fall back to keys based on index.
        return null
    }
}
