/*
 * Drives a listing detail screen. It observes one listing by the navigation id, switching to the
 * bundle source when the listing is a bundle item clone, and it observes that listing's reviews
 * and rating stats, publishing everything as StateFlows. Each user action launches a coroutine in
 * viewModelScope: unlock and ban checks through activation-code redemption, downloads and installs
 * gated on the ban result, VirusTotal lookups and scans, a merged version list, reports, messages
 * to the owner and account tests. activeListingId decides which listing the review actions and
 * reloads address. listingJob and reviewsJob make sure only one listing collector and one reviews
 * collector run at a time.
 */
package com.valdaria.app.ui.mobile.detail

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.ActivationRedeemResponse
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.DownloadChoice
import com.valdaria.app.data.model.DownloadItem
import com.valdaria.app.data.model.FileHost
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.data.model.PlaylistProtocol
import com.valdaria.app.data.model.Report
import com.valdaria.app.data.model.ReportReason
import com.valdaria.app.data.model.ReportStatus
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.data.model.VirusTotalResult
import com.valdaria.app.data.model.isPlaylistListing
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
import com.valdaria.app.util.InAppDownloadManager
import com.valdaria.app.util.PlaylistFilterToken
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds this view model from the injected repositories, services and the navigation
 * SavedStateHandle. The fields marked internal can also be reached from other code in the module,
 * such as the collector objects that are handed this view model.
 */
