package com.valdaria.app.ui.mobile.detail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.NotificationRepository
import com.valdaria.app.domain.repository.ReviewRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.put

@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val postgrest: Postgrest,
    private val notificationRepository: NotificationRepository,
    private val reviewRepository: ReviewRepository
) : ViewModel() {

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing.asStateFlow()

    private val _siblingPlaylists = MutableStateFlow<List<Listing>>(emptyList())

    private val _reviews = MutableStateFlow<List<ReviewWithUser>>(emptyList())
    val reviews: StateFlow<List<ReviewWithUser>> = _reviews.asStateFlow()

    private val _averageRating = MutableStateFlow(0f)
    private val _totalReviews = MutableStateFlow(0)

    private val _currentUserId = MutableStateFlow<String?>(null)
    val currentUserId: StateFlow<String?> = _currentUserId.asStateFlow()


    fun loadRatingStats(targetId: String = listingId) {
        viewModelScope.launch {
            val result = reviewRepository.getAverageRating(targetId)
            // On failure the previous average, count and listing values are left untouched.
            if (result.isSuccess) {
                val (avg, count) = result.getOrThrow()
                _averageRating.value = avg
                _totalReviews.value = count
                // Sync to listing object if we have one
                _listing.value?.let { l ->
                    if (l.id == targetId) {
                        // The rating fields are only patched when the loaded listing is the one
                        // these stats were fetched for. rating is kept equal to averageRating.
                        _listing.value = l.copy(averageRating = avg, totalReviews = count, rating = avg)
                    }
                }
                // Sync to sibling playlists list
                _siblingPlaylists.value = _siblingPlaylists.value.map { sib ->
                    if (sib.id == targetId) sib.copy(averageRating = avg, totalReviews = count, rating = avg) else sib
                }
            }
        }
    }

    fun loadReviews(targetId: String = listingId) {
        viewModelScope.launch {
            // Each emission from the review flow replaces the list, recomputes the user's review
            // flag and reloads rating stats, so stats follow every review change for as long as
            // this ViewModel's scope lives.
            reviewRepository.getReviews(targetId).collect { result ->
                _reviews.value = result
                // Check if current user has reviewed
                _hasUserReviewed.value = result.any { it.review.userId == _currentUserId.value }
                // Also load rating stats whenever reviews reload
                loadRatingStats(targetId)
            }
        }
    }

    fun loadSiblingsForCategory(categoryId: String?, currentId: String) {
        viewModelScope.launch { loadSiblings(categoryId, currentId) }
    }

    fun refreshListing() {
        loadListing()
        loadReviews()
        loadRatingStats()
    }

    fun reportListing(reason: String, onFinished: (Boolean) -> Unit) {
        // With no listing loaded this returns without ever calling onFinished. Otherwise the
        // listing is captured here, so later changes do not affect this report.
        val l = _listing.value ?: return
        viewModelScope.launch {
            try {
                val userId = authRepository.getCurrentUserId() ?: "unknown"
                val userEmail = authRepository.getCurrentUserEmail() ?: "Kullanıcı"
                
                // --- Insert into DB reports ---
                postgrest.get("reports").insert(kotlinx.serialization.json.buildJsonObject {
                    put("listingId",   l.id)
                    put("listingTitle", l.title)
                    put("reporterId",  userId)
                    put("reporterName", userEmail)
                    put("ownerId",     l.ownerId)
                    put("reason",      reason)
                })
                // --- Send report notification ---
                notificationRepository.sendReportNotification(
                    contentId      = l.id,
                    contentTitle   = l.title,
                    isM3u          = l.type == com.valdaria.app.data.model.ListingType.M3U || l.type == com.valdaria.app.data.model.ListingType.M3U8,
                    reason         = reason,
                    reporterUserId = userId
                )
                
                onFinished(true)
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
                onFinished(false)
            }
        }
    }
}
