/*
 * Adapts a key function taking position and category to plain index lookup.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Category

private class CategoriesIndexedKey(
    private val key: (Int, Category) -> Any,
    private val items: List<Category>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
