package com.valdaria.app.ui.mobile.detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.DownloadChoice
import com.valdaria.app.data.model.Listing
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.ReviewRepository
import com.valdaria.app.util.InAppDownloadManager
import com.valdaria.app.util.PlaylistFilterToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the shown listing and runs review moderation and download actions for it.
 */
@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    private val listingRepository: ListingRepository,
    private val reviewRepository: ReviewRepository
) : ViewModel() {

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing

    private val _isLoading = MutableStateFlow(false)

    private val _accountTestResult = MutableStateFlow<String?>(null)

    private val _isBanned = MutableStateFlow(false)

    fun blurReview(reviewId: String, targetListingId: String) {
        viewModelScope.launch {
            val result = reviewRepository.blurReview(reviewId)
            // Reviews and rating stats are reloaded only on success; a failure leaves the shown
            // list unchanged.
            result.onSuccess {
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            }
        }
    }

    fun checkBanStatus() {
        // Does nothing until a listing has been loaded.
        val item = _listing.value ?: return
        viewModelScope.launch {
            _isLoading.value = true
            checkSavedUnlockCode(item)
            _isLoading.value = false
        }
    }

    fun deleteOrBlurReview(reviewId: String, targetListingId: String) {
        blurReview(reviewId, targetListingId)
    }

    fun deleteReply(replyId: String) {
        viewModelScope.launch {
            // Reviews are reloaded whatever the delete result is
            try {
                reviewRepository.deleteReply(replyId)
                loadReviews(getActiveListingId())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteReviewPermanently(reviewId: String, targetListingId: String) {
        viewModelScope.launch {
            val result = reviewRepository.deleteReviewPermanently(reviewId)
            result.onSuccess {
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            }
        }
    }

    fun deleteUserReview(reviewId: String, targetListingId: String) {
        deleteReviewPermanently(reviewId, targetListingId)
    }

    fun dismissTestResult() {
        _accountTestResult.value = null
    }

    fun downloadWithValidation(context: Context, item: Listing, fileUrl: String, choice: DownloadChoice?) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val redeemRes = listingRepository.redeemActivationCode(item.id, "")
                // Only a successful redeem result that reports "banned" blocks the download; a
                // failed redeem call falls through and the download still goes ahead.
                if (redeemRes.isSuccess && redeemRes.getOrNull()?.error == "banned") {
                    _isBanned.value = true
                    _isLoading.value = false
                    return@launch
                }
                // The count goes up before the enqueue, so a download that then fails to enqueue
                // is still counted.
                listingRepository.incrementDownloadCount(item.id)

                // Filtre tokenini belirle
                val token: PlaylistFilterToken.Token? = when (choice) {
                    is DownloadChoice.Full          -> null
                    is DownloadChoice.Filtered      -> choice.token
                    is DownloadChoice.AdultFiltered -> choice.token
                    is DownloadChoice.TrWithAdult   -> choice.token
                    // With no choice, the listing's stored token is tried first; if it is absent
                    // or fails to decode, the token is decoded from the description instead.
                    null                            -> {
                        // item.playlistFilterToken varsa kullan, yoksa description'dan çöz
                        val ft = item.playlistFilterToken
                        if (ft != null) PlaylistFilterToken.decode(ft) ?: PlaylistFilterToken.decodeFromDescription(item.description)
                        else PlaylistFilterToken.decodeFromDescription(item.description)
                    }
                }
                val filterLabel = when (choice) {
                    is DownloadChoice.Full          -> "Tam Liste"
                    is DownloadChoice.Filtered      -> "🇹🇷 Türkiye Filtreli"
                    is DownloadChoice.AdultFiltered -> "🔞 Yetişkinsiz"
                    is DownloadChoice.TrWithAdult   -> "🇹🇷 Türkiye (Yetişkin Dahil)"
                    // Without an explicit choice no label is passed, even when a token was
                    // resolved above.
                    null                            -> null
                }
                InAppDownloadManager.getInstance().enqueueDownload(
                    context        = context,
                    title          = item.title,
                    imageUrl       = item.logoUrl,
                    url            = fileUrl,
                    type           = item.type,
                    listingId      = item.id,
                    playlistFilter = token,
                    filterLabel    = filterLabel
                )
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
            } finally {
                // This runs on every exit, including the early banned return and any exception, so
                // loading never stays stuck on.
                _isLoading.value = false
            }
        }
    }
}
