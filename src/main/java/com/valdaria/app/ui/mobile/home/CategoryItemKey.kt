/*
 * Wraps a per-category key function as a lookup by list index.
 */
package com.valdaria.app.ui.mobile.home

import com.valdaria.app.data.model.Category

internal fun CategoryItemKey(key: (Category) -> Any?, items: List<Category>): (Int) -> Any? {
    return { index -> key(items[index]) }
}
