/*
 * Same adapter; key receives both the index and items[index] on each call.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Category

private class CategoriesIndexedKeyAlt(
    private val key: (Int, Category) -> Any,
    private val items: List<Category>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
