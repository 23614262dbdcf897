/*
 * Renders the category at index as an admin card, numbered from one, so index 0 shows as 1.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valdaria.app.data.model.Category

internal class CategoryItem(
    private val items: List<Category>,
    private val viewModel: AdminViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val category = items[index]
        AdminCategoryCard(category, index + 1, viewModel)
    }
}
