/*
 * Looks up the item at an index and returns key(index, item) as its key.
 */
package com.valdaria.app.ui.tv.detail

class IndexedItemKeyLambda(
    private val key: ((index: Int, item: Any) -> Any?),
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(index, item)
    }
}
