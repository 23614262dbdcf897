/*
 * Turns a per-listing key function into an index-based key via items[index].
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Listing

private class AllListingsKey(
    private val key: (Listing) -> Any,
    private val items: List<Listing>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
