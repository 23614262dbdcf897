package com.valdaria.app.ui.mobile.search

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Resolves the grid span of the item at the given index
class SearchScreenListingItems3(private val span: (Any?, Any?) -> Any?, private val items: List<*>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        // The span lambda must return a GridItemSpan. Any other result throws ClassCastException
        // here.
        return span(p1, items[p2]) as GridItemSpan
    }
}
