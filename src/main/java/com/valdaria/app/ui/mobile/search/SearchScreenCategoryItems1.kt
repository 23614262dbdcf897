package com.valdaria.app.ui.mobile.search

// Default item key: none
object SearchScreenCategoryItems1 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // A null key lets the lazy list fall back to keys based on index.
        return null
    }
}
