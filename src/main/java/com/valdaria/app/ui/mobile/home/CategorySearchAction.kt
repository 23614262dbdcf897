/*
 * Builds a no-argument callback that opens search with the category's id and name.
 */
package com.valdaria.app.ui.mobile.home

import com.valdaria.app.data.model.Category

internal fun CategorySearchAction(onNavigateToSearch: (String, String) -> Unit, category: Category): () -> Unit {
    return {
        onNavigateToSearch(category.id, category.name)
    }
}
