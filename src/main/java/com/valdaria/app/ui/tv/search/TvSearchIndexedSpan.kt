/*
 * Turns a span function of scope, index and item into the grid's scope-and-index span callback.
 */
package com.valdaria.app.ui.tv.search

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class TvSearchIndexedSpan(
    private val span: Function3<LazyGridItemSpanScope, Int, Any?, GridItemSpan>,
    private val items: List<*>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * The item is fetched from items, so an index outside the list throws before span runs.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, index, items[index])
}
