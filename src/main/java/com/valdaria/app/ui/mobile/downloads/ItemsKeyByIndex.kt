/*
 * Adapts a per-item key function to an index-based lookup over items.
 */
package com.valdaria.app.ui.mobile.downloads

class ItemsKeyByIndex(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