@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    internal val listingRepository: ListingRepository,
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
     * checkNotNull throws IllegalStateException when the "listingId" navigation argument is
     * absent, so the view model cannot be built without it. The value never changes afterwards,
     * and it is the default target of loadReviews and loadRatingStats.
     */
    private val listingId: String = checkNotNull(savedStateHandle["listingId"])
    /**
     * Starts equal to listingId. loadListing moves it to the bundle source id when a clone
     * resolves to a bundle, and switchActiveListing moves it to a chosen sibling. addReview,
     * addReply, deleteReply and toggleReaction store and reload under this id.
     */
    var activeListingId: String = listingId
        private set

    /**
     * Stays null until the first emission, and becomes null again when the repository reports the
     * listing missing. loadRatingStats and scanListingFile replace it with modified copies.
     */
    internal val _listing = MutableStateFlow<Listing?>(null)
    val listing = _listing.asStateFlow()

    /**
     * loadRatingStats patches the rating fields of the matching entry here, so sibling cards show
     * fresh stats without a refetch.
     */
    internal val _siblingPlaylists = MutableStateFlow<List<Listing>>(emptyList())
    val siblingPlaylists = _siblingPlaylists.asStateFlow()

    // Download in progress
    private val _isDownloading = MutableStateFlow(false)
    /**
     * downloadWithValidation and installWithValidation share this flag, and each clears it in its
     * own finally block.
     */
    val isDownloading = _isDownloading.asStateFlow()

    // Loading listing details state
    internal val _isLoading = MutableStateFlow(false)
    /**
     * Shared by loadListing, checkBanStatus and sendMessageToDeveloper, so any of them can turn
     * the indicator on or off.
     */
    val isLoading = _isLoading.asStateFlow()

    private val _virusTotalDetails = MutableStateFlow<VirusTotalResult?>(null)
    /**
     * Written by both fetchVirusTotalDetails and scanListingFile. The last writer wins.
     */
    val virusTotalDetails = _virusTotalDetails.asStateFlow()
    
    /**
     * True only between the start of fetchVirusTotalDetails and the moment it publishes a result
     * or a placeholder.
     */
    private val _isVirusTotalLoading = MutableStateFlow(false)
    val isVirusTotalLoading = _isVirusTotalLoading.asStateFlow()

    private val _isUnlocked = MutableStateFlow(false)
    /**
     * Set true by the owner or master-admin check, by a prior unlock, by an alreadyUnlocked
     * response, by listings whose activationType is "none" and by a successful code. In the code
     * here it returns to false only when checkSavedUnlockCode finds no signed-in user.
     */
    val isUnlocked = _isUnlocked.asStateFlow()

    private val _isScanning = MutableStateFlow(false)
    /**
     * True while scanListingFile hashes, looks up or uploads a file.
     */
    val isScanning = _isScanning.asStateFlow()

    private val _isPasswordChanged = MutableStateFlow(false)
    /**
     * Only verifyActivationCode writes this flag here: it resets it to false on a successful code.
     */
    val isPasswordChanged = _isPasswordChanged.asStateFlow()

    // Account test state
    private val _accountTestResult = MutableStateFlow<String?>(null)
    /**
     * Null means there is nothing to show. The start of testAccount, dismissTestResult and
     * switchActiveListing clear it.
     */
    val accountTestResult = _accountTestResult.asStateFlow()
    /**
     * Set true only after testAccount has fetched the stored credentials, and cleared in its
     * finally block.
     */
    private val _isTestingAccount = MutableStateFlow(false)
    val isTestingAccount = _isTestingAccount.asStateFlow()

    /**
     * getActiveVariant reads this selection together with the architecture selection.
     * selectPlatform can move the architecture selection to match.
     */
    internal val _selectedPlatform = MutableStateFlow(PlatformType.MOBILE)
    val selectedPlatform = _selectedPlatform.asStateFlow()

    /**
     * selectArchitecture sets this without checking it against the listing's variants.
     * getActiveVariant falls back when no variant matches.
     */
    internal val _selectedArchitecture = MutableStateFlow(ArchitectureType.UNIVERSAL)
    val selectedArchitecture = _selectedArchitecture.asStateFlow()

    /**
     * Also works as a cache: loadAllVersions returns at once while this list is non-empty, so the
     * versions are fetched at most once unless the merge produced nothing.
     */
    private val _allVersions = MutableStateFlow<List<VersionHistory>>(emptyList())
    val allVersions = _allVersions.asStateFlow()

    private val _isVersionsLoading = MutableStateFlow(false)
    /**
     * Covers the whole merge in loadAllVersions, GitHub requests included.
     */
    val isVersionsLoading = _isVersionsLoading.asStateFlow()

    // Reviews state
    internal val _reviews = MutableStateFlow<List<ReviewWithUser>>(emptyList())
    /**
     * Each review-flow emission replaces this list through ReviewsCollector.
     */
    val reviews = _reviews.asStateFlow()

    /**
     * First set from the loaded reviews, then overwritten by the getAverageRating result in
     * loadRatingStats.
     */
    internal val _averageRating = MutableStateFlow(0f)
    val averageRating = _averageRating.asStateFlow()

    /**
     * Updated together with the average, so both always describe the same targetId.
     */
    internal val _totalReviews = MutableStateFlow(0)
    val totalReviews = _totalReviews.asStateFlow()

    private val _isSubmittingReview = MutableStateFlow(false)
    /**
     * addReview clears this in a finally block. submitReview clears it after the repository call
     * returns.
     */
    val isSubmittingReview = _isSubmittingReview.asStateFlow()

    // --- ACTIVATION STATUS / BAN STATE ---
    private val _activationError = MutableStateFlow<String?>(null)
    /**
     * Null after a successful code. Otherwise it holds a user-facing message picked from the
     * response's error code.
     */
    val activationError = _activationError.asStateFlow()

    private val _isBanned = MutableStateFlow(false)
    /**
     * Set from the "banned" error of any redeem response. checkSavedUnlockCode can also set it
     * back to false.
     */
    val isBanned = _isBanned.asStateFlow()

    /**
     * Read once in the second init block. loadReviews compares it with each review's userId to
     * fill hasUserReviewed.
     */
    private val _currentUserId = MutableStateFlow<String?>(null)
    /**
     * Exposed read-only. Before the auth read completes it stays null, so no review counts as the
     * user's own.
     */
    val currentUserId = _currentUserId.asStateFlow()

    internal val _currentUserProfile = MutableStateFlow<UserProfile?>(null)
    val currentUserProfile = _currentUserProfile.asStateFlow()

    internal val _isMasterAdmin = MutableStateFlow(false)
    /**
     * Filled from the profile role by ProfileCollector, as stated in the init comment below.
     */
    val isMasterAdmin = _isMasterAdmin.asStateFlow()

    internal val _isAdmin = MutableStateFlow(false)
    val isAdmin = _isAdmin.asStateFlow()

    // Results of review actions for UI feedback
    private val _reviewEvent = MutableSharedFlow<Result<String>>()
    /**
     * A MutableSharedFlow with no replay. An emission made while no collector is subscribed is
     * dropped, so the screen must be collecting before it submits a review.
     */
    val reviewEvent = _reviewEvent.asSharedFlow()

    private val _hasUserReviewed = MutableStateFlow(false)
    /**
     * Recomputed on every review emission. It is never cleared apart from that recomputation.
     */
    val hasUserReviewed = _hasUserReviewed.asStateFlow()

    /**
     * Holds the running listing collector so that loadListing can cancel it before it starts
     * another. Without this, two flows could overwrite _listing in turn.
     */
    private var listingJob: Job? = null
    /**
     * Same role for the reviews collector: each loadReviews call replaces it, so only the latest
     * target's reviews reach the list.
     */
    private var reviewsJob: Job? = null

    // --- initialization---
    init {
        // All three start with listingId, before the view model knows whether the listing is a
        // bundle clone.
        loadListing()
        loadReviews()
        loadRatingStats()
    }

    /**
     * Runs after every field above it is initialized. The user id is read once, while the profile
     * keeps updating for as long as getCurrentUser emits, until viewModelScope is cancelled.
     * ProfileCollector derives both admin flags from the role.
     */
    init {
        // getCurrentUser keeps emitting, so collect never returns while the flow is active. It
        // must stay the last statement of this coroutine.
        viewModelScope.launch {
            // The id is fetched before collection starts, so hasUserReviewed can match the user on
            // review emissions that arrive after this point.
            _currentUserId.value = authRepository.getCurrentUserId()
            userRepository.getCurrentUser().collect(ProfileCollector(this@ListingDetailViewModel))
        }
    }

    /**
     * Checks whether the current user has already unlocked [item]
     * and refreshes the ban state.
     */
    suspend fun checkSavedUnlockCode(item: Listing) {
        // Fetched from authRepository on every call rather than read from _currentUserId, so it
        // reflects the sign-in state at call time.
        val uid  = authRepository.getCurrentUserId()
        // Null until ProfileCollector has received a profile. In that case only the owner check
        // can unlock the listing here.
        val role = _currentUserProfile.value?.role

        // Owners and the master admin are always unlocked
        if (uid != null && (item.ownerId == uid || role == UserRole.MASTERADMIN)) {
            _isUnlocked.value = true
            return
        }
        // Without a user the listing is locked and no repository call is made, so the ban flag
        // keeps its last value.
        if (uid == null) {
            _isUnlocked.value = false
            return
        }

        // Already unlocked by an earlier activation?
        val alreadyUnlocked = listingRepository.hasUnlockedListing(item.id, uid)
        // Even after a positive result, the method goes on to the redeem call below so the ban
        // state is still refreshed.
        if (alreadyUnlocked) {
            _isUnlocked.value = true
        }

        // Check whether the user is banned.
        listingRepository.redeemActivationCode(item.id, "", uid)
            .onSuccess { res ->
                if (res.alreadyUnlocked == true) _isUnlocked.value = true
                // Written on every successful response, so a later response without the "banned"
                // error clears an earlier ban. On failure the flag keeps its previous value.
                _isBanned.value = res.error == "banned"
            }
            .onFailure { e -> android.util.Log.e("ListingDetailViewModel", "ban check failed", e) }
    }

    private fun loadListing() {
        // Cancels the previous collector first, so a refresh never leaves two listing flows
        // running side by side.
        listingJob?.cancel()
        listingJob = viewModelScope.launch {
            // Turned off either by the missing-listing branch, by ListingCollector after a listing
            // is published, or by the catch block.
            _isLoading.value = true
            try {
                // Collects updates of the requested listing.
                listingRepository.getListingById(listingId).collect { sold ->
                    // A missing listing leaves the page locked.
                    if (sold == null) {
                        // The unlock state is left as it was. The page stays locked only if
                        // nothing had unlocked it before.
                        _listing.value = null
                        _isLoading.value = false
                        return@collect
                    }
                    // The listing is resolved in three cases: a published bundle is shown as is, a
                    // clone pointing to a bundle source is replaced by that source, and anything
                    // else is shown as received.
                    val resolved: Listing = when {
                        // The requested item IS a bundle → display it and its sub-clones' reviews
                        sold.type == ListingType.BUNDLE && sold.status == ListingStatus.PUBLISHED -> sold
                        // The requested item is a bundle ITEM clone. Try a single fetch of the source.
                        // If the source is missing or not a bundle, show only this
                        // clone (activeListingId stays listingId → no reviews from source).
                        sold.bundleSourceId.isNotBlank() -> {
                            // firstOrNull takes a single value from the source's flow, so later
                            // changes to the bundle are seen only when the clone's own flow emits
                            // again.
                            val source = listingRepository
                                .getListingById(sold.bundleSourceId).firstOrNull()
                            if (source != null && source.type == ListingType.BUNDLE) {
                                // Only this branch changes activeListingId inside loadListing.
                                // When the source is missing or not a bundle, activeListingId
                                // keeps whatever value it already had.
                                activeListingId = source.id
                                source
                            } else {
                                sold
                            }
                        }
                        // Regular listing
                        else -> sold
                    }
                    // A listing without activation is open. A true set by checkSavedUnlockCode or
                    // verifyActivationCode is never reset by a later emission.
                    if (resolved.activationType == "none") _isUnlocked.value = true
                    // Publishes the listing, picks its first variant, runs the unlock check and
                    // loads sibling playlists, then ends loading.
                    ListingCollector(this@ListingDetailViewModel).emit(resolved)
                }
            } catch (e: Exception) {
                // Any exception from the flow or the source fetch ends the collection, and the
                // listing is observed again only after loadListing runs anew, for example through
                // refreshListing. A cancellation of the job also lands here, because
                // CancellationException is an Exception.
                android.util.Log.e("ListingDetailViewModel", "Operation failed")
                _isLoading.value = false
            }
        }
    }

    fun addReply(reviewId: String, replyText: String, replyAs: String) {
        // Rejects empty and whitespace-only replies. The reply text is stored trimmed.
        if (replyText.trim().isBlank()) return
        viewModelScope.launch {
            try {
                // The reply is attached to activeListingId, which for a bundle clone is the
                // bundle's id.
                reviewRepository.addReply(reviewId, activeListingId, replyText.trim(), replyAs)
                // Restarting the reviews collector also reloads rating stats, because every review
                // emission calls loadRatingStats.
                loadReviews(activeListingId)
            } catch (e: Exception) {
                // A failure is only printed. No event reaches the UI.
                e.printStackTrace()
            }
        }
    }

    fun addReview(rating: Int, comment: String) {
        // Ratings outside 1 to 5 return silently, before any coroutine starts.
        if (rating !in 1..5) return
        if (comment.trim().isBlank()) return
        viewModelScope.launch {
            // The finally block below clears this on every exit, including a thrown repository
            // call.
            _isSubmittingReview.value = true
            try {
                // For a bundle clone, the review is stored and reloaded under the active (bundle) id.
                // The event carries a message, not the new review's id.
                val result = reviewRepository.addReview(activeListingId, rating, comment.trim())
                // result.map turns a success into a fixed confirmation message and passes a
                // failure's exception through unchanged.
                _reviewEvent.emit(result.map { "Yorum eklendi" })
                if (result.isSuccess) {
                    // Reload for the active listing
                    loadReviews(activeListingId)
                    loadRatingStats(activeListingId)
                }
            } finally {
                // Runs even when the emit or the reloads throw.
                _isSubmittingReview.value = false
            }
        }
    }

    /**
     * The target id comes from the caller instead of activeListingId, so a moderator can act on a
     * sibling's reviews. A failed result changes nothing and reports nothing.
     */
    fun blurReview(reviewId: String, targetListingId: String) {
        viewModelScope.launch {
            val result = reviewRepository.blurReview(reviewId)
            result.onSuccess {
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            }
        }
    }

    fun checkBanStatus() {
        // Without a loaded listing there is nothing to check, and the loading flag is not touched.
        val item = _listing.value ?: return
        viewModelScope.launch {
            // The loading indicator stays on for the whole unlock and ban check.
            _isLoading.value = true
            checkSavedUnlockCode(item)
            _isLoading.value = false
        }
    }

    fun deleteOrBlurReview(reviewId: String, targetListingId: String) {
        // Simply delegates, so deleting and blurring take the same blur path in the repository.
        blurReview(reviewId, targetListingId)
    }

    fun deleteReply(replyId: String) {
        viewModelScope.launch {
            // Reviews are reloaded whatever the delete result is
            try {
                // Replies are removed by their own id. The listing id is only needed for the
                // reload.
                reviewRepository.deleteReply(replyId)
                // Reached only when deleteReply returns without throwing. A thrown exception skips
                // the reload.
                loadReviews(activeListingId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteReviewPermanently(reviewId: String, targetListingId: String) {
        viewModelScope.launch {
            // Unlike blurReview, the repository removes the review for good. The reloads run only
            // on success.
            val result = reviewRepository.deleteReviewPermanently(reviewId)
            result.onSuccess {
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            }
        }
    }

    /**
     * The author's own delete is the repository's soft delete (deleted_by_user), not the admin
     * path.
     */
    fun deleteUserReview(reviewId: String, targetListingId: String) {
        viewModelScope.launch {
            // Both reloads run only when the soft delete reports success.
            reviewRepository.deleteUserReview(reviewId).onSuccess {
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            }
        }
    }

    fun dismissTestResult() {
        // Only the result text is cleared. A test still running can write a new result afterwards.
        _accountTestResult.value = null
    }

    fun downloadWithValidation(context: Context, item: Listing, fileUrl: String, choice: DownloadChoice?) {
        // Every exit of this coroutine clears isDownloading in the finally block.
        viewModelScope.launch {
            _isDownloading.value = true
            try {
                // The redeem call serves here only as a ban check, and unlike checkSavedUnlockCode
                // no user id is passed. Only a successful response with the "banned" error stops
                // the download. A failed check lets the download go ahead.
                val redeemRes = listingRepository.redeemActivationCode(item.id, "")
                if (redeemRes.isSuccess && redeemRes.getOrNull()?.error == "banned") {
                    _isBanned.value = true
                    _isDownloading.value = false
                    return@launch
                }
                // The count is raised before the file is queued, so it also counts attempts whose
                // enqueue call throws.
                listingRepository.incrementDownloadCount(item.id)

                // Filtre tokenini belirle
                val token: PlaylistFilterToken.Token? = when (choice) {
                    is DownloadChoice.Full          -> null
                    is DownloadChoice.Filtered      -> choice.token
                    is DownloadChoice.AdultFiltered -> choice.token
                    is DownloadChoice.TrWithAdult   -> choice.token
                    null                            -> {
                        // item.playlistFilterToken varsa kullan, yoksa description'dan çöz
                        val ft = item.playlistFilterToken
                        // The elvis also covers a stored token that does not decode, so a bad
                        // stored token falls back to the description.
                        if (ft != null) PlaylistFilterToken.decode(ft) ?: PlaylistFilterToken.decodeFromDescription(item.description)
                        else PlaylistFilterToken.decodeFromDescription(item.description)
                    }
                }
                // The label follows only the explicit choice. A filter taken from the listing gets
                // no label.
                val filterLabel = when (choice) {
                    is DownloadChoice.Full          -> "Tam Liste"
                    is DownloadChoice.Filtered      -> "🇹🇷 Türkiye Filtreli"
                    is DownloadChoice.AdultFiltered -> "🔞 Yetişkinsiz"
                    is DownloadChoice.TrWithAdult   -> "🇹🇷 Türkiye (Yetişkin Dahil)"
                    null                            -> null
                }
                // The singleton manager owns the actual transfer. This call only queues it with
                // the listing's title, logo, type, id and the chosen filter.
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
                // The exception is logged without detail, and the UI receives no event.
                Log.e("ListingDetailViewModel", "Operation failed")
            } finally {
                // This runs on every exit, including the early banned return and any exception, so
                // the download flag never stays stuck on.
                _isDownloading.value = false
            }
        }
    }

    /** Loads the VirusTotal report for [hash], retrying once after a short delay.
     *  Falls back to an "unscanned" placeholder if no report could be obtained. */
    fun fetchVirusTotalDetails(hash: String) {
        viewModelScope.launch {
            // Every path below clears this flag, the early return included.
            _isVirusTotalLoading.value = true
            // getOrNull turns a failed lookup into null, which leads to the single retry below.
            val result = virusTotalService.getFileReport(hash).getOrNull()
            if (result != null) {
                _virusTotalDetails.value = result
                _isVirusTotalLoading.value = false
                return@launch
            }
            try {
                // Waits three seconds before the only retry. There are never more than two lookups
                // per call.
                delay(3000L)
                // A second failure writes null here, which the placeholder check below then
                // replaces.
                _virusTotalDetails.value = virusTotalService.getFileReport(hash).getOrNull()
            } catch (e: Exception) {
                // Retry failed; the placeholder below is used instead
            }
            // After this block the details are never null, so the UI can stop waiting once the
            // loading flag clears.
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
        // Returns null only when no listing is loaded.
        val l = _listing.value ?: return null
        // A listing without variants still yields a variant built from its top-level fields, so
        // download and scan code can always read the file, hash and scan fields from one shape.
        if (l.variants.isEmpty()) {
            // Synthesise a variant from top-level fields
            return PlatformVariant(
                platform        = PlatformType.MOBILE,
                architecture    = ArchitectureType.UNIVERSAL,
                fileUrl         = l.fileUrl,
                fileHost        = l.fileHost,
                fileHash        = l.fileHash,
                version         = l.version ?: "1.0",
                virusTotalStatus = l.virusTotalStatus,
                virusTotalScore = l.virusTotalScore,
                screenshots     = l.screenshots
            )
        }
        // Try exact match first
        return l.variants.firstOrNull {
            // Example: with variants (P, A1) and (Q, A2), the selection (Q, A1) has no exact match
            // and gets (Q, A2) through the platform match. The selection (R, A1) matches neither
            // and falls back to the first variant, (P, A1).
            it.platform == _selectedPlatform.value && it.architecture == _selectedArchitecture.value
        } ?: l.variants.firstOrNull { it.platform == _selectedPlatform.value }
          ?: l.variants.firstOrNull()
    }

    /** Checks the user's ban status before installing the downloaded APK. */
    fun installWithValidation(context: Context, item: Listing, downloadItem: DownloadItem) {
        viewModelScope.launch {
            // Uses the same download flag, so the UI shows the install check as download activity.
            _isDownloading.value = true
            try {
                val result = listingRepository.redeemActivationCode(item.id, "")
                // Only a successful response carrying "banned" blocks the install. A failed check
                // goes on to install the file.
                if (result.isSuccess) {
                    val response: ActivationRedeemResponse? = result.getOrNull()
                    if (response?.error == "banned") {
                        _isBanned.value = true
                        _isDownloading.value = false
                        return@launch
                    }
                }
                // The manager installs the already downloaded item. This view model only gates the
                // call.
                InAppDownloadManager.getInstance().installApk(context, downloadItem)
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
            } finally {
                // Runs on every exit, including the banned early return.
                _isDownloading.value = false
            }
        }
    }

    /**
     * Loads all known versions for the currently selected listing, merges repository
     * history with GitHub release assets, and publishes the newest versions first.
     */
    fun loadAllVersions() {
        // Without a listing nothing loads and the loading flag stays untouched.
        val l = _listing.value ?: return
        // An already filled list short-circuits, so a later GitHub release is not picked up by
        // this view model.
        if (_allVersions.value.isNotEmpty()) return

        viewModelScope.launch {
            _isVersionsLoading.value = true
            try {
            // Merge order is repository versions, then the listing's embedded history, then
            // GitHub. Earlier sources win the tag duplicate check below.
            val list = mutableListOf<VersionHistory>()

            // 1. Add stored versions from repository
            list.addAll(listingRepository.getListingVersions(l.id))

            // 2. Add versions from listing.versionHistory (if any)
            list.addAll(l.versionHistory ?: emptyList())

            // 3. Fetch from GitHub
            val repo = l.githubSourceRepo ?: l.githubRepoUrl
            // githubSourceRepo is preferred over githubRepoUrl. With neither set, only the stored
            // versions are listed.
            if (!repo.isNullOrBlank()) {
                val releasesResult = githubReleaseService.getAllReleases(repo)
                // A failed release fetch is skipped silently, and the stored versions are still
                // published.
                if (releasesResult.isSuccess) {
                    val ghReleases = releasesResult.getOrNull() ?: emptyList()
                    ghReleases.forEach { release ->
                        // Skip if tag already exists
                        if (list.any { it.version == release.tagName }) return@forEach
                        
                        release.assets.forEach { asset ->
                            val assetName = asset.name.lowercase()
                            val packageName = l.packageName?.lowercase()
                            // Spaces are removed so the title can match asset names. Example: the
                            // title "My App" becomes "myapp", which matches "myapp-arm64.apk".
                            val titleLowercase = l.title.lowercase().replace(" ", "")
                            
                            // STRICT FILTER: For main app repositories, only show assets matching this app
                            val isMainAppRepo = repo.contains("ValdaRiaData") || repo.contains("ValdaRia")
                            // The strict filter applies only when the repo string contains one of
                            // the two literal names. Then an asset must contain the lowercased
                            // package name or the squeezed title.
                            val shouldSkipStrict = isMainAppRepo && 
                                !((packageName != null && assetName.contains(packageName)) || assetName.contains(titleLowercase))
                            
                            // Only assets ending in .apk or .m3u, compared in lower case, become
                            // versions.
                            if (!shouldSkipStrict && (assetName.endsWith(".apk") || assetName.endsWith(".m3u"))) {
                                val arch = asset.detectArchitecture()
                                // createdAt records when the asset was fetched, not when it was
                                // published on GitHub.
                                val version = VersionHistory(
                                    version = release.tagName,
                                    platform = PlatformType.MOBILE,
                                    architecture = arch,
                                    fileUrl = asset.browserDownloadUrl,
                                    fileHost = FileHost.CUSTOM_URL,
                                    createdAt = System.currentTimeMillis()
                                )
                                // One release with several matching assets yields several entries
                                // with the same tag, one per asset.
                                list.add(version)
                                // Save to repository too
                                listingRepository.addListingVersion(l.id, version)
                            }
                        }
                    }
                }
            }

            // The ordering is left entirely to DescendingVersionComparator.
            _allVersions.value = list.sortedWith(DescendingVersionComparator())
            } catch (e: Exception) {
                // On failure _allVersions stays empty, so a later call tries the whole merge
                // again.
                Log.e("ListingDetailViewModel", "Operation failed")
            } finally {
                // Always clear the loading flag on every exit path.
                _isVersionsLoading.value = false
            }
        }
    }

    /**
     * Defaults to listingId, while review actions pass activeListingId or an explicit target.
     */
    fun loadRatingStats(targetId: String = listingId) {
        viewModelScope.launch {
            // A failed result leaves all stats as they were, without any event.
            val result = reviewRepository.getAverageRating(targetId)
            if (result.isSuccess) {
                // The result is destructured into the average and the review count.
                val (avg, count) = result.getOrThrow()
                _averageRating.value = avg
                _totalReviews.value = count
                // Sync to listing object if we have one
                _listing.value?.let { l ->
                    if (l.id == targetId) {
                        // Only patched when the loaded listing is the target. rating is mirrored
                        // from the average so both fields agree.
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
        // Cancelling first means that after switchActiveListing or a review action, only the new
        // target's reviews feed the shared list and flags.
        reviewsJob?.cancel()
        // Each reviews flow emission also calls loadRatingStats, which launches one more stats
        // request per emission.
        reviewsJob = viewModelScope.launch {
            // Each emission from the review flow replaces the list, recomputes the user's review
            // flag and reloads rating stats, so stats follow every review change until the next
            // loadReviews call replaces this collector.
            reviewRepository.getReviews(targetId).collect { result ->
                // Sets the list and a local average and count until the stats RPC answers.
                ReviewsCollector(this@ListingDetailViewModel, targetId).emit(result)
                // Check if current user has reviewed
                _hasUserReviewed.value = result.any { it.userId == _currentUserId.value }
                // Also load rating stats whenever reviews reload
                loadRatingStats(targetId)
            }
        }
    }

    fun loadSiblingsForCategory(categoryId: String?, currentId: String) {
        // A thin wrapper that runs the suspending loadSiblings in viewModelScope. Its result lands
        // in the sibling list.
        viewModelScope.launch { loadSiblings(categoryId, currentId) }
    }

    fun refreshListing() {
        // Cancels and restarts the listing collector, which runs the bundle resolution again.
        loadListing()
        // Reloads for listingId, the navigation id, even when activeListingId currently points to
        // a bundle or a sibling.
        loadReviews()
        loadRatingStats()
    }

    fun reportListing(reason: String, onFinished: (Boolean) -> Unit) {
        // With no listing loaded the method returns before launching, so onFinished is never
        // called.
        val l = _listing.value ?: return
        viewModelScope.launch {
            try {
                // A signed-out reporter is recorded under a fixed placeholder id instead of
                // failing.
                val userId = authRepository.getCurrentUserId() ?: "unknown"
                // The reporter name prefers the profile username, then the email, then a fixed
                // label.
                val userEmail = authRepository.getCurrentUserEmail() ?: "Kullanıcı"
                
                // --- Insert into DB reports, as the Report the admin side reads (free text → OTHER + message) ---
                postgrest.get("reports").insert(Report(java.util.UUID.randomUUID().toString(), l.id, l.title, userId,
                    _currentUserProfile.value?.username ?: userEmail, ReportReason.OTHER, reason, ReportStatus.OPEN, System.currentTimeMillis()))
                // --- Send report notification ---
                notificationRepository.sendReportNotification(
                    listingId      = l.id,
                    listingTitle   = l.title,
                    isPlaylist     = l.isPlaylistListing(),
                    reason         = reason,
                    reporterId     = userId
                )
                
                // Called only after both the report insert and the notification return. If the
                // notification throws, the report row already exists but the callback receives
                // false.
                onFinished(true)
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
                onFinished(false)
            }
        }
    }

    fun scanListingFile(onComplete: (() -> Unit)? = null) {
        // The variant is taken at call time. A platform change made during the scan does not
        // change which variant gets updated.
        val activeVariant = getActiveVariant()
        // Returns before launching when no listing is loaded, so onComplete is not called in that
        // case.
        val currentListing = _listing.value ?: return
        
        viewModelScope.launch {
            _isScanning.value = true
            try {
                // The variant's hash is preferred and the listing's own hash is the fallback. The
                // same order applies to the URL below.
                var fileHash: String? = activeVariant?.fileHash ?: currentListing.fileHash
                val fileUrl = activeVariant?.fileUrl ?: currentListing.fileUrl

                // No stored hash: compute it from the file itself
                if (fileHash.isNullOrEmpty() && !fileUrl.isNullOrEmpty()) {
                    // The stream is read on the IO dispatcher so the main thread never blocks on
                    // the download.
                    withContext(Dispatchers.IO) {
                        try {
                            val url = java.net.URL(fileUrl)
                            val connection = url.openConnection()
                            // Timeouts are in milliseconds: ten seconds to connect and fifteen
                            // seconds between reads.
                            connection.connectTimeout = 10000
                            connection.readTimeout = 15000
                            // The SHA-256 is built from 8 KiB chunks, so memory use stays the same
                            // whatever the file size.
                            val digest = java.security.MessageDigest.getInstance("SHA-256")
                            connection.getInputStream().use { input ->
                                val buffer = ByteArray(8192)
                                var bytesRead: Int
                                while (input.read(buffer).also { bytesRead = it } != -1) {
                                    digest.update(buffer, 0, bytesRead)
                                }
                            }
                            // Each byte becomes two lowercase hex digits, for example 10 becomes
                            // "0a". The 32-byte digest gives a 64-character string.
                            fileHash = digest.digest().joinToString("") { "%02x".format(it) }
                        } catch (e: Exception) {
                            // A failed hash leaves fileHash null. The lookup below still runs and
                            // the upload path can still follow.
                            Log.e("ListingDetailViewModel", "Operation failed")
                        }
                    }
                }

                val hashValue = fileHash ?: ""
                val reportResult = virusTotalService.getFileReport(hashValue)
                if (reportResult.isSuccess) {
                    val vtResult = reportResult.getOrThrow()
                    // The update applies to the listing as it is now, not to the value read before
                    // the launch.
                    _listing.value?.let { app ->
                        val updatedVariants = if (app.variants.isNotEmpty()) {
                            app.variants.map { variant ->
                                if (variant.platform == activeVariant?.platform && variant.architecture == activeVariant?.architecture) {
                                    variant.copy(virusTotalStatus = vtResult.status, virusTotalScore = vtResult.detectionRatio, fileHash = fileHash)
                                } else variant
                            }
                        } else emptyList()
                        
                        // The top-level scan fields and hash are updated as well, so a listing
                        // without variants shows the result directly.
                        val updatedApp = app.copy(
                            virusTotalStatus = vtResult.status,
                            virusTotalScore = vtResult.detectionRatio,
                            fileHash = fileHash,
                            variants = updatedVariants
                        )
                        // The listing is saved before it is published, and published only if the
                        // write succeeded, so observers only see a state that has been stored.
                        if (listingRepository.updateListing(updatedApp).isSuccess) _listing.value = updatedApp
                        // The details are published even when the listing write failed, so the
                        // dialog can show a result the listing does not store.
                        _virusTotalDetails.value = vtResult
                    }
                }
                
                // The upload runs only when the report lookup failed and a file URL is known. A
                // failed lookup with no URL ends without any new details.
                if (reportResult.isFailure && !fileUrl.isNullOrEmpty()) {
                    // Start upload for scan
                    val fName = "${_listing.value?.title ?: "app"}.apk"
                    val uploadResult = virusTotalService.uploadFile(fileUrl, fName)
                    if (uploadResult.isSuccess) {
                        _listing.value?.let { app ->
                            val updatedVariants = if (app.variants.isNotEmpty()) {
                                app.variants.map { variant ->
                                    if (variant.platform == activeVariant?.platform && variant.architecture == activeVariant?.architecture) {
                                        // The matching variant is marked as under analysis until a
                                        // later scan finds a report.
                                        variant.copy(virusTotalStatus = "unscanned", virusTotalScore = "Analiz Ediliyor...", fileHash = fileHash)
                                    } else variant
                                }
                            } else app.variants
                            
                            // With variants, the top-level scan fields and hash are kept as they
                            // were. Without variants, they carry the pending state instead.
                            val globalStatus = if (app.variants.isEmpty()) "unscanned" else app.virusTotalStatus
                            val updatedApp = app.copy(
                                virusTotalStatus = globalStatus,
                                virusTotalScore = if (app.variants.isEmpty()) "Analiz Ediliyor..." else app.virusTotalScore,
                                fileHash = if (app.variants.isEmpty()) fileHash else app.fileHash,
                                variants = updatedVariants
                            )
                            // The same save-then-publish order as in the lookup path.
                            if (listingRepository.updateListing(updatedApp).isSuccess) _listing.value = updatedApp
                            _virusTotalDetails.value = VirusTotalResult(fileHash = fileHash ?: "", status = "unscanned")
                        }
                    }
                    if (uploadResult.exceptionOrNull() != null) {
                        // A failed upload overrides any earlier details with an error status for
                        // the same hash.
                        _virusTotalDetails.value = VirusTotalResult(fileHash = fileHash ?: "", status = "error")
                    }
                }
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
            } finally {
                _isScanning.value = false
                // onComplete runs after every launched scan, successful or not, and after
                // isScanning has been cleared.
                onComplete?.invoke()
            }
        }
    }

    fun selectPlatform(platform: PlatformType) {
        // The new platform is set first, so the architecture adjustment below compares against it.
        _selectedPlatform.value = platform
        // Platform değişince mimariye uyum sağla
        _listing.value?.let { l ->
            val availableArchs = l.variants
                .filter { it.platform == platform }
                .map { it.architecture }
            // Example: if the platform's variants offer architectures [A, B] and C is selected, A
            // becomes the selection. If the platform has no variants, the selection stays as it
            // is.
            if (availableArchs.isNotEmpty() && _selectedArchitecture.value !in availableArchs) {
                _selectedArchitecture.value = availableArchs.first()
            }
        }
    }

    fun selectArchitecture(arch: ArchitectureType) {
        // No check against the variants happens here. getActiveVariant handles selections that
        // match nothing.
        _selectedArchitecture.value = arch
    }

    fun switchActiveListing(newListingId: String) {
        // Test state is cleared on every call, even when the id does not change.
        _accountTestResult.value = null
        _isTestingAccount.value = false
        // Reloads run only for a different id, so tapping the current sibling again costs no
        // requests.
        if (activeListingId != newListingId) {
            activeListingId = newListingId
            loadReviews(newListingId)
            loadRatingStats(newListingId)
        }
    }

    fun sendMessageToDeveloper(type: String, onFinished: () -> Unit) {
        // Without a listing, the method returns before launching and onFinished is not called.
        val l = _listing.value ?: return
        viewModelScope.launch {
            _isLoading.value = true
            try {
                // Only the exact string "password" selects the activation-password request text.
                // Any other type sends the general contact text.
                val content = if (type == "password") {
                    "Merhaba, ${l.title} isimli uygulamanızın aktivasyon şifresini talep ediyorum."
                } else {
                    "Merhaba, ${l.title} isimli uygulamanız hakkında iletişime geçmek istiyorum."
                }
                // The message goes to the listing owner and is linked to the listing id.
                messageRepository.sendMessage(
                    receiverId = l.ownerId,
                    content = content,
                    listingId = l.id
                )
                // The caller is notified on success here and on failure in the catch block, so a
                // dialog can always close.
                onFinished()
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
                onFinished() // Hata durumunda da geri çağrı çalışır
            } finally {
                // The loading flag is shared with loadListing, so a message in progress shows as
                // page loading.
                _isLoading.value = false
            }
        }
    }

    // ==================== YORUMLAR ====================

    fun submitReview(rating: Int, comment: String, targetListingId: String) {
        // Unlike addReview, nothing checks the rating range, the comment is not trimmed, and the
        // target comes from the caller.
        viewModelScope.launch {
            _isSubmittingReview.value = true
            val result = reviewRepository.addReview(targetListingId, rating, comment)
            if (result.isSuccess) {
                // Success sends the same confirmation message that addReview uses.
                _reviewEvent.emit(Result.success("Yorum eklendi"))
                // Yorumları yenile
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            } else {
                // A failure without an exception still emits a failure, carrying a generic
                // exception.
                _reviewEvent.emit(Result.failure(result.exceptionOrNull() ?: Exception("Yorum eklenemedi")))
            }
            _isSubmittingReview.value = false
        }
    }

// Account testing: checks a listing's stored credentials against its portal or playlist host,
// then publishes the outcome to the state flows.
    fun testAccount(targetListing: Listing? = null) {
        // An explicit target wins, which lets a sibling be tested. Without either a target or a
        // loaded listing, nothing happens.
        val currentListing = targetListing ?: _listing.value ?: return
        viewModelScope.launch {
            // The stored credentials are fetched before the result is cleared, so the old result
            // stays visible during this call.
            val cred = listingCredentialsRepository.get(currentListing.id)
            _isTestingAccount.value = true
            _accountTestResult.value = null
            try {
                // A protocol stored with the credentials is converted through fromLegacy and wins
                // over the listing's own protocol.
                val protocol = cred?.protocol?.let { PlaylistProtocol.fromLegacy(it) } ?: currentListing.playlistProtocol

                // Portal listings are tested by host and MAC address and end here. They never
                // reach the username and password path.
                if (protocol == PlaylistProtocol.STALKER_PORTAL) {
                    // In both branches the listing's public fields win over the stored
                    // credentials.
                    val host = currentListing.playlistHost ?: cred?.portalUrl
                    val mac = currentListing.stalkerMacAddress ?: cred?.macAddress
                    
                    if (host.isNullOrBlank() || mac.isNullOrBlank()) {
                        _accountTestResult.value = "❌ Güvenli portal bilgileri (Portal/MAC) bulunamadı."
                        return@launch
                    }

                    val result = stalkerPortalService.testConnection(
                        host,
                        mac,
                        cred?.serialNumber,
                        cred?.deviceId
                    )
                    result.onSuccess {
                        _accountTestResult.value = "✅ Portal bağlantısı aktif ve içerik doğrulandı."
                    }.onFailure {
                        _accountTestResult.value = "❌ Portal bağlantısı doğrulanamadı."
                    }
                    return@launch
                }

                // These are vars because the fallback below may fill any of them from the file
                // URL.
                var host = currentListing.playlistHost ?: cred?.portalUrl
                var user = currentListing.playlistUsername ?: cred?.username
                var pass = currentListing.playlistPassword ?: cred?.password

                // Fallback extraction on device if any credential is missing
                if (host.isNullOrBlank() || user.isNullOrBlank() || pass.isNullOrBlank()) {
                    if (!currentListing.fileUrl.isNullOrBlank()) {
                        try {
                            val uri = android.net.Uri.parse(currentListing.fileUrl)
                            if (user.isNullOrBlank()) {
                                user = uri.getQueryParameter("username")
                            }
                            if (pass.isNullOrBlank()) {
                                pass = uri.getQueryParameter("password")
                            }
                            if (host.isNullOrBlank()) {
                                // A URL without a scheme is treated as http when the host is
                                // rebuilt.
                                val scheme = uri.scheme ?: "http"
                                val authority = uri.authority
                                if (!authority.isNullOrBlank()) {
                                    host = "$scheme://$authority"
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                // Each of the three values is required. The check runs after the URL fallback.
                if (host.isNullOrBlank() || user.isNullOrBlank() || pass.isNullOrBlank()) {
                    _accountTestResult.value = "❌ Güvenli hesap bilgileri (Kullanıcı adı/Şifre/Host) bulunamadı."
                    return@launch
                }

                // The first attempt uses the host exactly as stored or extracted.
                val primaryUrl = com.valdaria.app.util.IptvAccountUrlBuilder.build(host, user, pass)

                // Make request with fallback
                suspend fun fetch(urlStr: String): String? {
                    // Any failure becomes null, whether a network error or a decode error, so the
                    // caller only checks for null.
                    return runCatching {
                        httpClient.get { url(urlStr) }.readBytes().decodeToString()
                    }.getOrNull()
                }

                // isHttpFallback records whether only the rewritten HTTP address answered.
                var response = fetch(primaryUrl)
                var isHttpFallback = false

                if (response == null) {
                    // The builder keeps a scheme that the host already has, so the HTTP try swaps it.
                    val altUrl = com.valdaria.app.util.IptvAccountUrlBuilder.build(host.trim().replaceFirst("https://", "http://"), user, pass, false)
                    response = fetch(altUrl)
                    if (response != null) {
                        isHttpFallback = true
                    }
                }

                if (response != null) {
                    // The raw text is matched instead of parsed. An account counts as
                    // authenticated only when a user_info key is present and a status field equals
                    // Active.
                    val isAuthed = response.contains("\"user_info\"") && Regex("\"status\"\\s*:\\s*\"Active\"").containsMatchIn(response)
                    if (isAuthed) {
                        // exp_date is accepted both as a quoted string and as a bare number, and
                        // the quoted form is tried first.
                        val expDateMatch = Regex("\"exp_date\"\\s*:\\s*\"(\\d+)\"").find(response)
                            ?: Regex("\"exp_date\"\\s*:\\s*(\\d+)").find(response)

                        // Several key names are tried in order, because panels name the connection
                        // counts differently.
                        val activeConsMatch = Regex("\"active_cons\"\\s*:\\s*\"(\\d+)\"").find(response)
                            ?: Regex("\"active_cons\"\\s*:\\s*(\\d+)").find(response)
                            ?: Regex("\"active_connection\"\\s*:\\s*\"(\\d+)\"").find(response)

                        val maxConsMatch = Regex("\"max_connections\"\\s*:\\s*\"(\\d+)\"").find(response)
                            ?: Regex("\"max_connections\"\\s*:\\s*(\\d+)").find(response)
                            ?: Regex("\"allow_connection\"\\s*:\\s*\"(\\d+)\"").find(response)

                        // A non-numeric or missing value becomes null and takes the unlimited or
                        // unknown label below.
                        val expTimestamp = expDateMatch?.groupValues?.get(1)?.toLongOrNull()
                        val expDateStr = if (expTimestamp != null && expTimestamp > 0) {
                            val sdf = java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault())
                            // Values above 10,000,000,000 are taken as milliseconds, anything else
                            // as seconds. Example: 1,700,000,000 is multiplied by 1000 before
                            // formatting.
                            sdf.format(java.util.Date(if (expTimestamp > 10_000_000_000L) expTimestamp else expTimestamp * 1000))
                        } else {
                            "Sınırsız/Bilinmiyor"
                        }
                        // The counts default to 0 active and 1 maximum when the response omits
                        // them.
                        val activeCons = activeConsMatch?.groupValues?.get(1) ?: "0"
                        val maxCons = maxConsMatch?.groupValues?.get(1) ?: "1"

                        // The warning line appears only when the HTTP retry was the request that
                        // succeeded.
                        val secWarning = if (isHttpFallback) "\n⚠️ Bağlantı HTTP üzerinden (şifresiz) kuruldu." else ""

                        _accountTestResult.value = "✅ Hesap AKTİF$secWarning\n📅 Bitiş Tarihi: $expDateStr\n👥 Bağlantı Limiti: $maxCons (Aktif: $activeCons)"
                    } else {
                        // Covers answers that arrived but lack user_info or an Active status.
                        _accountTestResult.value = "❌ Hesap aktif değil veya doğrulama başarısız."
                    }
                } else {
                    _accountTestResult.value = "❌ Bağlantı kurulamadı. Sunucuya HTTPS veya HTTP ile erişilemedi."
                }

            } catch (e: Exception) {
                // Catches failures such as the URL builder throwing. The message falls back to a
                // fixed text when the exception has none.
                _accountTestResult.value = "⚠️ Bağlantı hatası: ${e.localizedMessage ?: e.message ?: "bilinmeyen hata"}"
            } finally {
                // Runs on every exit, including the early returns in both branches.
                _isTestingAccount.value = false
            }
        }
    }

    // Social Actions

    fun toggleReaction(reviewId: String, reaction: String) {
        viewModelScope.launch {
            try {
                // The reaction is toggled in the repository. The list is then reloaded for
                // activeListingId, whichever listing the review belongs to.
                reviewRepository.toggleReaction(reviewId, reaction)
                loadReviews(activeListingId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateReview(reviewId: String, rating: Int, comment: String, targetListingId: String) {
        viewModelScope.launch {
            // There is no range or blank check here. Both reloads run only on success, and a
            // failure is silent.
            if (reviewRepository.updateReview(reviewId, rating, comment).isSuccess) {
                loadReviews(targetListingId)
                loadRatingStats(targetListingId)
            }
        }
    }

    fun verifyActivationCode(code: String) {
        // Without a loaded listing, the method returns before contacting the repository.
        val currentListing = _listing.value ?: return
        // Read before launching and possibly null. The repository call then receives no user id.
        val currentUid = authRepository.getCurrentUserId()
        viewModelScope.launch {
            // A real code is redeemed here. A success unlocks the listing, and any error leaves
            // the unlock state as it was.
            listingRepository.redeemActivationCode(currentListing.id, code, currentUid)
                .onSuccess { response ->
                    if (response.success) {
                        // A successful code unlocks the listing and clears both the error message
                        // and the password-changed flag.
                        _isUnlocked.value = true
                        _activationError.value = null
                        _isPasswordChanged.value = false
                    } else {
                        // Each error code maps to its own message, and only "banned" also sets the
                        // ban flag. Unknown codes get a generic message.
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
                            _activationError.value = "Bilinmeyen bir hata oluştu."
                        }
                    }
                }.onFailure {
                    // A failed call, as opposed to a rejected code, shows a connection message and
                    // leaves the unlock and ban flags untouched.
                    _activationError.value = "Bağlantı hatası."
                }
        }
    }
}
