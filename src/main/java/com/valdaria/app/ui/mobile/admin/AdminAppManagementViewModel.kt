package com.valdaria.app.ui.mobile.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.domain.repository.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Admin app management (route admin_app_management): every listing, with refresh and delete.
 * Editing goes through the AdminEditListing route.
 */
@HiltViewModel
class AdminAppManagementViewModel @Inject constructor(
    private val listingRepository: ListingRepository
) : ViewModel() {

    /** All listings of the repository's cache, newest first. */
    val listings: StateFlow<List<Listing>> = listingRepository.getAllListings()
        .map { all -> all.sortedByDescending { it.createdAt } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** True until the listings table has been fetched, and again during a refresh. */
    val isLoading: StateFlow<Boolean> = listingRepository.isListingsLoaded()
        .map { !it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun refresh() {
        listingRepository.refreshListings()
    }

    fun deleteListing(id: String) {
        viewModelScope.launch {
            _message.value = if (listingRepository.deleteListing(id).isSuccess) "İçerik silindi"
            else "İçerik silinemedi"
        }
    }

    fun clearMessage() {
        _message.value = null
    }
}
