/*
 * Composable lazy-list item content where classId picks the search field item or the category
 * chips item, both given the same view model, search text and selected-category state.
 */
package com.valdaria.app.ui.mobile.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SearchScreenItemLambda(
    private val viewModel: SearchViewModel,
    private val searchText: MutableState<*>,
    private val selectedCategoryId: State<*>,
    private val classId: Int
) : Function3<LazyItemScope, Composer, Int, Any> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int): Any = when (classId) {
        // Only 0 picks the search field; every other classId renders the category chips.
        0 -> {
            // Composable lambda function
            searchFieldItem(viewModel, searchText, selectedCategoryId, p1, p2, p3)
        }
        else -> {
            // Composable lambda function
            categoryChipsItem(viewModel, searchText, selectedCategoryId, p1, p2, p3)
        }
    }
}
