/*
 * Wraps a per-category content-type function as an index lookup.
 */
package com.valdaria.app.ui.mobile.home

import com.valdaria.app.data.model.Category

internal fun CategoryContentType(contentType: (Category) -> Any?, items: List<Category>): (Int) -> Any? {
    return { index -> contentType(items[index]) }
}
