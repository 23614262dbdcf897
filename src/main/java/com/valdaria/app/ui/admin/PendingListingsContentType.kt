/*
 * Applies the given content-type function to the list item at an index.
 */
package com.valdaria.app.ui.admin

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
private class PendingListingsContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
