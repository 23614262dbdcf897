package com.valdaria.app.ui.mobile.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.ReviewRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val listingRepository: ListingRepository,
    private val authRepository: AuthRepository,
    private val reviewRepository: ReviewRepository
) : ViewModel() {

    /**
     * A missing argument yields an empty id instead of failing.
     */
    private val listingId: String = savedStateHandle["id"] ?: ""
    /** The item whose reviews we display — may differ from listingId for bundle sub-items. */
    private var activeListingId: String = listingId

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing.asStateFlow()

    private val _isLoading = MutableStateFlow(true)

    private val _isUnlocked = MutableStateFlow(false)

    private val _isSubmittingReview = MutableStateFlow(false)

    private val _isBanned = MutableStateFlow(false)

    private val _currentUserProfile = MutableStateFlow<UserProfile?>(null)

    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped.
     */
    private val _reviewEvent = MutableSharedFlow<Result<String>>()

    /**
     * Checks whether the current user has already unlocked [item]
     * and refreshes the ban state.
     */
    suspend fun checkSavedUnlockCode(item: Listing) {
        val uid  = authRepository.getCurrentUserId()
        // The role comes from the cached profile. Until that profile is loaded it is null, and the
        // admin shortcut does not apply.
        val role = _currentUserProfile.value?.role

        // Owners and the master admin are always unlocked
        if (uid != null && (item.ownerId == uid || role == UserRole.MASTERADMIN)) {
            _isUnlocked.value = true
            return
        }
        // With no signed-in user, the ban check below never runs, so the ban flag keeps its
        // previous value.
        if (uid == null) {
            _isUnlocked.value = false
            return
        }

        // Already unlocked by an earlier activation?
        val alreadyUnlocked = listingRepository.hasUnlockedListing(item.id, uid)
        // A false result leaves the flag unchanged. The redeem call below may still set it.
        if (alreadyUnlocked) {
            _isUnlocked.value = true
        }

        // Check whether the user is banned.
        listingRepository.redeemActivationCode(item.id, "", uid)
            .onSuccess { res ->
                if (res.alreadyUnlocked == true) _isUnlocked.value = true
                // Any result other than a "banned" error clears the ban flag, so an earlier ban
                // state does not persist past a successful check.
                _isBanned.value = res.error == "banned"
            }
            .onFailure { e -> android.util.Log.e("ListingDetailViewModel", "ban check failed", e) }
    }

    private fun loadListing() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // Collects updates of the requested listing.
                listingRepository.getListingById(listingId).collect { sold ->
                    if (sold == null) {
                        _listing.value = null
                        _isUnlocked.value = true
                        _isLoading.value = false
                        return@collect
                    }
                    val resolved: Listing = when {
                        // The requested item IS a bundle → display it and its sub-clones' reviews
                        sold.isBundle && sold.isActive -> sold
                        // The requested item is a bundle ITEM clone. Try a single fetch of the source.
                        // If the source is missing or not a bundle, show only this
                        // clone (activeListingId stays listingId → no reviews from source).
                        sold.bundleSourceId.isNotBlank() -> {
                            // firstOrNull reads only the first emission of the source. This runs
                            // inside collect, so every update of the clone fetches it again.
                            val source = listingRepository
                                .getListingById(sold.bundleSourceId).firstOrNull()
                            if (source != null && source.isBundle) {
                                // Reviews and replies then target the bundle's id rather than the
                                // requested id.
                                activeListingId = source.id
                                source
                            } else {
                                sold
                            }
                        }
                        // Regular listing
                        else -> sold
                    }
                    _listing.value = resolved
                    // This recomputes the flag on every emission and overwrites a true value set
                    // earlier by checkSavedUnlockCode.
                    _isUnlocked.value = !resolved.requiresActivation ||
                            resolved.id in _unlockedBundleItemIds.value
                    _isLoading.value = false
                }
            } catch (e: Exception) {
                android.util.Log.e("ListingDetailViewModel", "Operation failed")
                _isLoading.value = false
            }
        }
    }

    fun addReply(reviewId: String, replyText: String, replyAs: String) {
        if (replyText.trim().isBlank()) return
        viewModelScope.launch {
            try {
                reviewRepository.addReply(reviewId, getActiveListingId(), replyText.trim(), replyAs)
                loadReviews(getActiveListingId())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addReview(rating: Int, comment: String) {
        if (rating !in 1..5) return
        if (comment.trim().isBlank()) return
        viewModelScope.launch {
            _isSubmittingReview.value = true
            try {
                // For a bundle clone, the review is stored under the requested id while the reload
                // below uses the active id.
                val result = reviewRepository.addReview(listingId, rating, comment.trim())
                _reviewEvent.emit(result)
                if (result.isSuccess) {
                    // Reload for the active listing
                    loadReviews(activeListingId)
                    loadRatingStats(activeListingId)
                }
            } finally {
                // This runs even if emitting or reloading throws.
                _isSubmittingReview.value = false
            }
        }
    }
}
