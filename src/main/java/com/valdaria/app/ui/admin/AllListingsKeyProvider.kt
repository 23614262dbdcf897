/*
 * Returns key of the item at an index; out-of-range indices throw.
 */
package com.valdaria.app.ui.admin

class AllListingsKeyProvider(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
