/*
 * Gives every valid index a null content type; out-of-range indexes throw.
 */
package com.valdaria.app.ui.tv.detail

class IndexedItemContentTypeLambda(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
