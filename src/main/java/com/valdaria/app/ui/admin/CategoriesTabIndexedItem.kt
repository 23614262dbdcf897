/*
 * Renders one lazy-list row by casting the item at the given index to Category and drawing it with
 * AdminCategoryCard.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.lazy.LazyItemScope
import com.valdaria.app.data.model.Category

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
private class CategoriesTabIndexedItem(private val items: List<*>, private val viewModel: AdminViewModel) {
    @androidx.compose.runtime.Composable
    operator fun invoke(p1: LazyItemScope, p2: Int): Unit {
        val category = items.get(p2) as Category
        // The position is one-based, so index 0 shows as 1.
        com.valdaria.app.ui.admin.AdminCategoryCard(category, p2 + 1, viewModel)
    }
}
