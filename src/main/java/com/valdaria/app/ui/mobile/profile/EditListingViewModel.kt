/*
 * Loads one listing by the id held in saved state, checks that the signed-in user owns it or holds
 * the master admin role, and merges it with its stored credentials into one EditListingState
 * exposed through a StateFlow. The UI then calls the setters and toggles, each of which replaces
 * the state with a modified copy. A background collector saves a subset of fields as a draft once
 * changes pause for 600 ms, and that draft is laid over the server values each time the listing
 * loads. Wizard steps run 1 to 5, plus a category step 6 entered only when a filter toggle is on
 * and category metadata exists. Category choices feed both the description rewrite and the filter
 * token, and saving hands the loaded listing to the two-argument saveChanges in a coroutine.
 */
package com.valdaria.app.ui.mobile.profile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.FileHost
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlaylistProtocol
import com.valdaria.app.data.model.UserRole
import com.valdaria.app.data.remote.CatboxServiceImpl
import com.valdaria.app.data.remote.ImgbbServiceImpl
import com.valdaria.app.data.remote.PixeldrainServiceImpl
import com.valdaria.app.data.remote.StalkerPortalService
import com.valdaria.app.data.remote.VirusTotalServiceImpl
import com.valdaria.app.data.repository.SupabaseListingCredentialsRepository
import com.valdaria.app.domain.repository.CategoryRepository
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.UserRepository
import com.valdaria.app.ui.mobile.upload.ArchitectureFileData
import com.valdaria.app.ui.mobile.upload.PlatformUploadData
import com.valdaria.app.util.DirectUrlConverter
import com.valdaria.app.util.M3uParser
import com.valdaria.app.util.PlaylistFilterToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the SavedStateHandle and the services. Several are internal, so other code in the
 * same module that holds this view model can reach them. In the code shown, every state change
 * goes through the single _state flow.
 */
