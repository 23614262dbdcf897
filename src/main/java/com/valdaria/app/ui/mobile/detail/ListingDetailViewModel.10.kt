package com.valdaria.app.ui.mobile.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.ReviewRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    private val listingRepository: ListingRepository,
    private val authRepository: AuthRepository,
    private val reviewRepository: ReviewRepository
) : ViewModel() {

    // Set once an activation code has been redeemed successfully
    private val _isUnlocked = MutableStateFlow(false)
    
    private val _listing = MutableStateFlow<Listing?>(null)

    // Activation / Security
    
    private val _activationError = MutableStateFlow<String?>(null)
    private val _isBanned = MutableStateFlow(false)
    // Reset to false after a successful activation
    private val _isPasswordChanged = MutableStateFlow(false)

    // Social Actions

    fun toggleReaction(reviewId: String, reaction: String) {
        viewModelScope.launch {
            // A failed toggle or reload is only logged, not propagated out of the coroutine.
            try {
                reviewRepository.toggleReaction(reviewId, reaction)
                loadReviews(getActiveListingId())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateReview(reviewId: String, rating: Int, comment: String, targetListingId: String) {
        viewModelScope.launch {
            // Both reloads happen only on success; a failed update sets no error state.
            if (reviewRepository.updateReview(reviewId, rating, comment).isSuccess) {
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            }
        }
    }

    fun verifyActivationCode(code: String) {
        // Without a loaded listing there is nothing to redeem against, so the call does nothing
        // and leaves the error state as it was.
        val currentListing = _listing.value ?: return
        // The user id is read before launching, so the request uses whoever was signed in when the
        // code was submitted.
        val currentUid = authRepository.getCurrentUserId()
        viewModelScope.launch {
            listingRepository.redeemActivationCode(currentListing.id, code, currentUid)
                .onSuccess { response ->
                    if (response.success) {
                        _isUnlocked.value = true
                        _activationError.value = null
                        _isPasswordChanged.value = false
                    } else {
                        // Only a ban also sets _isBanned; other rejections just set a message.
                        if (response.error == "banned") {
                            _isBanned.value = true
                            _activationError.value = "Uygulama geliştiricisi sizin erişiminizi kapattı."
                        } else if (response.error == "invalid_code") {
                            _activationError.value = "Geçersiz kod."
                        } else if (response.error == "code_already_used") {
                            _activationError.value = "Bu kod daha önce kullanılmış."
                        } else if (response.error == "code_expired") {
                            _activationError.value = "Bu kodun süresi dolmuş."
                        } else {
                            // Any unmatched error value, including null, gets the generic message.
                            _activationError.value = "Bilinmeyen bir hata oluştu."
                        }
                    }
                }.onFailure {
                    // This covers failure of the call itself, as distinct from a rejected code.
                    _activationError.value = "Bağlantı hatası."
                }
        }
    }
}
