/*
 * Turns a per-listing content-type function into an index-based one by applying it to
 * items[index].
 */
package com.valdaria.app.ui.tv.detail

import com.valdaria.app.data.model.Listing

private class ItemContentTypeAt(
    private val contentType: (Listing) -> Any?,
    private val items: List<Listing>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
