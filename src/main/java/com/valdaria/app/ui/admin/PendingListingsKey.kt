/*
 * Applies the given key function to the list item at an index, giving a non-null key.
 */
package com.valdaria.app.ui.admin

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
private class PendingListingsKey(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key.invoke(items.get(index))
}
