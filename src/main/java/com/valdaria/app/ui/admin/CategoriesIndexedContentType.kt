package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Category

private class CategoriesIndexedContentType(
    private val items: List<Category>
) : (Int) -> Any? {
    // Looks the item up but assigns no content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
