package com.valdaria.app.ui.mobile.detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.ActivationRedeemResponse
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.DownloadItem
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.data.model.VirusTotalResult
import com.valdaria.app.data.remote.VirusTotalServiceImpl
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.util.InAppDownloadManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    private val listingRepository: ListingRepository,
    private val virusTotalService: VirusTotalServiceImpl
) : ViewModel() {

    var activeListingId: String = ""
        private set

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing

    private val _siblingPlaylists = MutableStateFlow<List<Listing>>(emptyList())
    val siblingPlaylists: StateFlow<List<Listing>> = _siblingPlaylists

    private val _isDownloading = MutableStateFlow(false)
    val isDownloading: StateFlow<Boolean> = _isDownloading

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _virusTotalDetails = MutableStateFlow<VirusTotalResult?>(null)
    val virusTotalDetails: StateFlow<VirusTotalResult?> = _virusTotalDetails

    private val _isVirusTotalLoading = MutableStateFlow(false)
    val isVirusTotalLoading: StateFlow<Boolean> = _isVirusTotalLoading

    private val _isUnlocked = MutableStateFlow(false)
    val isUnlocked: StateFlow<Boolean> = _isUnlocked

    private val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning

    private val _isPasswordChanged = MutableStateFlow(false)
    val isPasswordChanged: StateFlow<Boolean> = _isPasswordChanged

    private val _accountTestResult = MutableStateFlow<String?>(null)
    val accountTestResult: StateFlow<String?> = _accountTestResult

    private val _isTestingAccount = MutableStateFlow(false)
    val isTestingAccount: StateFlow<Boolean> = _isTestingAccount

    // ── Platform / Architecture selection ──────────────────────────────
    private val _selectedPlatform = kotlinx.coroutines.flow.MutableStateFlow(PlatformType.MOBILE)
    val selectedPlatform: kotlinx.coroutines.flow.StateFlow<PlatformType> = _selectedPlatform

    private val _selectedArchitecture = kotlinx.coroutines.flow.MutableStateFlow(ArchitectureType.ARM64)
    val selectedArchitecture: kotlinx.coroutines.flow.StateFlow<ArchitectureType> = _selectedArchitecture

    // ── Version History ─────────────────────────────────────────────────
    private val _allVersions = kotlinx.coroutines.flow.MutableStateFlow<List<VersionHistory>>(emptyList())
    val allVersions: kotlinx.coroutines.flow.StateFlow<List<VersionHistory>> = _allVersions

    private val _isVersionsLoading = kotlinx.coroutines.flow.MutableStateFlow(false)
    val isVersionsLoading: kotlinx.coroutines.flow.StateFlow<Boolean> = _isVersionsLoading

    /** Loads the VirusTotal report for [hash], retrying once after a short delay.
     *  Falls back to an "unscanned" placeholder if no report could be obtained. */
    fun fetchVirusTotalDetails(hash: String) {
        viewModelScope.launch {
            _isVirusTotalLoading.value = true
            val result = virusTotalService.getFileReport(hash).getOrNull()
            if (result != null) {
                _virusTotalDetails.value = result
                _isVirusTotalLoading.value = false
                return@launch
            }
            try {
                delay(3000L)
                _virusTotalDetails.value = virusTotalService.getFileReport(hash).getOrNull()
            } catch (e: Exception) {
                // Retry failed; the placeholder below is used instead
            }
            if (_virusTotalDetails.value == null) {
                _virusTotalDetails.value = VirusTotalResult(
                    "", "unscanned", 0, 0, 0, 0,
                    results = emptyList()
                )
            }
            _isVirusTotalLoading.value = false
        }
    }

    /** Returns the currently active variant based on platform+architecture selection.
     *  Falls back to a platform-only match, then to the first variant; without any variants
     *  a variant is built from the listing's own values. */
    fun getActiveVariant(): PlatformVariant? {
        val l = _listing.value ?: return null
        if (l.variants.isEmpty()) {
            // Synthesise a variant from top-level fields
            return PlatformVariant(
                platform        = PlatformType.MOBILE,
                architecture    = ArchitectureType.UNIVERSAL,
                fileUrl         = l.fileUrl,
                fileHost        = l.fileHost,
                fileHash        = l.fileHash,
                versionName     = l.version ?: "1.0",
                virusTotalStatus = l.virusTotalStatus,
                virusTotalScore = l.virusTotalScore,
                screenshotUrls  = l.screenshots
            )
        }
        // Try exact match first
        return l.variants.firstOrNull {
            it.platform == _selectedPlatform.value && it.architecture == _selectedArchitecture.value
        } ?: l.variants.firstOrNull { it.platform == _selectedPlatform.value }
          ?: l.variants.firstOrNull()
    }

    /** Checks the user's ban status before installing the downloaded APK. */
    fun installWithValidation(context: Context, item: Listing, downloadItem: DownloadItem) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result = listingRepository.redeemActivationCode(item.id, "")
                if (result.isSuccess) {
                    val response: ActivationRedeemResponse? = result.getOrNull()
                    if (response?.error == "banned") {
                        _isBanned.value = true
                        _isLoading.value = false
                        return@launch
                    }
                }
                InAppDownloadManager.getInstance().installApk(context, downloadItem)
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
            } finally {
                _isLoading.value = false
            }
        }
    }

    private val _reviews = MutableStateFlow<List<ReviewWithUser>>(emptyList())
    val reviews: StateFlow<List<ReviewWithUser>> = _reviews

    private val _averageRating = MutableStateFlow(0f)
    val averageRating: StateFlow<Float> = _averageRating

    private val _totalReviews = MutableStateFlow(0)

    val totalReviews: StateFlow<Int> = _totalReviews

    private val _isSubmittingReview = MutableStateFlow(false)
    val isSubmittingReview: StateFlow<Boolean> = _isSubmittingReview

    private val _activationError = MutableStateFlow<String?>(null)
    val activationError: StateFlow<String?> = _activationError

    private val _isBanned = MutableStateFlow(false)
    val isBanned: StateFlow<Boolean> = _isBanned

    private val _currentUserId = MutableStateFlow<String?>(null)
    val currentUserId: StateFlow<String?> = _currentUserId

    private val _currentUserProfile = MutableStateFlow<UserProfile?>(null)
    val currentUserProfile: StateFlow<UserProfile?> = _currentUserProfile

    private val _isMasterAdmin = MutableStateFlow(false)
    val isMasterAdmin: StateFlow<Boolean> = _isMasterAdmin

    private val _isAdmin = MutableStateFlow(false)
    val isAdmin: StateFlow<Boolean> = _isAdmin

    private val _reviewEvent = MutableSharedFlow<Result<String>>()
    val reviewEvent: SharedFlow<Result<String>> = _reviewEvent
}