@HiltViewModel
class EditListingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext internal val appContext: Context,
    internal val listingRepository: ListingRepository,
    internal val listingCredentialsRepository: SupabaseListingCredentialsRepository,
    private val categoryRepository: CategoryRepository,
    private val userRepository: UserRepository,
    internal val imgbbService: ImgbbServiceImpl,
    internal val directUrlConverter: DirectUrlConverter,
    internal val catboxService: CatboxServiceImpl,
    internal val pixeldrainService: PixeldrainServiceImpl,
    internal val virusTotalService: VirusTotalServiceImpl,
    internal val stalkerPortalService: StalkerPortalService
) : ViewModel() {

    /**
     * Read once at construction. checkNotNull throws IllegalStateException when the saved state
     * has no listingId, so the view model cannot exist without one. The same id keys both the
     * server lookup and the draft store.
     */
    private val listingId: String = checkNotNull(savedStateHandle["listingId"])
    /**
     * Holds the last listing that passed the owner or admin check. It stays null while loading,
     * after an exception and when access is refused, and saveChanges returns without doing
     * anything while it is null.
     */
    private var currentListing: Listing? = null

    /**
     * Internal rather than private so code in the same module can write state, while the public
     * state property exposes it read-only.
     */
    internal val _state = MutableStateFlow(EditListingState())
    val state: StateFlow<EditListingState> = _state.asStateFlow()

    /**
     * Both coroutines start on viewModelScope. Loading is launched first, and the autosave
     * collector watches every later state change, including those made while loading.
     */
    init {
        loadListing()
        startDraftAutosave()
    }

    private fun startDraftAutosave() {
        viewModelScope.launch {
            // drop(1) skips the value a StateFlow hands a new collector at once, so merely
            // starting the collector writes nothing. debounce(600L) waits until 600 ms pass with
            // no new state, so five keystrokes 100 ms apart give one save. The draft copies only
            // the listed fields from _state.value, so logos, platform variants, Stalker
            // identifiers and the loading and error flags are never drafted.
            _state.drop(1).debounce(600L).collect { _ ->
                EditDraftStore.saveDraft(appContext, listingId, EditDraftStore.Draft(
                    currentStep = _state.value.currentStep,
                    title = _state.value.title,
                    developer = _state.value.developer,
                    description = _state.value.description,
                    version = _state.value.version,
                    activationType = _state.value.activationType,
                    activationCode = _state.value.activationCode,
                    screenshotsBlurred = _state.value.screenshotsBlurred,
                    publisherMode = _state.value.publisherMode,
                    playlistUrl = _state.value.playlistUrl,
                    playlistHost = _state.value.playlistHost,
                    playlistUsername = _state.value.playlistUsername,
                    playlistPassword = _state.value.playlistPassword,
                    playlistSubType = _state.value.playlistSubType,
                    trFilterEnabled = _state.value.trFilterEnabled,
                    adultRemoveEnabled = _state.value.adultRemoveEnabled,
                    categorySelection = _state.value.categorySelection
                ))
            }
        }
    }

    private fun applyDraft() {
        // Returns with no change when no draft is stored for this listing. Otherwise every drafted
        // field replaces its counterpart in a single assignment, so observers see one update.
        val draft = EditDraftStore.getDraft(appContext, listingId) ?: return
        
        _state.value = _state.value.copy(
            currentStep = draft.currentStep,
            title = draft.title,
            developer = draft.developer,
            description = draft.description,
            version = draft.version,
            activationType = draft.activationType,
            activationCode = draft.activationCode,
            screenshotsBlurred = draft.screenshotsBlurred,
            publisherMode = draft.publisherMode,
            playlistUrl = draft.playlistUrl,
            playlistHost = draft.playlistHost,
            playlistUsername = draft.playlistUsername,
            playlistPassword = draft.playlistPassword,
            playlistSubType = draft.playlistSubType,
            trFilterEnabled = draft.trFilterEnabled,
            adultRemoveEnabled = draft.adultRemoveEnabled,
            categorySelection = draft.categorySelection
        )
    }

    private fun loadListing() {
        viewModelScope.launch {
            try {
                // isLoading is set before any suspending lookup so the UI can show progress while
                // the user, credentials and listing are fetched.
                _state.value = _state.value.copy(isLoading = true)
                // Only the first emitted user is used. A null user leaves isAdmin false and also
                // fails the owner check, so a signed-out session never reaches the edit fields.
                val currentUser = userRepository.getCurrentUser().firstOrNull()
                val isAdmin = currentUser?.role == UserRole.MASTERADMIN
                // Credentials are fetched once, before collecting, so every later listing emission
                // reuses this same result.
                val credentials = listingCredentialsRepository.get(listingId)
                // The collect runs for every emission of the listing flow. Each emission rebuilds
                // the whole state from the server value and then reapplies the draft, so unsaved
                // edits to fields outside the draft, such as platform variants, are replaced.
                listingRepository.getListingById(listingId).collect { listing ->
                    if (listing != null && (currentUser != null && listing.ownerId == currentUser.id || isAdmin)) {
                        // && binds tighter than ||, so access needs a listing plus either a
                        // signed-in user whose id matches the owner or the admin flag. An admin
                        // editing someone else's listing also arrives here.
                        currentListing = listing
                        // Only these three types take playlistUrl from fileUrl below. Every other
                        // type starts with an empty playlist URL.
                        val isPlaylist = listing.type == ListingType.M3U || listing.type == ListingType.M3U8 || listing.type == ListingType.M3U_PLUS
                        // Existing files are rebuilt as custom-URL entries that point at their
                        // stored URL, so no upload is pending for them. A missing scan status
                        // becomes "unscanned".
                        fun fileData(url: String, host: FileHost, hash: String?, vt: String?) =
                            ArchitectureFileData(fileUrl = url, customUrl = url, useCustomUrl = true, sha256 = hash, vtStatus = vt ?: "unscanned", fileHost = host)
                        // Variants are grouped per platform. A listing without variants maps its
                        // top-level file to a single MOBILE entry, so togglePlatform's
                        // keep-at-least-one rule always has an entry to keep.
                        val platformVariants = listing.variants.groupBy { it.platform }.mapValues { (_, variants) ->
                            PlatformUploadData(
                                version = variants.first().version,
                                architectureFiles = variants.associate { it.architecture to fileData(it.fileUrl, it.fileHost, it.fileHash, it.virusTotalStatus) },
                                screenshotUrls = variants.first().screenshots
                            )
                        }.ifEmpty {
                            // The grouping above turns variants MOBILE/ARM64, MOBILE/X86 and
                            // TV/UNIVERSAL into two platforms, each taking version and screenshots
                            // from its first variant. If two variants share an architecture,
                            // associate keeps the later one. In this fallback a missing listing
                            // version becomes "1.0", while the form's own version field below gets
                            // an empty string.
                            mapOf(PlatformType.MOBILE to PlatformUploadData(
                                version = listing.version ?: "1.0",
                                architectureFiles = mapOf(ArchitectureType.UNIVERSAL to fileData(listing.fileUrl, listing.fileHost, listing.fileHash, listing.virusTotalStatus))
                            ))
                        }

                        // 1. Base state from Supabase listing
                        var newState = EditListingState(
                            isLoading = false,
                            title = listing.title,
                            developer = listing.ownerName,
                            description = listing.description,
                            version = listing.version ?: "",
                            activationType = listing.activationType,
                            activationCode = listing.staticCode ?: "",
                            screenshotsBlurred = listing.screenshotsBlurred,
                            isMasterAdmin = isAdmin,
                            publisherMode = listing.publisherMode,
                            existingLogoUrl = listing.logoUrl,
                            existingSecondaryLogoUrl = listing.secondaryLogoUrl,
                            secondaryLogoType = listing.secondaryLogoType,
                            platformVariants = platformVariants,
                            listingType = listing.type,
                            playlistUrl = if (isPlaylist) listing.fileUrl else "",
                            playlistHost = listing.playlistHost ?: "",
                            playlistSubType = listing.playlistSubType,
                            playlistProtocol = listing.playlistProtocol,
                            stalkerMacAddress = listing.stalkerMacAddress ?: "",
                            stalkerDeviceId = listing.stalkerDeviceId ?: "",
                            stalkerSerialNumber = listing.stalkerSerialNumber ?: "",
                            expirationDate = listing.expirationDate,
                            // M3U filter toggles from server
                            trFilterEnabled = listing.playlistTrFilter,
                            adultRemoveEnabled = listing.playlistAdultRemove
                        )

                        // Reconstruct M3U metadata from stored description so the Guide Screen
                        // shows existing categories. Strip [TR_FILTER:] token before building metadata.
                        val cleanedDescription = PlaylistFilterToken.stripFromDescription(listing.description)
                        // Category metadata is rebuilt from the stored description text, not from
                        // the playlist itself, so the Guide Screen lists whatever categories that
                        // text last held.
                        newState = newState.copy(m3uMetadata = M3uParser.buildMetadata(cleanedDescription, null))

                        // 2. Load sensitive fields from the credentials repository
                        credentials?.let { sensitive ->
                            newState = newState.copy(
                                playlistProtocol = PlaylistProtocol.fromLegacy(sensitive.protocol),
                                playlistUrl = sensitive.portalUrl ?: newState.playlistUrl,
                                playlistUsername = sensitive.username ?: "",
                                playlistPassword = sensitive.password ?: "",
                                // Stalker identifiers: listing values take precedence
                                stalkerMacAddress = listing.stalkerMacAddress ?: sensitive.macAddress ?: "",
                                stalkerDeviceId = listing.stalkerDeviceId ?: sensitive.deviceId ?: "",
                                stalkerSerialNumber = listing.stalkerSerialNumber ?: sensitive.serialNumber ?: ""
                            )

                            // Seed an all-active selection when none is set yet.
                            if (newState.categorySelection.live.isEmpty() && newState.categorySelection.vod.isEmpty() && newState.categorySelection.series.isEmpty()) {
                                // Within this block a non-null portal URL replaces the playlist
                                // URL, while a missing username or password becomes an empty
                                // string, and the protocol comes from the credentials' legacy
                                // value. The seeding check sees the fresh state's selection
                                // because the draft is applied later, and a drafted selection
                                // replaces this seed afterwards. Listings without stored
                                // credentials skip the seeding.
                                newState = newState.copy(
                                    categorySelection = PlaylistFilterToken.Selection.all(newState.m3uMetadata)
                                )
                            }
                        }

                        // 4. Listings without configuration fields (Stalker excluded) get an
                        //    error message.
                        val hasConfig = newState.playlistUrl.isNotBlank() || newState.playlistHost.isNotBlank() || listing.variants.isNotEmpty()
                        // Stalker listings are exempt. Any other listing with neither a playlist
                        // URL, a host nor variants still loads its fields, but also carries an error.
                        if (listing.playlistProtocol != PlaylistProtocol.STALKER_PORTAL && !hasConfig) {
                            // hasConfig reads newState after the credentials merge, so a portal
                            // URL held only in credentials counts as configuration. The Stalker
                            // exemption checks the listing's own protocol, not the one converted
                            // from credentials.
                            newState = newState.copy(
                                isLoading = false,
                                error = "This listing was created in an older version and does not have full configuration data. Please migrate it from V1 to V3 in Manage Listings before editing."
                            )
                        }

                        // The draft is applied only after the server state is published. A saved
                        // draft therefore overrides title, description, playlist fields, filter
                        // toggles and category selection. Logo, variants and Stalker fields keep
                        // their server values.
                        _state.value = newState
                        // applyDraft reads the state assigned just above, so these two steps must
                        // stay in this order. Swapped, the server values would overwrite the
                        // draft.
                        applyDraft()
                    } else {
                        // A null listing or a non-owner ends up here. A master admin may edit any
                        // listing, so one reaches here only for a missing listing, which gets the
                        // generic message.
                        val msg = if (listing != null && currentUser?.role == UserRole.MASTERADMIN)
                            "Admins cannot edit listings. Please use Admin Control Panel -> Manage Listings -> Edit."
                        else
                            "Unauthorized or listing not found"
                        // Only error and isLoading change here. Fields from an earlier successful
                        // emission stay in state, and currentListing also keeps its earlier value.
                        _state.value = _state.value.copy(
                            isLoading = false,
                            error = msg
                        )
                    }
                }
            } catch (e: Exception) {
                // This covers failures in the user lookup, the credentials fetch or the collect.
                // e.message may be null, leaving error null.
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = e.message
                )
            }
        }
    }

    /**
     * Each plain setter below replaces one field. Because most of these fields are drafted, each
     * call also restarts the 600 ms autosave wait.
     */
    fun updateTitle(newValue: String) {
        _state.value = _state.value.copy(title = newValue)
    }

    fun updateDeveloper(newValue: String) {
        _state.value = _state.value.copy(developer = newValue)
    }

    fun updateDescription(newValue: String) {
        _state.value = _state.value.copy(description = newValue)
    }

    fun updateVersion(newValue: String) {
        _state.value = _state.value.copy(version = newValue)
    }

    /**
     * A code is kept only when the type is "static", and any other type clears it. "none" also
     * turns blurring off. For example, moving from static with code ABC to none gives an empty
     * code and unblurred screenshots, while moving to static keeps both fields unchanged.
     */
    fun updateActivationType(newValue: String) {
        _state.value = _state.value.copy(
            activationType = newValue,
            activationCode = if (newValue != "static") "" else _state.value.activationCode,
            screenshotsBlurred = if (newValue == "none") false else _state.value.screenshotsBlurred
        )
    }

    fun updateActivationCode(newValue: String) {
        _state.value = _state.value.copy(activationCode = newValue)
    }

    fun updateScreenshotsBlurred(newValue: Boolean) {
        _state.value = _state.value.copy(screenshotsBlurred = newValue)
    }

    fun setPublisherMode(mode: String) {
        _state.value = _state.value.copy(publisherMode = mode)
    }

    /**
     * A logo URL and a playlist sub-type exclude each other. Setting the URL drops any picked file
     * and the sub-type, and a non-null setPlaylistSubType does the reverse.
     */
    fun setLogoUrl(url: String) {
        _state.value = _state.value.copy(existingLogoUrl = url, newLogoUri = null, playlistSubType = null)
    }

    fun setLogoUri(uri: Uri?) {
        if (uri != null) {
            // Picking a file keeps existingLogoUrl. At save, the uploaded image URL replaces it.
            _state.value = _state.value.copy(newLogoUri = uri, playlistSubType = null)
        } else {
            // Clearing the picked file leaves the existing URL and the sub-type untouched.
            _state.value = _state.value.copy(newLogoUri = null)
        }
    }

    fun setSecondaryLogoUri(uri: Uri?) {
        // Unlike the main logo, setting or clearing the secondary logo changes no other field.
        _state.value = _state.value.copy(newSecondaryLogoUri = uri)
    }

    /**
     * At least one platform always remains, because removing the last one is ignored. With only
     * MOBILE, toggling MOBILE changes nothing. Toggling TV adds an empty TV entry, and a second TV
     * toggle removes it. Reassigning an unchanged map emits nothing, since StateFlow skips equal
     * values.
     */
    fun togglePlatform(platform: PlatformType) {
        val currentMap = _state.value.platformVariants.toMutableMap()
        if (currentMap.containsKey(platform)) {
            if (currentMap.size > 1) {
                currentMap.remove(platform)
            }
        } else {
            currentMap[platform] = PlatformUploadData()
        }
        _state.value = _state.value.copy(platformVariants = currentMap)
    }

    /**
     * A missing platform is created with just this architecture, so adding an architecture can
     * also add a platform. An architecture that already exists is left alone and keeps its file. A
     * new one starts in custom-URL mode with no URL.
     */
    fun addArchitecture(platform: PlatformType, arch: ArchitectureType) {
        val currentMap = _state.value.platformVariants.toMutableMap()
        val platformData = currentMap[platform] ?: PlatformUploadData()
        val newArchMap = platformData.architectureFiles.toMutableMap()
        if (!newArchMap.containsKey(arch)) {
            newArchMap[arch] = ArchitectureFileData(useCustomUrl = true)
            currentMap[platform] = platformData.copy(architectureFiles = newArchMap)
            _state.value = _state.value.copy(platformVariants = currentMap)
        }
    }

    /**
     * An architecture is removed only while its platform has two or more, so each present platform
     * keeps at least one. A missing platform has none, so nothing changes.
     */
    fun removeArchitecture(platform: PlatformType, arch: ArchitectureType) {
        val currentMap = _state.value.platformVariants.toMutableMap()
        val platformData = currentMap[platform] ?: PlatformUploadData()
        val newArchMap = platformData.architectureFiles.toMutableMap()
        if (newArchMap.size > 1) {
            newArchMap.remove(arch)
            currentMap[platform] = platformData.copy(architectureFiles = newArchMap)
            _state.value = _state.value.copy(platformVariants = currentMap)
        }
    }

    /**
     * Picking a file switches the entry to upload mode and clears any typed URL, and copy keeps
     * the entry's other fields. A missing platform or architecture entry is created here.
     */
    fun setArchitectureFileUri(platform: PlatformType, arch: ArchitectureType, uri: Uri) {
        val currentMap = _state.value.platformVariants.toMutableMap()
        val platformData = currentMap[platform] ?: PlatformUploadData()
        val newArchMap = platformData.architectureFiles.toMutableMap()
        val fileData = newArchMap[arch] ?: ArchitectureFileData()
        newArchMap[arch] = fileData.copy(
            fileUri = uri,
            customUrl = "",
            useCustomUrl = false
        )
        currentMap[platform] = platformData.copy(architectureFiles = newArchMap)
        _state.value = _state.value.copy(platformVariants = currentMap)
    }

    /**
     * Mirror of setArchitectureFileUri: typing a URL drops the picked file. Each keystroke
     * replaces the entry and creates it if absent.
     */
    fun setArchitectureCustomUrl(platform: PlatformType, arch: ArchitectureType, url: String) {
        val currentMap = _state.value.platformVariants.toMutableMap()
        val platformData = currentMap[platform] ?: PlatformUploadData()
        val newArchMap = platformData.architectureFiles.toMutableMap()
        val fileData = newArchMap[arch] ?: ArchitectureFileData()
        newArchMap[arch] = fileData.copy(
            fileUri = null,
            customUrl = url,
            useCustomUrl = true
        )
        currentMap[platform] = platformData.copy(architectureFiles = newArchMap)
        _state.value = _state.value.copy(platformVariants = currentMap)
    }

    fun updatePlaylistProtocol(newValue: PlaylistProtocol) {
        _state.value = _state.value.copy(playlistProtocol = newValue)
    }

    fun updatePlaylistUrl(newValue: String) {
        _state.value = _state.value.copy(playlistUrl = newValue)
    }

    fun updatePlaylistHost(newValue: String) {
        _state.value = _state.value.copy(playlistHost = newValue)
    }

    fun updatePlaylistUsername(newValue: String) {
        _state.value = _state.value.copy(playlistUsername = newValue)
    }

    fun updatePlaylistPassword(newValue: String) {
        _state.value = _state.value.copy(playlistPassword = newValue)
    }

    /**
     * A non-null sub-type clears both the logo URL and the picked logo. Null clears only the
     * sub-type and leaves the logos as they are.
     */
    fun setPlaylistSubType(subType: String?) {
        if (subType != null) {
            _state.value = _state.value.copy(existingLogoUrl = "", newLogoUri = null, playlistSubType = subType)
        } else {
            _state.value = _state.value.copy(playlistSubType = subType)
        }
    }

    fun updateStalkerMacAddress(newValue: String) {
        _state.value = _state.value.copy(stalkerMacAddress = newValue)
    }

    fun updateStalkerDeviceId(newValue: String) {
        _state.value = _state.value.copy(stalkerDeviceId = newValue)
    }

    fun updateStalkerSerialNumber(newValue: String) {
        _state.value = _state.value.copy(stalkerSerialNumber = newValue)
    }

    // -----------------------------------------------------------------------
    // M3U Filter / Accordion 3
    // -----------------------------------------------------------------------

    fun setTrFilterEnabled(enabled: Boolean) {
        // Both toggles are drafted, and either one being on makes isFilterRequested true, which
        // opens the way to step 6.
        _state.value = _state.value.copy(trFilterEnabled = enabled)
    }

    fun setAdultRemoveEnabled(enabled: Boolean) {
        _state.value = _state.value.copy(adultRemoveEnabled = enabled)
    }

    fun isFilterRequested(): Boolean =
        _state.value.trFilterEnabled || _state.value.adultRemoveEnabled

    /**
     * Builds a [PlaylistFilterToken.Token] from the current UI state, respecting the current
     * category selection. Returns null when neither toggle is enabled.
     *
     * When trFilterEnabled is on, only the selected categories are included for each
     * container. When off (adult-only mode), all categories from the M3U metadata are used.
     */
    internal fun buildFilterToken(): PlaylistFilterToken.Token? {
        val state = _state.value
        if (!state.trFilterEnabled && !state.adultRemoveEnabled) return null

        val metadata = state.m3uMetadata
        val sel = state.categorySelection

        // With metadata present, ids follow the metadata's order, and names selected but missing
        // from the metadata are dropped. Live categories A, B, C with selection {C, A, X} give [A,
        // C]. Without metadata the selection itself is used as a list.
        val liveIds = if (state.trFilterEnabled) {
            metadata?.liveCategories?.filter { it in sel.live }
                ?: sel.live.toList()
        } else {
            // Adult-only mode: all categories
            metadata?.liveCategories ?: emptyList()
        }

        // The vod and series lists follow the same rules as live. In adult-only mode with no
        // metadata, all three lists come out empty.
        val vodIds = if (state.trFilterEnabled) {
            metadata?.movieCategories?.filter { it in sel.vod }
                ?: sel.vod.toList()
        } else {
            metadata?.movieCategories ?: emptyList()
        }

        val seriesIds = if (state.trFilterEnabled) {
            metadata?.seriesCategories?.filter { it in sel.series }
                ?: sel.series.toList()
        } else {
            metadata?.seriesCategories ?: emptyList()
        }

        return PlaylistFilterToken.Token(
            tr = state.trFilterEnabled,
            adultRemove = state.adultRemoveEnabled,
            live = liveIds,
            vod = vodIds,
            series = seriesIds
        )
    }

    // -----------------------------------------------------------------------
    // Guide Screen helpers
    // -----------------------------------------------------------------------

    fun hasCategoryMetadata(): Boolean {
        // False when metadata is absent or when its live, movie and series lists are all empty.
        val m = _state.value.m3uMetadata ?: return false
        return m.liveCategories.isNotEmpty() || m.movieCategories.isNotEmpty() || m.seriesCategories.isNotEmpty()
    }

    /**
     * Step 6 is the category step. It is offered only when a filter is on and there are categories
     * to choose from.
     */
    fun canGoTo2B(): Boolean = isFilterRequested() && hasCategoryMetadata()

    fun moveCategoryPage(newPage: Int) {
        // The page is clamped to 0 through 2 and the offset reset to 0, so page 5 becomes 2 and
        // page -1 becomes 0.
        _state.value = _state.value.copy(categoryPage = newPage.coerceIn(0, 2), categoryOffset = 0)
    }

    fun moveCategoryOffset(delta: Int) {
        // Only a lower bound is applied. Offset 3 with delta -5 gives 0, while large positive
        // deltas pass through unchanged.
        val newOffset = (_state.value.categoryOffset + delta).coerceAtLeast(0)
        _state.value = _state.value.copy(categoryOffset = newOffset)
    }

    /**
     * This needs a MOBILE variant with a UNIVERSAL entry. Otherwise it returns without touching
     * isM3uParsing.
     */
    fun analyzeM3u(context: Context) {
        val mobileData = _state.value.platformVariants[PlatformType.MOBILE] ?: return
        val archFile = mobileData.architectureFiles[ArchitectureType.UNIVERSAL] ?: return

        // update applies atomically, so the parsing flag is set and any old error cleared before
        // the background work starts.
        _state.update { it.copy(isM3uParsing = true, error = null) }

        // analyzeM3uSource runs on the IO dispatcher with the entry captured above, so later edits
        // to that entry do not change what this run reads.
        viewModelScope.launch(Dispatchers.IO) {
            analyzeM3uSource(archFile, context)
        }
    }

    fun toggleCategory(container: String, name: String) {
        val current = _state.value.categorySelection
        // The selection returned by toggle replaces the old one. Because categorySelection is
        // drafted, this also restarts the autosave wait.
        _state.value = _state.value.copy(categorySelection = current.toggle(container, name))
    }

    fun saveCategorySelection() {
        val s = _state.value
        // Without metadata there is nothing to rebuild, so the call returns and the wizard stays
        // on its current step.
        val meta = s.m3uMetadata ?: return
        val sel = s.categorySelection
        // With the TR filter on, only selected categories stay, in metadata order. Otherwise every
        // category is kept, matching the adult-only branch of buildFilterToken.
        val filteredLiveIds = if (s.trFilterEnabled) meta.liveCategories.filter { it in sel.live } else meta.liveCategories
        val filteredMovieIds = if (s.trFilterEnabled) meta.movieCategories.filter { it in sel.vod } else meta.movieCategories
        val filteredSeriesIds = if (s.trFilterEnabled) meta.seriesCategories.filter { it in sel.series } else meta.seriesCategories

        val newBody = M3uParser.buildFilteredDescription(meta, filteredLiveIds, filteredMovieIds, filteredSeriesIds)

        // Preserve any user-editable prose above the generated body; only replace the auto-generated tail.
        val manualMarker = meta.formattedDescription
        val cleanedCurrent = PlaylistFilterToken.stripFromDescription(s.description)
        // The filter token is stripped, then the previously generated text is cut from the end.
        // "My notes", a blank line and formattedDescription becomes "My notes", and the result is
        // "My notes", a blank line and the new body. If the description does not end with that
        // text, removeSuffix leaves it whole and the new body is appended after it.
        val manualPart = cleanedCurrent.removeSuffix(manualMarker).trimEnd()
        val combined = if (manualPart.isNotBlank()) "$manualPart\n\n$newBody" else newBody

        // Saving the selection also advances the wizard to step 3 and resets paging, so the next
        // visit starts at page 0, offset 0.
        _state.value = _state.value.copy(description = combined, currentStep = 3, categoryPage = 0, categoryOffset = 0)
    }

    fun dismissError() {
        _state.value = _state.value.copy(error = null)
    }

    // -----------------------------------------------------------------------
    // Wizard navigation
    // -----------------------------------------------------------------------

    fun nextStep() {
        val s = _state.value
        when (s.currentStep) {
            // Forward path: 1 goes to 6 when the category step applies, otherwise to 2. Step 6
            // goes to 2, 2 goes to 3, 3 and 4 step up by one, and 5 is the last step and stays.
            1 -> _state.value = s.copy(currentStep = if (canGoTo2B()) 6 else 2)
            2 -> _state.value = s.copy(currentStep = 3)
            6 -> _state.value = s.copy(currentStep = 2)
            else -> if (s.currentStep < 5) _state.value = s.copy(currentStep = s.currentStep + 1)
        }
    }

    fun prevStep() {
        val s = _state.value
        when (s.currentStep) {
            // Backward path: 6 returns to 1, 3 to 2, and 2 to 6 or 1 depending on canGoTo2B at the
            // moment of the press. Steps 5 and 4 step down by one, and 1 stays.
            6 -> _state.value = s.copy(currentStep = 1)
            3 -> _state.value = s.copy(currentStep = 2)
            2 -> _state.value = s.copy(currentStep = if (canGoTo2B()) 6 else 1)
            else -> if (s.currentStep > 1) _state.value = s.copy(currentStep = s.currentStep - 1)
        }
    }

    // -----------------------------------------------------------------------
    // Save logic
    // -----------------------------------------------------------------------

    fun saveChanges(context: Context) {
        // Returns silently when no authorized listing has loaded. The listing is captured at call
        // time, so a later reload does not change which listing this save uses.
        val listing = currentListing ?: return
        // The two-argument saveChanges runs in viewModelScope, so it is cancelled if the view
        // model is cleared before it finishes.
        viewModelScope.launch { saveChanges(context, listing) }
    }

}
