package com.valdaria.app.ui.mobile.detail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.domain.repository.MessageRepository
import com.valdaria.app.domain.repository.ReviewRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val reviewRepository: ReviewRepository
) : ViewModel() {

    private var activeListingId: String = ""

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    private val _accountTestResult = MutableStateFlow<String?>(null)
    private val _isTestingAccount = MutableStateFlow(false)

    private val _selectedPlatform = MutableStateFlow<PlatformType>(PlatformType.ANDROID)
    private val _selectedArchitecture = MutableStateFlow<ArchitectureType>(ArchitectureType.ARM64)
    private val _isSubmittingReview = MutableStateFlow(false)
    private val _reviewEvent = MutableSharedFlow<Result<String>>()

    fun selectPlatform(platform: PlatformType) {
        _selectedPlatform.value = platform
        // Platform değişince mimariye uyum sağla
        _listing.value?.let { l ->
            val availableArchs = l.variants
                .filter { it.platform == platform }
                .map { it.architecture }
            // The architecture is kept when the new platform still offers it, or when no variant
            // matches that platform; otherwise it moves to the first matching variant's
            // architecture in list order.
            if (availableArchs.isNotEmpty() && _selectedArchitecture.value !in availableArchs) {
                _selectedArchitecture.value = availableArchs.first()
            }
        }
    }

    fun selectArchitecture(arch: ArchitectureType) {
        _selectedArchitecture.value = arch
    }

    fun switchActiveListing(newListingId: String) {
        _accountTestResult.value = null
        _isTestingAccount.value = false
        // The test result and flag are cleared on every call, but reviews and rating stats reload
        // only when the id differs from the last one.
        if (activeListingId != newListingId) {
            activeListingId = newListingId
            loadReviews(newListingId)
            loadRatingStats(newListingId)
        }
    }

    fun sendMessageToDeveloper(type: String, onFinished: () -> Unit) {
        // Without a loaded listing this returns before launching, so onFinished is never called
        // and the caller gets no callback.
        val l = _listing.value ?: return
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // Any type other than "password" gets the general contact message.
                val content = if (type == "password") {
                    "Merhaba, ${l.title} isimli uygulamanızın aktivasyon şifresini talep ediyorum."
                } else {
                    "Merhaba, ${l.title} isimli uygulamanız hakkında iletişime geçmek istiyorum."
                }
                messageRepository.sendMessage(
                    receiverId = l.ownerId,
                    content = content,
                    aboutListingId = l.id
                )
                onFinished()
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
                onFinished() // Hata durumunda da geri çağrı çalışır
            } finally {
                // This runs after success, failure and cancellation, so the loading flag is always
                // cleared.
                _isLoading.value = false
            }
        }
    }

    // ==================== YORUMLAR ====================

    fun submitReview(rating: Int, comment: String, targetListingId: String) {
        viewModelScope.launch {
            _isSubmittingReview.value = true
            val result = reviewRepository.addReview(targetListingId, rating, comment)
            if (result.isSuccess) {
                // With no replay, this event is dropped when nothing is collecting, so the message
                // may never be shown.
                _reviewEvent.emit(Result.success("Yorum eklendi"))
                // Yorumları yenile
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            } else {
                _reviewEvent.emit(Result.failure(result.exceptionOrNull() ?: Exception("Yorum eklenemedi")))
            }
            _isSubmittingReview.value = false
        }
    }
}
