/*
 * Resolves an index to its list item and returns contentType of that item.
 */
package com.valdaria.app.ui.tv.detail

class ItemContentTypeLambda(
    private val contentType: ((Any) -> Any?),
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
