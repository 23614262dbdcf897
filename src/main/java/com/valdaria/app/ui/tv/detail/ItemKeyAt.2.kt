package com.valdaria.app.ui.tv.detail

import kotlin.jvm.functions.Function1

/** Maps an index to the key of the item at that position. */
class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException when index is outside the bounds of items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
