/*
 * Mirrors the repository's featured listings into a read-only StateFlow, collecting from init in
 * viewModelScope until the view model is cleared. Each repository emission overwrites the whole
 * list, including any local removals made by removeFlag.
 */
package com.valdaria.app.ui.mobile.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.domain.repository.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Editor 模式专属 ViewModel
 *
 * 直接消费 FeaturedListing 数据流
 */
@HiltViewModel
class EditorViewModel @Inject constructor(
    private val repository: ListingRepository
) : ViewModel() {

    /**
     * Holds an empty list until the repository's first emission.
     */
    private val _flaggedListings = MutableStateFlow<List<Listing>>(emptyList())
    val flaggedListings: StateFlow<List<Listing>> = _flaggedListings.asStateFlow()

    init {
        loadFlaggedListings()
    }

    private fun loadFlaggedListings() {
        viewModelScope.launch {
            repository.getFeaturedListings().collect { listings ->
                _flaggedListings.value = listings
            }
        }
    }

    fun removeFlag(id: String) {
        // Drops all entries with that id, e.g. ids [a, b, a] minus a gives [b]; only this local
        // list changes, not the repository.
        _flaggedListings.value = _flaggedListings.value.filterNot { it.id == id }
    }
}
