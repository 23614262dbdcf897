/*
 * Draws the category chip at one lazy-list index and marks it selected when its id matches the
 * selected-id state, which is read here so that a change to it recomposes the chip.
 */
package com.valdaria.app.ui.mobile.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.valdaria.app.data.model.Category
import com.valdaria.app.ui.components.GlassChip

class SearchScreenCategoryItems4(
    private val items: List<*>,
    private val viewModel: SearchViewModel,
    private val selectedCategoryId: State<*>
) : @Composable (LazyItemScope, Int) -> Unit {
    // Composable lambda function
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val category = items[index] as Category
        val selected = selectedCategoryId.value == category.id
        // Keyed on the view model and the category, so recomposition reuses the click callback
        // rather than building a new one.
        val onClick = remember(viewModel, category) { SearchScreenCategoryAction(viewModel, category) }
        GlassChip(category.name, selected, onClick)
    }
}
