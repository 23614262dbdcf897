/*
 * Turns a key function of index and item into an index-only key lookup over items.
 */
package com.valdaria.app.ui.tv.search

class TvSearchIndexedKey(
    private val key: Function2<Int, Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
