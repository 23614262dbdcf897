/*
 * Holds the search screen's state as StateFlows fed by two repositories and a private
 * SharedPreferences file. Query text passes through a debounced collector started in init. A
 * nonblank query runs a repository search. A blank query shows the selected category's listings,
 * or clears the results when no category is selected. Searches and category loads share one
 * searchJob, so each new request cancels the one before it, and both keep only PUBLISHED listings.
 * Recent queries are kept newest-first, capped at ten and stored one per line.
 */
package com.valdaria.app.ui.mobile.search

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import com.valdaria.app.data.model.isPlaylistListing
import com.valdaria.app.domain.repository.CategoryRepository
import com.valdaria.app.domain.repository.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val listingRepository: ListingRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("search_prefs", Context.MODE_PRIVATE) }

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _searchResults = MutableStateFlow<List<Listing>>(emptyList())
    val searchResults: StateFlow<List<Listing>> = _searchResults.asStateFlow()

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories.asStateFlow()

    private val _selectedCategoryId = MutableStateFlow<String?>(null)
    val selectedCategoryId: StateFlow<String?> = _selectedCategoryId.asStateFlow()

    private val _recentSearches = MutableStateFlow<List<String>>(emptyList())
    val recentSearches: StateFlow<List<String>> = _recentSearches.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Shared by performSearch and loadListingsForCategory. Cancelling it before each launch keeps
     * a slower, older request from overwriting newer results.
     */
    private var searchJob: kotlinx.coroutines.Job? = null

    init {
        loadCategories()
        loadRecentSearches()
        
        @OptIn(kotlinx.coroutines.FlowPreview::class)
        viewModelScope.launch {
            // With a 300 ms debounce, typing "a", "ab", "abc" quickly emits only "abc". The
            // initial empty string still arrives once, so a category set by initCategory is loaded
            // a second time here.
            _searchQuery
                .debounce(300)
                .distinctUntilChanged()
                .collect { query ->
                    if (query.isNotBlank()) {
                        performSearch(query)
                    } else {
                        val catId = _selectedCategoryId.value
                        if (catId != null) {
                            loadListingsForCategory(catId)
                        } else {
                            _searchResults.value = emptyList()
                        }
                    }
                }
        }
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // The collection runs for the ViewModel's lifetime, replacing the list on every
            // emission, and is not tied to searchJob.
            categoryRepository.getAllCategories().collect { catList ->
                _categories.value = catList
            }
        }
    }

    private fun loadRecentSearches() {
        // Despite the key name, entries are newline-separated, matching addRecentSearch. Blank
        // lines are dropped, and a missing key yields an empty list.
        val saved = prefs.getString("recent_queries_csv", "") ?: ""
        if (saved.isNotBlank()) {
            _recentSearches.value = saved.split("\n").filter { it.isNotBlank() }
        } else {
            _recentSearches.value = emptyList()
        }
    }

    private fun performSearch(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                _isLoading.value = true
                // first() takes a single snapshot, so later repository changes do not refresh
                // these results.
                var results = listingRepository.searchListings(query).first()
                
                // Kategori bazlı filtreleme (Eğer kategori seçili ise client tarafında eşle)
                val activeCatId = _selectedCategoryId.value
                // With no category selected, search results are not filtered. "all_playlists" keeps
                // playlists; otherwise a listing matches on its primary categoryId or on any entry in
                // categoryIds.
                if (activeCatId == "all_playlists") {
                    results = results.filter { it.isPlaylistListing() }
                } else if (!activeCatId.isNullOrBlank()) {
                    results = results.filter { it.categoryId == activeCatId || it.categoryIds.contains(activeCatId) }
                }
                
                // Only published listings are shown, as on Home.
                _searchResults.value = results.filter { it.status == ListingStatus.PUBLISHED }
                if (query.isNotBlank()) {
                    // The raw query is passed on; addRecentSearch trims it and skips it if it is
                    // too short.
                    addRecentSearch(query)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown so a cancelled job ends without reaching the generic branch, which
                // would blank results a newer job may be filling.
                throw e
            } catch (e: Exception) {
                android.util.Log.e("SearchViewModel", "Arama başarısız", e)
                _searchResults.value = emptyList()
            } finally {
                // Runs on cancellation too, so isLoading becomes false when any job finishes or is
                // cancelled.
                _isLoading.value = false
            }
        }
    }

    private fun loadListingsForCategory(catId: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                _isLoading.value = true
                // Here the playlist category is matched by listing type (M3U, M3U8 or M3U_PLUS),
                // while performSearch uses isPlaylistListing().
                val list = if (catId == "all_playlists") {
                    listingRepository.getAllListings().first().filter { 
                        it.type == com.valdaria.app.data.model.ListingType.M3U || 
                        it.type == com.valdaria.app.data.model.ListingType.M3U8 || 
                        it.type == com.valdaria.app.data.model.ListingType.M3U_PLUS 
                    }
                } else {
                    listingRepository.getListingsByCategory(catId).first()
                }
                _searchResults.value = list.filter { it.status == ListingStatus.PUBLISHED }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                android.util.Log.e("SearchViewModel", "Kategori içerikleri yüklenemedi", e)
                _searchResults.value = emptyList()
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun addRecentSearch(query: String) {
        val cleanQuery = query.trim()
        // The query must be at least two characters after trimming; for example, " a " is ignored.
        if (cleanQuery.length < 2) return
        val current = _recentSearches.value.toMutableList()
        // Moving an existing entry to the front prevents duplicates: with ["b","a"], adding "a"
        // gives ["a","b"].
        current.remove(cleanQuery) // Yinelenenleri çıkar
        current.add(0, cleanQuery) // En üste ekle
        // An eleventh distinct query pushes the oldest one off the end.
        val limited = current.take(10) // Son 10 aramayı tut
        _recentSearches.value = limited
        // One query per line, so a query holding a comma stays one entry.
        prefs.edit().putString("recent_queries_csv", limited.joinToString("\n")).apply()
    }

    fun clearRecentSearches() {
        _recentSearches.value = emptyList()
        prefs.edit().remove("recent_queries_csv").apply()
    }

    /**
     * A null or blank id leaves any existing selection unchanged. This bypasses selectCategory's
     * toggle, so repeating the current id does not clear it.
     */
    fun initCategory(catId: String?) {
        if (!catId.isNullOrBlank()) {
            _selectedCategoryId.value = catId
            loadListingsForCategory(catId)
        }
    }

    fun selectCategory(catId: String?) {
        // Choosing the selected id again deselects it. For example, with "news" selected,
        // selectCategory("news") sets null, then reruns the text search or empties the results.
        if (_selectedCategoryId.value == catId) {
            _selectedCategoryId.value = null
            if (_searchQuery.value.isNotBlank()) {
                performSearch(_searchQuery.value)
            } else {
                searchJob?.cancel()
                _searchResults.value = emptyList()
            }
        } else {
            _selectedCategoryId.value = catId
            // A new id with a blank query shows that category's listings. A nonblank query is
            // searched again so the new category filter applies. Passing null while another id is
            // selected, with a blank query, empties the results.
            if (catId != null && _searchQuery.value.isBlank()) {
                loadListingsForCategory(catId)
            } else {
                if (_searchQuery.value.isNotBlank()) {
                    performSearch(_searchQuery.value)
                } else {
                    _searchResults.value = emptyList()
                }
            }
        }
    }

    fun onQueryChanged(query: String) {
        // Only the state changes here; the collector in init runs the search once input pauses for
        // 300 ms.
        _searchQuery.value = query
    }
}
