/*
 * Duplicate of the index key adapter: looks up items[index], then applies key.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Listing

private class AllListingsKeyAlt(
    private val key: (Listing) -> Any,
    private val items: List<Listing>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
