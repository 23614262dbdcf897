package com.valdaria.app.ui.tv.detail

// Maps a list index to the key of the item at that index.
internal class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * Index must be within items, or this throws; elements may be null.
     */
    override fun invoke(i: Int): Any? = key(items[i])
}
