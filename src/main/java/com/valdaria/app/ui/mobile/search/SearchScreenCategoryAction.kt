/*
 * Click callback that asks the search view model to select the captured category by its id.
 */
package com.valdaria.app.ui.mobile.search

import com.valdaria.app.data.model.Category

internal class SearchScreenCategoryAction(private val viewModel: SearchViewModel, private val category: Category) : () -> Unit {
    override fun invoke() {
        return viewModel.selectCategory(category.id)
    }
}
