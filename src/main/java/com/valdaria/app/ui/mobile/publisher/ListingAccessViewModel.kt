/*
 * Holds the access list of one listing, along with its search, sort, ban and dynamic-code state.
 * The init block starts two repository flows that fill the raw list and the listing. The raw list
 * is then combined with the search query and sort order to give the list the screen shows. Code
 * generation and ban changes call the repository once each. Success updates local state, and
 * failure writes a user-facing message into error.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingAccessProfile
import com.valdaria.app.domain.repository.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Manages the access list of a listing (userId + code used + timestamp).
 * Also handles dynamic code generation and banning or unbanning users.
 */
@HiltViewModel
class ListingAccessViewModel @Inject constructor(
    private val listingRepository: ListingRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The screen must be opened with a listingId argument, because checkNotNull throws
     * IllegalStateException when it is absent.
     */
    private val listingId: String = checkNotNull(savedStateHandle["listingId"])

    private val _accessList = MutableStateFlow<List<ListingAccessProfile>>(emptyList())
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _sortOrder = MutableStateFlow<SortOrder>(SortOrder.DATE_DESC)
    val sortOrder: StateFlow<SortOrder> = _sortOrder.asStateFlow()

    /**
     * This list is recomputed whenever the raw list, query or sort changes. WhileSubscribed(5000)
     * keeps it running for five seconds after the last collector leaves, so a quick rotation does
     * not restart it.
     */
    val accessList: StateFlow<List<ListingAccessProfile>> = combine(
        _accessList,
        _searchQuery,
        _sortOrder
    ) { list, query, sort ->
        val filtered = if (query.isBlank()) {
            list
        } else {
            // Case-insensitive, like the sort. Entries with a null username can match only by
            // their code.
            list.filter { it.username?.contains(query, ignoreCase = true) == true || it.codeUsed.contains(query, ignoreCase = true) }
        }

        // Kotlin's sorts are stable, so entries with equal keys keep the order the repository gave
        // them.
        when (sort) {
            // A null username sorts as an empty string, so it comes first under A_Z and last under
            // Z_A.
            SortOrder.A_Z -> filtered.sortedBy { it.username?.lowercase() ?: "" }
            SortOrder.Z_A -> filtered.sortedByDescending { it.username?.lowercase() ?: "" }
            SortOrder.DATE_DESC -> filtered.sortedByDescending { it.grantedAt }
            SortOrder.DATE_ASC -> filtered.sortedBy { it.grantedAt }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * This starts as true so the screen shows loading before the first emission arrives.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing.asStateFlow()

    private val _generatedCode = MutableStateFlow<String?>(null)
    val generatedCode: StateFlow<String?> = _generatedCode.asStateFlow()

    private val _generatedCodeExpiresAt = MutableStateFlow<String?>(null)
    val generatedCodeExpiresAt: StateFlow<String?> = _generatedCodeExpiresAt.asStateFlow()

    init {
        loadAccessList()
        loadListing()
    }

    private fun loadAccessList() {
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            try {
                // The collect call suspends for the life of the flow. Each emission replaces the
                // whole raw list and clears any earlier error and the loading flag.
                listingRepository.getListingAccessList(listingId).collect { accessList ->
                    _accessList.value = accessList
                    _error.value = null
                    _isLoading.value = false
                }
            } catch (e: Exception) {
                // When the flow throws, collection ends and is not restarted. The error message is
                // built from a fixed prefix plus the exception text.
                e.printStackTrace()
                val errorMsg = "Erişim listesi yüklenemedi: ${e.message ?: "bilinmeyen hata"}"
                _error.value = errorMsg
                _isLoading.value = false
            }
        }
    }

    private fun loadListing() {
        viewModelScope.launch {
            // Each emission replaces the listing, which may be null.
            listingRepository.getListingById(listingId).collect { l ->
                _listing.value = l
            }
        }
    }

    fun generateNewCode() {
        viewModelScope.launch {
            _error.value = null
            // A failed request leaves the previously generated code and expiry in place, because
            // only success writes them.
            listingRepository.generateDynamicCode(listingId)
                .onSuccess { code ->
                    _generatedCode.value = code.code
                    _generatedCodeExpiresAt.value = code.expiresAt
                }
                .onFailure { error ->
                    val msg = error.message ?: ""
                    // The marker substrings are checked in order, so a message containing both of
                    // them gets the first mapped text.
                    _error.value = when {
                        msg.contains("not_authorized") -> "Bu işlem için yetkiniz yok."
                        msg.contains("listing_not_dynamic_mode") -> "Bu içerik dinamik kod modunda değil."
                        else -> "Kod üretilemedi: ${error.message ?: "bilinmeyen hata"}"
                    }
                }
        }
    }

    fun setBanStatus(userId: String, isBanned: Boolean) {
        viewModelScope.launch {
            listingRepository.setListingAccessBan(listingId, userId, isBanned)
                .onSuccess {
                    // On success the cached list is patched in place instead of reloaded. Only
                    // entries whose userId matches are copied with the new flag, and a later
                    // emission from the repository flow replaces the whole list again.
                    val updated = _accessList.value.map {
                        if (it.userId == userId) it.copy(isBanned = isBanned) else it
                    }
                    _accessList.value = updated
                }
                .onFailure { error ->
                    _error.value = "İşlem başarısız: ${error.message ?: "bilinmeyen hata"}"
                }
        }
    }

    /**
     * Flips the ban of [userId]; [isBanned] is the state the caller shows now.
     */
    fun toggleBan(userId: String, isBanned: Boolean) {
        // For example, toggleBan(id, true) calls setBanStatus(id, false), which unbans the user.
        setBanStatus(userId, !isBanned)
    }

    fun updateSearchQuery(query: String) {
        // StateFlow skips values equal to the current one, so setting the same query again does
        // not recompute the list.
        _searchQuery.value = query
    }

    fun updateSortOrder(order: SortOrder) {
        _sortOrder.value = order
    }
}
