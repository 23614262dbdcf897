package com.valdaria.app.ui.mobile.search

import androidx.compose.runtime.MutableState

// classId selects which of the two search actions this instance runs
class SearchScreenExternalLambda1(
    private val model: SearchViewModel,
    private val state: MutableState<*>,
    private val classId: Int
) : () -> Any {
    /**
     * Only classId 0 clears the query. Every other value submits it.
     */
    override fun invoke(): Any = when (classId) {
        0 -> {
            onClearQuery(model, state)
        }
        else -> {
            onSubmitQuery(model, state)
        }
    }
}
