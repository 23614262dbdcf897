/*
 * Indexes into the list, which throws when out of range, and always returns null.
 */
package com.valdaria.app.ui.admin

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
private class CategoriesTabIndexedKey(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
