/*
 * Publishes each emitted category list to _categories, re-sorted by ascending sortOrder.
 */
package com.valdaria.app.ui.admin

internal suspend fun AdminViewModel.loadCategories() {
    categoryRepository.getAllCategories().collect { list ->
        _categories.value = list.sortedBy { it.sortOrder }
    }
}
