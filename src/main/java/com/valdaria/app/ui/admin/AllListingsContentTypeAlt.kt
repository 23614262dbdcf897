/*
 * Same index-to-listing adapter for content types; an out-of-range index throws from the lookup.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Listing

private class AllListingsContentTypeAlt(
    private val contentType: (Listing) -> Any?,
    private val items: List<Listing>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
