/*
 * Wraps the search screen body as a composable lambda on BoxScope, capturing the screen's states,
 * categories, query, view model and navigation callbacks once and handing them to
 * searchScreenContent.
 */
package com.valdaria.app.ui.mobile.search

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SearchScreenContentLambda(
    private val state: State<*>,
    private val viewModel: SearchViewModel,
    private val categoryState: State<*>,
    private val categories: List<*>,
    private val onNavigateToDetail: (String) -> Unit,
    private val onBack: () -> Unit,
    private val query: String,
    private val listingsState: State<*>,
    private val searchText: MutableState<*>,
    private val loadingState: State<*>,
    private val errorState: State<*>
) : Function3<BoxScope, Composer, Int, Any> {
    /**
     * Forwards the captured values in constructor order, then the box scope, the composer and the
     * integer argument.
     */
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int): Any {
        // Composable lambda function
        return searchScreenContent(state, viewModel, categoryState, categories, onNavigateToDetail, onBack, query, listingsState, searchText, loadingState, errorState, p1, p2, p3)
    }
}
