/*
 * Compares categories by sortOrder alone, so ties compare as zero and a stable sort keeps their
 * order.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Category

/**
 * Orders categories by ascending `sortOrder`.
 */
private class AdminViewModelMoveCategoryDownComparator : kotlin.Comparator<Category> {
    /**
     * With sortOrder 2 versus 5 the result is negative, placing a first.
     */
    override fun compare(
        a: Category,
        b: Category
    ) = compareValues(a.sortOrder, b.sortOrder)
}
