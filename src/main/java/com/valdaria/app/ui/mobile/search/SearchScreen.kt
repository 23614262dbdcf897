/*
 * Lets the user search listings by text and category, reading query, results, categories, the
 * selected category, recent searches and loading from SearchViewModel. The field keeps its own
 * saveable searchText, seeded once from the view model's query, and every edit updates both that
 * text and onQueryChanged. The categoryId argument is passed to initCategory from a
 * LaunchedEffect. A grid then stacks the full-width field, category chips, optional recent
 * searches, a spinner or a no-results text, and finally the result cards. onClearQuery empties
 * both the text and the view model query, and onSubmitQuery records the current text as a recent
 * search.
 */
package com.valdaria.app.ui.mobile.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valdaria.app.ui.components.AmbientOrbBackground
import com.valdaria.app.ui.components.GlassChip
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1
import com.valdaria.app.ui.theme.glassText2

/** Search by text and category; categoryId "" (from the search icon) opens it with no category. */
@Composable
fun SearchScreen(
    categoryId: String?,
    categoryName: String?,
    onBack: () -> Unit,
    onListing: (String) -> Unit,
    viewModel: SearchViewModel = hiltViewModel()
) {
    val query by viewModel.searchQuery.collectAsStateWithLifecycle()
    val results by viewModel.searchResults.collectAsStateWithLifecycle()
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    // Kept as a State object rather than delegated, so it can be passed to
    // SearchScreenCategoryItems4 and read through .value.
    val selectedCategoryId = viewModel.selectedCategoryId.collectAsStateWithLifecycle()
    val recentSearches by viewModel.recentSearches.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    // Seeded from query only on first composition and kept across configuration changes; later
    // emissions of query do not overwrite it.
    val searchText = rememberSaveable { mutableStateOf(query) }
    // Both handlers are remembered per view model and differ only in the last argument: 0 for the
    // clear icon and 1 for the keyboard search action.
    val clearQuery = remember(viewModel) { SearchScreenExternalLambda1(viewModel, searchText, 0) }
    val submitQuery = remember(viewModel) { SearchScreenExternalLambda1(viewModel, searchText, 1) }

    // Runs on first composition and again whenever categoryId changes, not on every recomposition.
    LaunchedEffect(categoryId) { viewModel.initCategory(categoryId) }

    AmbientOrbBackground {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri", tint = glassText0) }
                // A null or blank category name falls back to "Keşfet".
                Text(categoryName?.takeIf { it.isNotBlank() } ?: "Keşfet", color = glassText0, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            // Adaptive fits as many columns as possible, each at least 122dp wide. On a 360dp
            // screen, 328dp remain after padding, giving (328 + 10) / (122 + 10) = 2 columns of
            // 159dp each. The 90dp bottom padding leaves scroll room below the last row.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(122.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 90.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // maxLineSpan makes this item cover the whole row, whatever the column count.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // The field's IME action is Search, and pressing it runs submitQuery. Typing
                    // goes through onValueChange.
                    OutlinedTextField(
                        value = searchText.value,
                        onValueChange = { searchText.value = it; viewModel.onQueryChanged(it) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("Uygulama veya liste ara...", color = glassText2) },
                        leadingIcon = { Icon(Icons.Default.Search, null, tint = glassText1) },
                        trailingIcon = {
                            if (searchText.value.isNotEmpty()) IconButton(onClick = { clearQuery() }) { Icon(Icons.Default.Close, "Temizle", tint = glassText1) }
                        },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { submitQuery() })
                    )
                }
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // The chip renderer is rebuilt from the current categories and selected id.
                    // Chips are keyed by category id, so ids must be unique.
                    val chip = SearchScreenCategoryItems4(categories, viewModel, selectedCategoryId)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(categories.size, key = { categories[it].id }) { chip(this, it) }
                    }
                }
                // Recent searches show only when the field is blank, no category is selected and
                // the list is non-empty.
                if (searchText.value.isBlank() && selectedCategoryId.value == null && recentSearches.isNotEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        RecentSearches(recentSearches, viewModel, searchText)
                    }
                }
                // The spinner replaces the no-results text but not the result cards, which are
                // still added below.
                if (isLoading) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = glassCoral) }
                    }
                } else if (results.isEmpty() && (searchText.value.isNotBlank() || selectedCategoryId.value != null)) {
                    // The no-results text appears only after loading, and only when a text or
                    // category filter is active, so an idle screen shows no such text.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text("Sonuç bulunamadı.", color = glassText1, modifier = Modifier.padding(24.dp))
                    }
                }
                // The card renderer captures the current results and onListing; cards are keyed by
                // listing id.
                val card = SearchScreenListingItems5(results, onListing)
                items(results.size, key = { results[it].id }) { card(this, it) }
            }
        }
    }
}

/**
 * Draws a header with a clear button above a row of chips. A chip tap sets the field and the query
 * but does not add to recent searches.
 */
@Composable
private fun RecentSearches(recent: List<String>, viewModel: SearchViewModel, searchText: MutableState<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Son Aramalar", color = glassText0, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TextButton(onClick = { viewModel.clearRecentSearches() }) { Text("Temizle", color = glassCoral) }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The chips have no keys, so they are identified by position; duplicate search strings
            // are allowed.
            items(recent.size) { i ->
                GlassChip(recent[i], false) { searchText.value = recent[i]; viewModel.onQueryChanged(recent[i]) }
            }
        }
    }
}

/**
 * The cast is needed because the parameter is a star-projected MutableState; the field is emptied
 * first, then the view model gets the empty query.
 */
internal fun onClearQuery(model: SearchViewModel, searchText: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    (searchText as MutableState<String>).value = ""
    model.onQueryChanged("")
}

internal fun onSubmitQuery(model: SearchViewModel, searchText: MutableState<*>) {
    // Saves the text as it stands, untrimmed, and does not start a search, which only runs through
    // onQueryChanged. The state must hold a String, or the cast fails.
    model.addRecentSearch(searchText.value as String)
}
