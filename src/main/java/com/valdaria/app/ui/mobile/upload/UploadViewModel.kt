/*
 * Holds the whole upload wizard in one UploadState flow and changes it only through copies made in
 * _state.update. Form setters are plain copies. File setters go through updateData and updateArch,
 * which write singleUploadData for a null platform and a platformVariants entry otherwise. Two
 * background jobs fill state: fetchGithubReleaseAssets turns a release's APK assets into link
 * entries, and analyzeM3u resolves a playlist source into a lasting URL plus metadata. nextStep
 * and publish share filesMissing. publish uploads images and files, checks each file hash with
 * VirusTotal, inserts one Listing, stores a playlist's access data, and ends by setting
 * publishedId or error.
 */
package com.valdaria.app.ui.mobile.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.FileHost
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.data.model.PlaylistProtocol
import com.valdaria.app.data.remote.CatboxServiceImpl
import com.valdaria.app.data.remote.GitHubReleaseService
import com.valdaria.app.data.remote.ImgbbServiceImpl
import com.valdaria.app.data.remote.PixeldrainServiceImpl
import com.valdaria.app.data.remote.StalkerPortalService
import com.valdaria.app.data.remote.VirusTotalServiceImpl
import com.valdaria.app.data.repository.SupabaseListingCredentialsRepository
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.CategoryRepository
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.UserRepository
import com.valdaria.app.util.DirectUrlConverter
import com.valdaria.app.util.M3uMetadata
import com.valdaria.app.util.M3uParser
import com.valdaria.app.util.PlaylistFilterToken
import com.valdaria.app.util.PlaylistProtocolDetector
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The upload wizard: an app listing (type "apk": files per platform and architecture, uploaded to
 * Catbox or Pixeldrain, or taken from a link or a GitHub release) or a playlist listing (type
 * "m3u": an M3U/Xtream/Stalker source analysed first). publish() writes the listing as PENDING.
 *
 * File methods take a platform; null means the single package shared by every selected platform
 * (singleUploadData), a platform its own package in platformVariants.
 */
