/*
 * Turns a per-listing key function into an index lookup that applies it to items[index].
 */
package com.valdaria.app.ui.tv.detail

import com.valdaria.app.data.model.Listing

private class ItemKeyAt(
    private val key: (Listing) -> Any,
    private val items: List<Listing>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
