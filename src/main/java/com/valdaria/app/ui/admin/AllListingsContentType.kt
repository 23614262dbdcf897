/*
 * Adapts a per-listing content type function to index lookup by fetching items[index] first.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Listing

private class AllListingsContentType(
    private val contentType: (Listing) -> Any?,
    private val items: List<Listing>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
