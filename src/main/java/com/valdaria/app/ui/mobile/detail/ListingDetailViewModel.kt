package com.valdaria.app.ui.mobile.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.data.model.VirusTotalResult
import com.valdaria.app.data.remote.GitHubReleaseService
import com.valdaria.app.data.remote.StalkerPortalService
import com.valdaria.app.data.remote.VirusTotalServiceImpl
import com.valdaria.app.data.repository.SupabaseListingCredentialsRepository
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.MessageRepository
import com.valdaria.app.domain.repository.NotificationRepository
import com.valdaria.app.domain.repository.ReviewRepository
import com.valdaria.app.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.ktor.client.HttpClient
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    private val listingRepository: ListingRepository,
    private val virusTotalService: VirusTotalServiceImpl,
    private val httpClient: HttpClient,
    private val auth: Auth,
    private val authRepository: AuthRepository,
    private val postgrest: Postgrest,
    private val githubReleaseService: GitHubReleaseService,
    private val notificationRepository: NotificationRepository,
    private val messageRepository: MessageRepository,
    private val reviewRepository: ReviewRepository,
    private val userRepository: UserRepository,
    private val listingCredentialsRepository: SupabaseListingCredentialsRepository,
    private val stalkerPortalService: StalkerPortalService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Throws IllegalStateException when the saved state has no "listingId", so the ViewModel
     * cannot be created without it.
     */
    private val listingId: String = checkNotNull(savedStateHandle["listingId"])
    /**
     * Starts as the route's id; unlike listingId it can be reassigned later.
     */
    private var activeListingId: String = listingId

    private val _listing = MutableStateFlow<Listing?>(null)
    /**
     * Public flows are read-only views; only this class writes the backing MutableStateFlows.
     */
    val listing = _listing.asStateFlow()

    private val _siblingPlaylists = MutableStateFlow<List<Listing>>(emptyList())
    val siblingPlaylists = _siblingPlaylists.asStateFlow()

    // Download in progress
    private val _isDownloading = MutableStateFlow(false)
    val isDownloading = _isDownloading.asStateFlow()

    // Loading listing details state
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _virusTotalDetails = MutableStateFlow<VirusTotalResult?>(null)
    val virusTotalDetails = _virusTotalDetails.asStateFlow()
    
    private val _isVirusTotalLoading = MutableStateFlow(false)
    val isVirusTotalLoading = _isVirusTotalLoading.asStateFlow()

    private val _isUnlocked = MutableStateFlow(false)
    val isUnlocked = _isUnlocked.asStateFlow()

    private val _isScanning = MutableStateFlow(false)
    val isScanning = _isScanning.asStateFlow()

    private val _isPasswordChanged = MutableStateFlow(false)
    val isPasswordChanged = _isPasswordChanged.asStateFlow()

    // Account test state
    private val _accountTestResult = MutableStateFlow<String?>(null)
    val accountTestResult = _accountTestResult.asStateFlow()
    private val _isTestingAccount = MutableStateFlow(false)
    val isTestingAccount = _isTestingAccount.asStateFlow()

    /**
     * The screen starts on MOBILE and UNIVERSAL until another platform or architecture is
     * selected.
     */
    private val _selectedPlatform = MutableStateFlow(PlatformType.MOBILE)
    val selectedPlatform = _selectedPlatform.asStateFlow()

    private val _selectedArchitecture = MutableStateFlow(ArchitectureType.UNIVERSAL)
    val selectedArchitecture = _selectedArchitecture.asStateFlow()

    private val _allVersions = MutableStateFlow<List<VersionHistory>>(emptyList())
    val allVersions = _allVersions.asStateFlow()

    private val _isVersionsLoading = MutableStateFlow(false)
    val isVersionsLoading = _isVersionsLoading.asStateFlow()

    // Reviews state
    private val _reviews = MutableStateFlow<List<ReviewWithUser>>(emptyList())
    val reviews = _reviews.asStateFlow()

    /**
     * Reads 0 both before the stats load and when there are no ratings.
     */
    private val _averageRating = MutableStateFlow(0f)
    val averageRating = _averageRating.asStateFlow()

    private val _totalReviews = MutableStateFlow(0)
    val totalReviews = _totalReviews.asStateFlow()

    private val _isSubmittingReview = MutableStateFlow(false)
    val isSubmittingReview = _isSubmittingReview.asStateFlow()

    // --- initialization---
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so anything
        // these calls reach synchronously must only touch properties declared above this block.
        loadListing()
        loadReviews()
        loadRatingStats()
    }

    // --- ACTIVATION STATUS / BAN STATE ---
    private val _activationError = MutableStateFlow<String?>(null)
    val activationError = _activationError.asStateFlow()

    private val _isBanned = MutableStateFlow(false)
    val isBanned = _isBanned.asStateFlow()

    private val _currentUserId = MutableStateFlow<String?>(null)
    val currentUserId = _currentUserId.asStateFlow()

    private val _currentUserProfile = MutableStateFlow<UserProfile?>(null)
    val currentUserProfile = _currentUserProfile.asStateFlow()

    private val _isMasterAdmin = MutableStateFlow(false)
    val isMasterAdmin = _isMasterAdmin.asStateFlow()

    private val _isAdmin = MutableStateFlow(false)
    val isAdmin = _isAdmin.asStateFlow()

    /**
     * Runs after every field above it is initialized. The user id is read once, while the profile
     * keeps updating for as long as getCurrentUser emits, until viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            _currentUserId.value = authRepository.getCurrentUserId()
            userRepository.getCurrentUser().collect { profile ->
                _currentUserProfile.value = profile
                // A null profile clears currentUserProfile but leaves both admin flags at their
                // last values.
                profile?.let {
                    _isMasterAdmin.value = it.isMasterAdmin
                    _isAdmin.value = it.isAdmin
                }
            }
        }
    }

    // Results of review actions for UI feedback
    private val _reviewEvent = MutableSharedFlow<Result<String>>()
    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    val reviewEvent = _reviewEvent.asSharedFlow()

}
