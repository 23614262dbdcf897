/*
 * Maps an index to the key that key computes for its item.
 */
package com.valdaria.app.ui.tv.search

class TvSearchItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