@HiltViewModel
class UploadViewModel @Inject constructor(
    private val catboxService: CatboxServiceImpl,
    private val pixeldrainService: PixeldrainServiceImpl,
    private val imgbbService: ImgbbServiceImpl,
    private val virusTotalService: VirusTotalServiceImpl,
    private val listingRepository: ListingRepository,
    private val listingCredentialsRepository: SupabaseListingCredentialsRepository,
    private val categoryRepository: CategoryRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val directUrlConverter: DirectUrlConverter,
    private val stalkerPortalService: StalkerPortalService,
    private val githubReleaseService: GitHubReleaseService,
    private val supabaseClient: SupabaseClient
) : ViewModel() {

    /**
     * Read by the screen for its step counter and by nextStep as the upper bound.
     */
    companion object {
        const val LAST_STEP = 4
    }

    /**
     * The only mutable copy of the state; the screen sees the read-only view below.
     */
    private val _state = MutableStateFlow(UploadState())
    val state: StateFlow<UploadState> = _state.asStateFlow()

    init {
        // The category list follows the listing type: app categories for "apk", playlist ones
        // otherwise.
        @OptIn(ExperimentalCoroutinesApi::class)
        viewModelScope.launch {
            // distinctUntilChanged keeps the category query from restarting on every unrelated
            // state change, and flatMapLatest drops the old type's flow when the type changes. The
            // collect writes state again, but that emission carries the same type and is filtered
            // out.
            _state.map { it.type }.distinctUntilChanged().flatMapLatest { type ->
                if (type == "apk") categoryRepository.getAppCategories() else categoryRepository.getPlaylistCategories()
            }.collect { categories -> _state.update { it.copy(availableCategories = categories) } }
        }
    }

    // ---------------------------------------------------------------------
    // Form fields
    // ---------------------------------------------------------------------

    /** "apk" or "m3u"; a new type starts without a category. */
    fun setType(type: String) = _state.update { it.copy(type = type, selectedCategoryId = "") }
    fun updateTitle(value: String) = _state.update { it.copy(title = value) }
    fun updateDescription(value: String) = _state.update { it.copy(description = value) }
    fun updatePackageName(value: String) = _state.update { it.copy(packageName = value) }
    fun updateDeveloper(value: String) = _state.update { it.copy(developer = value) }
    fun selectCategory(categoryId: String) = _state.update { it.copy(selectedCategoryId = categoryId) }
    fun setPublisherMode(mode: String) = _state.update { it.copy(publisherMode = mode) }
    fun setAnonymous(anonymous: Boolean) = _state.update { it.copy(isAnonymous = anonymous) }

    /** As in editing: the code is kept only for "static", and "none" turns screenshot blur off. */
    fun setActivationType(type: String) = _state.update {
        // Example: switching from static to dynamic clears staticCode; switching to none also
        // forces screenshotsBlurred to false; coming back to static starts with an empty code.
        it.copy(
            activationType = type,
            staticCode = if (type != "static") "" else it.staticCode,
            screenshotsBlurred = if (type == "none") false else it.screenshotsBlurred
        )
    }
    fun setStaticCode(code: String) = _state.update { it.copy(staticCode = code) }
    fun setScreenshotsBlurred(blurred: Boolean) = _state.update { it.copy(screenshotsBlurred = blurred) }

    /** A picked logo replaces a logo URL, and either replaces the playlist sub-type's logo. */
    fun setLogoUri(uri: Uri?) = _state.update { it.copy(logoUri = uri, logoUrl = null) }
    fun setLogoUrl(url: String) = _state.update { it.copy(logoUrl = url, logoUri = null) }
    /**
     * Independent of the main logo setters, so setting one never clears the other.
     */
    fun setSecondaryLogoUri(uri: Uri?) = _state.update { it.copy(secondaryLogoUri = uri) }
    fun setPlaylistSubType(subType: String) = _state.update { it.copy(playlistSubType = subType) }

    fun setStalkerMacAddress(value: String) = _state.update { it.copy(stalkerMacAddress = value) }
    fun setStalkerSerialNumber(value: String) = _state.update { it.copy(stalkerSerialNumber = value) }
    fun setStalkerDeviceId(value: String) = _state.update { it.copy(stalkerDeviceId = value) }

    fun setTrFilterEnabled(enabled: Boolean) = _state.update { it.copy(trFilterEnabled = enabled) }
    fun setAdultRemoveEnabled(enabled: Boolean) = _state.update { it.copy(adultRemoveEnabled = enabled) }
    fun toggleCategory(container: String, name: String) =
        _state.update { it.copy(categorySelection = it.categorySelection.toggle(container, name)) }
    /**
     * The page is clamped to 0..2, so 5 becomes 2, and any page change resets the offset to 0.
     */
    fun moveCategoryPage(newPage: Int) = _state.update { it.copy(categoryPage = newPage.coerceIn(0, 2), categoryOffset = 0) }
    /**
     * The offset never drops below 0: offset 3 with delta -5 gives 0. No upper bound is applied
     * here.
     */
    fun moveCategoryOffset(delta: Int) = _state.update { it.copy(categoryOffset = (it.categoryOffset + delta).coerceAtLeast(0)) }

    /**
     * Errors stay in state until this call or until a later action replaces them.
     */
    fun dismissError() = _state.update { it.copy(error = null) }

    // ---------------------------------------------------------------------
    // Platforms, architectures and files
    // ---------------------------------------------------------------------

    /** "single" (one package for every platform) or "separate" (one per platform). */
    fun setPackageStructure(structure: String) = _state.update { it.copy(packageStructure = structure) }

    /** The last selected platform cannot be removed; a new one starts with empty upload data. */
    fun togglePlatform(platform: PlatformType) = _state.update { s ->
        if (platform in s.selectedPlatforms) {
            // With no platform selected, packages() would be empty and filesMissing would find
            // nothing missing. Keeping the last platform avoids that.
            if (s.selectedPlatforms.size == 1) s
            else s.copy(selectedPlatforms = s.selectedPlatforms - platform, platformVariants = s.platformVariants - platform)
        } else {
            // Adding a platform gives it fresh data; removing one drops its entry. Re-adding a
            // platform therefore starts without its earlier files and version.
            s.copy(selectedPlatforms = s.selectedPlatforms + platform, platformVariants = s.platformVariants + (platform to PlatformUploadData()))
        }
    }

    /** "universal" keeps one UNIVERSAL file; "split" asks for ARM64 and ARMV7 files. */
    fun setArchitectureStructure(structure: String) {
        // Any value other than "universal" yields ARM64 and ARMV7.
        val archs = if (structure == "universal") listOf(ArchitectureType.UNIVERSAL) else listOf(ArchitectureType.ARM64, ArchitectureType.ARMV7)
        _state.update { it.copy(architectureStructure = structure) }
        // Applies to singleUploadData only. Data for an architecture that stays is kept and the
        // others are dropped: going from universal to split discards the UNIVERSAL entry and
        // creates empty ARM64 and ARMV7 entries.
        updateData(null) { data -> data.copy(architectureFiles = archs.associateWith { data.architectureFiles[it] ?: ArchitectureFileData() }) }
    }

    /** An existing entry is left untouched. */
    fun addArchitecture(platform: PlatformType?, arch: ArchitectureType) = updateData(platform) { data ->
        if (arch in data.architectureFiles) data else data.copy(architectureFiles = data.architectureFiles + (arch to ArchitectureFileData()))
    }

    /** The last architecture of a package cannot be removed. */
    fun removeArchitecture(platform: PlatformType?, arch: ArchitectureType) = updateData(platform) { data ->
        if (data.architectureFiles.size > 1) data.copy(architectureFiles = data.architectureFiles - arch) else data
    }

    /** A file and a custom URL exclude each other. */
    fun setArchitectureFileUri(platform: PlatformType?, arch: ArchitectureType, uri: Uri) =
        updateArch(platform, arch) { it.copy(fileUri = uri, customUrl = "", useCustomUrl = false, sha256 = null, vtStatus = "unscanned") }

    /**
     * Choosing a link clears a picked file. fileHost, sha256 and vtStatus keep their previous
     * values.
     */
    fun setArchitectureCustomUrl(platform: PlatformType?, arch: ArchitectureType, url: String) =
        updateArch(platform, arch) { it.copy(fileUri = null, customUrl = url, useCustomUrl = true) }

    /** Where picked files go: FileHost.CATBOX or FileHost.PIXELDRAIN. */
    fun setUploadHost(host: FileHost) = _state.update { s ->
        fun PlatformUploadData.withHost() = copy(architectureFiles = architectureFiles.mapValues { it.value.copy(fileHost = host) })
        // Only entries that exist now get the host. ArchitectureFileData created afterwards
        // through updateArch keeps its own default.
        s.copy(singleUploadData = s.singleUploadData.withHost(), platformVariants = s.platformVariants.mapValues { it.value.withHost() })
    }

    fun setVersion(platform: PlatformType?, version: String) = updateData(platform) { it.copy(version = version) }

    /**
     * New uris are appended after those already held.
     */
    fun addScreenshots(platform: PlatformType?, uris: List<Uri>) = updateData(platform) { it.copy(screenshots = it.screenshots + uris) }

    fun removePlatformScreenshot(platform: PlatformType, uri: Uri) = updateData(platform) { it.copy(screenshots = it.screenshots - uri) }

    fun removeSinglePlatformScreenshot(uri: Uri) = updateData(null) { it.copy(screenshots = it.screenshots - uri) }

    /**
     * The one writer for package data. A null platform rewrites singleUploadData and copies its
     * architecture keys into selectedArchitectures. A platform rewrites its platformVariants
     * entry, creating it from defaults when absent, even for a platform not in selectedPlatforms;
     * analyzeM3u relies on this for MOBILE.
     */
    private fun updateData(platform: PlatformType?, transform: (PlatformUploadData) -> PlatformUploadData) = _state.update { s ->
        if (platform == null) {
            val data = transform(s.singleUploadData)
            s.copy(singleUploadData = data, selectedArchitectures = data.architectureFiles.keys)
        } else {
            s.copy(platformVariants = s.platformVariants + (platform to transform(s.platformVariants[platform] ?: PlatformUploadData())))
        }
    }

    /**
     * Creates the architecture entry from defaults when it is missing, so setting a link on an
     * absent architecture adds it to the package.
     */
    private fun updateArch(platform: PlatformType?, arch: ArchitectureType, transform: (ArchitectureFileData) -> ArchitectureFileData) =
        updateData(platform) { data ->
            data.copy(architectureFiles = data.architectureFiles + (arch to transform(data.architectureFiles[arch] ?: ArchitectureFileData())))
        }

    // ---------------------------------------------------------------------
    // GitHub release
    // ---------------------------------------------------------------------

    fun setGithubFetchUrl(url: String) = _state.update { it.copy(githubFetchUrl = url, githubFetchError = null) }

    /**
     * Takes the latest release of the repository: each APK asset becomes the download link of the
     * architecture its name shows, in the single package or the mobile one.
     */
    fun fetchGithubReleaseAssets() {
        // Trimmed so a pasted link with surrounding spaces still passes the prefix check.
        val url = _state.value.githubFetchUrl.trim()
        // A blank link does nothing and sets no error.
        if (url.isBlank()) return
        // Only these two https prefixes are accepted. Anything else sets an error and makes no
        // request.
        if (!url.startsWith("https://github.com/") && !url.startsWith("https://api.github.com/")) {
            _state.update { it.copy(githubFetchError = "Sadece github.com uzantılı linkler kabul edilir.") }
            return
        }
        // Set before launching, so the screen's button disables at once and fetches do not
        // overlap.
        _state.update { it.copy(isFetchingGithub = true, githubFetchError = null) }
        viewModelScope.launch {
            githubReleaseService.getLatestRelease(url).onSuccess { release ->
                val apks = release.assets.filter { it.name.endsWith(".apk") }
                if (apks.isEmpty()) {
                    // The release is stored even when it has no APK, so publish will still send
                    // githubRepoUrl.
                    _state.update { it.copy(isFetchingGithub = false, githubRelease = release, githubFetchError = "Sürümde APK bulunamadı.") }
                    return@onSuccess
                }
                // The target package is chosen when the result arrives, using the structure
                // selected at that moment.
                val target = if (_state.value.packageStructure == "single") null else PlatformType.MOBILE
                // Replaces the package's whole architecture map and sets the version to the
                // release tag. Earlier files and links are dropped. If detectArchitecture maps two
                // assets to the same type, only the later one stays, because associate keeps the
                // last value per key.
                updateData(target) { data ->
                    data.copy(
                        version = release.tagName,
                        architectureFiles = apks.associate { asset ->
                            asset.detectArchitecture() to ArchitectureFileData(customUrl = asset.browserDownloadUrl, useCustomUrl = true, fileHost = FileHost.GITHUB)
                        }
                    )
                }
                // Cleared only after the package data is written, so the button re-enables with
                // the new links already in state.
                _state.update { it.copy(isFetchingGithub = false, githubRelease = release) }
            }.onFailure { e ->
                _state.update { it.copy(isFetchingGithub = false, githubFetchError = "Hata: ${e.message}") }
            }
        }
    }

    // ---------------------------------------------------------------------
    // Playlist analysis (the same steps as editing a playlist)
    // ---------------------------------------------------------------------

    /**
     * Reads the playlist source, the mobile UNIVERSAL entry: a link (M3U, Xtream or Stalker
     * portal, as PlaylistProtocolDetector tells) or a picked file, which goes to Pixeldrain for a
     * lasting URL. The metadata fills the description, the TR category selection and the expiry.
     */
    fun analyzeM3u(context: Context) {
        // Returns silently when the MOBILE/UNIVERSAL entry does not exist yet, that is, when
        // nothing has been typed or picked.
        val source = _state.value.platformVariants[PlatformType.MOBILE]?.architectureFiles?.get(ArchitectureType.UNIVERSAL) ?: return
        _state.update { it.copy(isM3uParsing = true, error = null) }
        // Runs on the IO dispatcher because the file reading and network calls below run inline.
        // State changes still go through the atomic update.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // host, user and pass are set only for Stalker (host) and Xtream (all three).
                // Plain M3U links and files leave them null, and the state then keeps its earlier
                // values.
                var host: String? = null
                var user: String? = null
                var pass: String? = null
                val playlistUrl: String
                val metadata: M3uMetadata?
                if (source.useCustomUrl) {
                    if (source.customUrl.isBlank()) throw Exception("M3U URL adresi boş!")
                    // The converter returns a pair; only the converted URL is used here.
                    val url = directUrlConverter.convert(source.customUrl).first
                    val protocol = PlaylistProtocolDetector.detect(url)
                    // Stored before any network call, so the detected protocol stays in state even
                    // if the fetch below fails.
                    _state.update { it.copy(playlistProtocol = protocol) }
                    if (protocol == PlaylistProtocol.STALKER_PORTAL) {
                        val s = _state.value
                        // The MAC address is required. Serial number and device id are optional,
                        // and blank values become null.
                        if (s.stalkerMacAddress.isBlank()) throw Exception("Stalker portal için MAC adresi girin")
                        val stalker = stalkerPortalService.fetchPlaylist(
                            portalUrl = url,
                            macAddress = s.stalkerMacAddress.trim(),
                            serialNumber = s.stalkerSerialNumber.trim().ifBlank { null },
                            deviceId = s.stalkerDeviceId.trim().ifBlank { null },
                        ).getOrThrow()
                        // The portal's M3U text is parsed, and then the text itself is uploaded to
                        // Pixeldrain, so the listing points to a fixed file instead of the portal.
                        metadata = M3uParser.parseLines(stalker.m3u.lineSequence(), url)
                        host = stalker.endpoint
                        _state.update { it.copy(uploadProgress = "Stalker playlist'i kalıcı URL'ye dönüştürülüyor...") }
                        // The millisecond timestamp keeps upload names from repeating between
                        // runs.
                        playlistUrl = pixeldrainService.uploadFile(stalker.m3u.toByteArray(), "stalker_playlist_${System.currentTimeMillis()}.m3u")
                            .getOrThrow().direct_url ?: throw Exception("Stalker playlist URL'si alınamadı")
                    } else {
                        if (protocol == PlaylistProtocol.XTREAM) {
                            // When extraction returns null, the three credentials stay null.
                            PlaylistProtocolDetector.extractXtreamCredentials(url)?.let { host = it.host; user = it.username; pass = it.password }
                        }
                        // An M3U or Xtream link is parsed directly and kept, after conversion, as
                        // the playlist URL.
                        metadata = M3uParser.parse(url, null)
                        playlistUrl = url
                    }
                } else {
                    val uri = source.fileUri ?: throw Exception("Lütfen bir M3U dosyası seçin!")
                    // The whole file is read into memory. A null stream becomes an error rather
                    // than an empty playlist.
                    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw Exception("Dosya açılamadı")
                    // The bytes are decoded as UTF-8 whatever encoding the file uses.
                    metadata = M3uParser.parseLines(String(bytes, Charsets.UTF_8).lineSequence())
                    _state.update { it.copy(uploadProgress = "Pixeldrain'e Kalıcı URL İçin Yükleniyor...") }
                    playlistUrl = pixeldrainService.uploadFile(bytes, "playlist_${System.currentTimeMillis()}.m3u")
                        .getOrThrow().direct_url ?: throw Exception("Pixeldrain URL alınamadı")
                }
                // Null metadata means no valid entry was found; this lands in the catch below with
                // the other errors.
                if (metadata == null) throw Exception("M3U listesinde geçerli kayıt bulunamadı.")

                // Writing the resolved URL back switches the slot to link mode and clears fileUri.
                // A picked file is thus replaced by its Pixeldrain URL, which is what publish
                // later reads.
                setArchitectureCustomUrl(PlatformType.MOBILE, ArchitectureType.UNIVERSAL, playlistUrl)
                // Only a blank title is filled: the Xtream username plus " Playlist", or a fixed
                // default. The description is cut at its marker text, and the new
                // formattedDescription is appended after a blank line. Expiry example: 30 days
                // gives now + 30 × 86,400,000 ms = now + 2,592,000,000 ms; null days clears the
                // date.
                _state.update { s ->
                    s.copy(
                        title = s.title.ifBlank { user?.let { "$it Playlist" } ?: "Yeni Playlist" },
                        description = s.description.substringBefore("⏳ Kalan Gün").trimEnd()
                            .let { base -> if (base.isNotBlank()) "$base\n\n${metadata.formattedDescription}" else metadata.formattedDescription },
                        playlistHost = host ?: s.playlistHost,
                        playlistUsername = user ?: s.playlistUsername,
                        playlistPassword = pass ?: s.playlistPassword,
                        expirationDate = metadata.expirationDays?.let { System.currentTimeMillis() + it * 86_400_000L },
                        // An empty selection starts with the Turkish categories.
                        categorySelection = if (s.categorySelection.isEmpty) PlaylistFilterToken.Selection(
                            metadata.liveCategories.filter { M3uParser.isTrCategoryName(it) }.toSet(),
                            metadata.movieCategories.filter { M3uParser.isTrCategoryName(it) }.toSet(),
                            metadata.seriesCategories.filter { M3uParser.isTrCategoryName(it) }.toSet()
                        ) else s.categorySelection,
                        m3uMetadata = metadata,
                        isM3uParsing = false,
                        uploadProgress = ""
                    )
                }
            } catch (e: Exception) {
                // Clears the spinner and progress text. Earlier writes such as playlistProtocol
                // stay.
                _state.update { it.copy(isM3uParsing = false, uploadProgress = "", error = "M3U İşleme Hatası: ${e.message}") }
            }
        }
    }

    // ---------------------------------------------------------------------
    // Wizard navigation
    // ---------------------------------------------------------------------

    /** Moves on when the current step is complete; otherwise shows what is missing. */
    fun nextStep() {
        val s = _state.value
        val missing = when (s.currentStep) {
            // The title is checked before the category, so only the first missing item is
            // reported.
            1 -> if (s.title.isBlank()) "Lütfen bir başlık girin." else if (s.selectedCategoryId.isBlank()) "Lütfen bir kategori seçin." else null
            // Only step 2 checks files; step 3 and later have no checks here.
            2 -> filesMissing(s)
            else -> null
        }
        // An error leaves the step unchanged. On the last step with nothing missing, the call does
        // nothing.
        if (missing != null) _state.update { it.copy(error = missing) }
        else if (s.currentStep < LAST_STEP) _state.update { it.copy(currentStep = it.currentStep + 1, error = null) }
    }

    /**
     * Stops at step 1 and clears any error shown.
     */
    fun prevStep() = _state.update { if (it.currentStep > 1) it.copy(currentStep = it.currentStep - 1, error = null) else it }

    /**
     * Single mode maps every selected platform to the same singleUploadData: two selected
     * platforms give two keys with one shared value. Separate mode uses defaults for missing
     * entries.
     */
    private fun packages(s: UploadState): Map<PlatformType, PlatformUploadData> =
        if (s.packageStructure == "single") s.selectedPlatforms.associateWith { s.singleUploadData }
        else s.selectedPlatforms.associateWith { s.platformVariants[it] ?: PlatformUploadData() }

    /**
     * A playlist needs only a finished analysis. For apps, every package needs at least one entry
     * with a picked file, or a non-blank link in link mode. A package whose only entry is in link
     * mode with a blank URL counts as missing.
     */
    private fun filesMissing(s: UploadState): String? = when {
        s.type == "m3u" -> if (s.m3uMetadata == null) "Önce M3U listesini analiz edin." else null
        packages(s).values.any { data -> data.architectureFiles.values.none { it.fileUri != null || (it.useCustomUrl && it.customUrl.isNotBlank()) } } ->
            "Her platform için bir dosya veya bağlantı ekleyin."
        else -> null
    }

    // ---------------------------------------------------------------------
    // Publish
    // ---------------------------------------------------------------------

    /**
     * Uploads the logos, screenshots and files, asks VirusTotal about each file, then inserts the
     * listing as PENDING (and, for a playlist, its access data). publishedId is set on success.
     */
    fun publish(context: Context) {
        val s = _state.value
        // A second call during an upload is ignored.
        if (s.isUploading) return
        // The same checks as steps 1 and 2, in the same order, so publish stays guarded even when
        // it is reached without nextStep.
        val missing = (if (s.title.isBlank()) "Lütfen bir başlık girin." else null)
            ?: (if (s.selectedCategoryId.isBlank()) "Lütfen bir kategori seçin." else null)
            ?: filesMissing(s)
        if (missing != null) {
            _state.update { it.copy(error = missing) }
            return
        }
        val isPlaylist = s.type == "m3u"
        // Set synchronously before the coroutine starts, so the isUploading guard stops a double
        // tap.
        _state.update { it.copy(isUploading = true, error = null, uploadProgress = "Yükleme hazırlanıyor...") }
        viewModelScope.launch {
            try {
                val userId = authRepository.getCurrentUserId()
                // Both a user id and a current access token are needed; otherwise the error
                // appears before anything is uploaded.
                if (userId == null || supabaseClient.auth.currentAccessTokenOrNull() == null) {
                    throw Exception("Oturum süresi dolmuş. Lütfen tekrar giriş yapın.")
                }

                progress("Görseller yükleniyor...")
                // A picked logo is uploaded; otherwise the stored URL is used, and failing that an
                // empty string.
                val logoUrl = s.logoUri?.let { uploadImage(context, it, "logo.png") } ?: s.logoUrl.orEmpty()
                val secondaryLogoUrl = s.secondaryLogoUri?.let { uploadImage(context, it, "sec_logo.png") } ?: s.secondaryLogoUrl

                val variants = mutableListOf<PlatformVariant>()
                val playlistUrl: String
                if (isPlaylist) {
                    // For playlists this is the URL analyzeM3u wrote into customUrl. No files are
                    // uploaded, and variants stays empty.
                    playlistUrl = s.platformVariants[PlatformType.MOBILE]?.architectureFiles?.get(ArchitectureType.UNIVERSAL)?.customUrl.orEmpty()
                } else {
                    playlistUrl = ""
                    // One upload (and scan) per picked file or link, so a single package shared by
                    // several platforms goes up once.
                    val uploaded = mutableMapOf<Any, PlatformVariant>()
                    // Each screenshot uri is uploaded once, even when it appears in several
                    // packages.
                    val screenshotUrls = mutableMapOf<Uri, String>()
                    for ((platform, data) in packages(s)) {
                        // The package's screenshots are the uploaded URLs of its picked images,
                        // followed by its existing screenshotUrls.
                        val shots = data.screenshots.map { uri ->
                            screenshotUrls.getOrPut(uri) { uploadImage(context, uri, "screenshot.png") }
                        } + data.screenshotUrls
                        for ((arch, file) in data.architectureFiles) {
                            // A picked file wins over a link, and an entry with neither is
                            // skipped. The cache is keyed by uri or link string, so in single mode
                            // with two platforms the second platform reuses the first one's upload
                            // and scan result.
                            val base = file.fileUri?.let { uri -> uploaded.getOrPut(uri) { uploadFile(context, uri, file, s.title, arch) } }
                                ?: (if (file.useCustomUrl && file.customUrl.isNotBlank()) uploaded.getOrPut(file.customUrl) { linkVariant(file) } else continue)
                            // Platform and architecture are always set here, whatever uploadFile
                            // or linkVariant returned. A blank version becomes "1.0".
                            variants += base.copy(platform = platform, architecture = arch, version = data.version.ifBlank { "1.0" }, screenshots = shots)
                        }
                    }
                }

                // The first variant supplies the listing's top-level file, hash and scan fields.
                // It is null for playlists.
                val first = variants.firstOrNull()
                val meta = s.m3uMetadata
                // A token is built only for a playlist with metadata and at least one filter
                // switched on.
                val filterToken = if (isPlaylist && meta != null && (s.trFilterEnabled || s.adultRemoveEnabled)) {
                    // With the TR filter off, every category is kept (adult-only mode).
                    fun kept(all: List<String>, sel: Set<String>) = if (s.trFilterEnabled) all.filter { it in sel } else all
                    // Example: with the TR filter on, live categories [A, B, C] and selection {A,
                    // C} give live [A, C]. With it off, all three are kept.
                    PlaylistFilterToken.Token(
                        tr = s.trFilterEnabled,
                        adultRemove = s.adultRemoveEnabled,
                        live = kept(meta.liveCategories, s.categorySelection.live),
                        vod = kept(meta.movieCategories, s.categorySelection.vod),
                        series = kept(meta.seriesCategories, s.categorySelection.series)
                    )
                } else null
                val category = s.availableCategories.firstOrNull { it.id == s.selectedCategoryId }
                // Only the first profile emission is read. Its username is used when the developer
                // field is blank.
                val profile = userRepository.getCurrentUser().firstOrNull()
                val now = System.currentTimeMillis()
                // A playlist's fileHost comes from converting playlistUrl. With no variant, an app
                // falls back to CATBOX and version "1.0". staticCode is kept only for static
                // access, githubRepoUrl only after a fetched release, and fileSize only when it is
                // positive.
                val listing = Listing(
                    id = UUID.randomUUID().toString(),
                    ownerId = userId,
                    ownerName = s.developer.trim().ifBlank { profile?.username ?: "" },
                    categoryId = s.selectedCategoryId,
                    categoryName = category?.name ?: "",
                    type = if (isPlaylist) ListingType.M3U else ListingType.APK,
                    title = s.title.trim(),
                    packageName = s.packageName.trim().ifBlank { null },
                    description = PlaylistFilterToken.stripFromDescription(s.description).trim(),
                    logoUrl = logoUrl,
                    screenshots = first?.screenshots ?: emptyList(),
                    fileHost = if (isPlaylist) directUrlConverter.convert(playlistUrl).second else first?.fileHost ?: FileHost.CATBOX,
                    fileUrl = if (isPlaylist) playlistUrl else first?.fileUrl ?: "",
                    activationType = s.activationType,
                    staticCode = if (s.activationType == "static") s.staticCode.trim().ifEmpty { null } else null,
                    screenshotsBlurred = s.screenshotsBlurred,
                    status = ListingStatus.PENDING,
                    version = first?.version ?: "1.0",
                    virusTotalScore = first?.virusTotalScore,
                    virusTotalStatus = first?.virusTotalStatus,
                    fileHash = first?.fileHash,
                    variants = variants,
                    logoType = s.logoType,
                    secondaryLogoUrl = secondaryLogoUrl,
                    secondaryLogoType = s.secondaryLogoType,
                    playlistSubType = if (isPlaylist) s.playlistSubType else null,
                    playlistProtocol = s.playlistProtocol,
                    playlistFilterToken = filterToken?.let { PlaylistFilterToken.encode(it) },
                    playlistTrFilter = filterToken?.tr ?: false,
                    playlistAdultRemove = filterToken?.adultRemove ?: false,
                    expirationDate = s.expirationDate,
                    playlistHost = s.playlistHost,
                    githubRepoUrl = s.githubFetchUrl.trim().takeIf { s.githubRelease != null },
                    publisherMode = s.publisherMode,
                    fileSize = first?.fileSize?.takeIf { it > 0 },
                    isAnonymous = s.isAnonymous,
                    createdAt = now,
                    updatedAt = now
                )

                progress("İçerik kaydediliyor...")
                // The id returned by createListing, not the UUID built above, is used for
                // credentials and publishedId.
                val id = listingRepository.createListing(listing).getOrThrow()
                if (isPlaylist) {
                    // The portal URL is the playlist URL for M3U_URL and the stored host
                    // otherwise, and blank values become null. The listing is already inserted at
                    // this point; a failure here shows up only as the error.
                    listingCredentialsRepository.upsert(
                        listingId = id,
                        protocol = s.playlistProtocol,
                        portalUrl = (if (s.playlistProtocol == PlaylistProtocol.M3U_URL) playlistUrl else s.playlistHost)?.ifBlank { null },
                        username = s.playlistUsername?.ifBlank { null },
                        password = s.playlistPassword?.ifBlank { null },
                        macAddress = s.stalkerMacAddress.trim().ifBlank { null },
                        serialNumber = s.stalkerSerialNumber.trim().ifBlank { null },
                        deviceId = s.stalkerDeviceId.trim().ifBlank { null },
                        updatedBy = userId
                    ).getOrElse { throw Exception("Playlist erişim bilgileri kaydedilemedi: ${it.message}") }
                }
                // Setting publishedId makes the screen navigate back.
                _state.update { it.copy(isUploading = false, isScanning = false, uploadProgress = "", publishedId = id) }
            } catch (e: Exception) {
                // The exception message is shown, with a fixed fallback text when it has none.
                // isScanning, set inside scan, is reset here as well.
                _state.update { it.copy(isUploading = false, isScanning = false, uploadProgress = "", error = e.message ?: "Yükleme başarısız") }
            }
        }
    }

    /**
     * Overwrites, rather than appends to, the one progress line the screen shows.
     */
    private fun progress(text: String) = _state.update { it.copy(uploadProgress = text) }

    /** Imgbb first; Pixeldrain when Imgbb fails. */
    private suspend fun uploadImage(context: Context, uri: Uri, name: String): String {
        // The whole image is read into memory before either upload.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw Exception("Görsel okunamadı")
        // An Imgbb failure is swallowed and Pixeldrain is tried. A Pixeldrain failure, or a null
        // direct_url, throws.
        return imgbbService.uploadImage(bytes, name).getOrNull()
            ?: pixeldrainService.uploadFile(bytes, name).getOrElse { throw Exception("Görsel yüklenemedi: ${it.message}") }.direct_url
            ?: throw Exception("Pixeldrain URL alınamadı")
    }

    /** Uploads a picked file to its host, with its SHA-256, size and VirusTotal status. */
    private suspend fun uploadFile(context: Context, uri: Uri, file: ArchitectureFileData, title: String, arch: ArchitectureType): PlatformVariant {
        // Reading runs on IO and hashing on Default, so neither blocks the main thread.
        val bytes = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } } ?: throw Exception("Dosya okunamadı")
        // Each byte becomes two lowercase hex digits, so the SHA-256 hash is a 64-character
        // string.
        val sha256 = withContext(Dispatchers.Default) { MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) } }
        // The display name comes from the content provider. Otherwise it is built from title and
        // architecture, for example "Demo" with ARM64 gives Demo_arm64.apk.
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { c -> if (c.moveToFirst()) c.getString(0) else null } ?: "${title}_${arch.name.lowercase()}.apk"
        // p × 100 is truncated, so 0.457 shows as 45.
        val onProgress = { p: Float -> progress("$name yükleniyor... %${(p * 100).toInt()}") }
        progress("$name yükleniyor...")
        // Only PIXELDRAIN goes to Pixeldrain; every other fileHost value uploads to Catbox.
        val url = if (file.fileHost == FileHost.PIXELDRAIN) {
            pixeldrainService.uploadFile(bytes, name, onProgress).getOrThrow().direct_url ?: throw Exception("Pixeldrain URL alınamadı")
        } else {
            catboxService.uploadFile(bytes, name, onProgress).getOrThrow()
        }
        // The recorded host matches the branch actually taken above.
        val host = if (file.fileHost == FileHost.PIXELDRAIN) FileHost.PIXELDRAIN else FileHost.CATBOX
        // Platform and architecture here are overwritten by publish's copy; the hash and size come
        // from the bytes read above.
        return scan(PlatformVariant(PlatformType.MOBILE, arch, url, host, fileHash = sha256, fileSize = bytes.size.toLong()), name)
    }

    /** A link (custom URL or GitHub asset) through DirectUrlConverter. */
    private suspend fun linkVariant(file: ArchitectureFileData): PlatformVariant {
        // The converter turns the link into a URL and host pair, which becomes the variant's file
        // URL and host.
        val (url, host) = directUrlConverter.convert(file.customUrl)
        // The hash is the entry's sha256, which setArchitectureFileUri clears and GitHub entries
        // leave unset, so scan often has no hash. The name sent to VirusTotal is the URL's last
        // path segment.
        return scan(PlatformVariant(PlatformType.MOBILE, ArchitectureType.UNIVERSAL, url, host, fileHash = file.sha256), url.substringAfterLast('/'))
    }

    /**
     * A known hash reuses the stored status or VirusTotal's report; without one (or an unknown
     * file) the file is sent for a scan and stays "unscanned" until the scan is read.
     */
    private suspend fun scan(variant: PlatformVariant, name: String): PlatformVariant {
        // Set here and cleared only at the end of publish.
        _state.update { it.copy(isScanning = true) }
        val hash = variant.fileHash
        // A stored status for the hash short-circuits every VirusTotal call, and the score is then
        // left unset.
        val cached = hash?.let { listingRepository.getVirusTotalStatus(it) }
        if (cached != null) return variant.copy(virusTotalStatus = cached)
        // Without a hash, or when no report exists, the file goes on to be uploaded for scanning.
        val report = hash?.let { virusTotalService.getFileReport(it).getOrNull() }
        if (report != null) {
            // The report's status is saved under its hash, so a later publish of the same file
            // hits the stored status.
            listingRepository.saveVirusTotalStatus(report.fileHash, report.status)
            return variant.copy(virusTotalStatus = report.status, virusTotalScore = report.detectionRatio)
        }
        // The upload's result is not read; the variant is marked as waiting for analysis.
        virusTotalService.uploadFile(variant.fileUrl, name)
        return variant.copy(virusTotalStatus = "unscanned", virusTotalScore = "Analiz Ediliyor...")
    }
}
