/*
 * Uses the same sortOrder ordering, declared through java.util.Comparator, which kotlin.Comparator
 * aliases on the JVM.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Category

private class AdminViewModelMoveCategoryUpComparator : java.util.Comparator<Category> {
    override fun compare(
        a: Category,
        b: Category
    ) = compareValues(a.sortOrder, b.sortOrder)
}
