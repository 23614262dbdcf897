/*
 * Drives the screen that publishes a new release of an existing listing. The state flow holds the
 * loaded listing and a working list of variant updates, each keyed by platform and architecture
 * and carrying a version plus either a picked file or a custom URL. The user builds that list by
 * toggling existing variants, adding new combinations, editing fields, or pulling APK assets from
 * the latest GitHub release. submitUpdate then validates the list, uploads and hashes each picked
 * file or converts each custom URL, merges the results into the listing's variants, saves the
 * listing and records version history. Every change goes through _state.update, and submitUpdate
 * does nothing until a listing is loaded.
 */
package com.valdaria.app.ui.mobile.update

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.FileHost
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.data.remote.CatboxServiceImpl
import com.valdaria.app.data.remote.GitHubReleaseService
import com.valdaria.app.data.remote.VirusTotalServiceImpl
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.util.DirectUrlConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddUpdateViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val listingRepository: ListingRepository,
    private val catboxService: CatboxServiceImpl,
    private val virusTotalService: VirusTotalServiceImpl,
    private val supabaseClient: SupabaseClient,
    private val directUrlConverter: DirectUrlConverter,
    private val githubReleaseService: GitHubReleaseService,
) : ViewModel() {

    /**
     * Internal rather than private, so module code that is handed this view model can reach it;
     * the UI observes only the read-only state.
     */
    internal val _state = MutableStateFlow(AddUpdateState())
    val state: StateFlow<AddUpdateState> = _state.asStateFlow()

    init {
        // Missing navigation arguments fall back to empty strings, and loadListing still runs with
        // that empty id.
        val listingId = savedStateHandle.get<String>("listingId") ?: ""
        val githubFetchUrl = savedStateHandle.get<String>("githubFetchUrl") ?: ""
        _state.update { it.copy(listingId = listingId, githubFetchUrl = githubFetchUrl) }
        loadListing(listingId)
    }

    private fun loadListing(listingId: String) {
        viewModelScope.launch {
            // Loading flags are set before the two-argument loadListing, which receives this view
            // model, is called from within the coroutine.
            _state.update { it.copy(isLoading = true, error = null) }
            loadListing(listingId, this@AddUpdateViewModel)
        }
    }

    /**
     * Bumps the third dot-separated part when it is an integer, so "2.4.9" becomes "2.4.10".
     * Anything without exactly three parts, such as "2.4", or with a non-numeric last part, such
     * as "2.4.beta", comes back unchanged.
     */
    private fun incrementVersion(version: String): String {
        val parts = version.split(".")
        if (parts.size == 3) {
            val lastPart = parts[2].toIntOrNull()
            if (lastPart != null) {
                return "${parts[0]}.${parts[1]}.${lastPart + 1}"
            }
        }
        return version
    }

    /**
     * Matches only entries with isNew false, by platform and architecture, so an entry added as
     * new for the same combination is neither removed nor counted here. A match is removed;
     * otherwise a non-new entry is appended with the listing variant's version bumped, and a blank
     * version counts as 1.0.0 and becomes 1.0.1.
     */
    fun toggleVariantSelection(variant: PlatformVariant) {
        _state.update { currentState ->
            val existingIndex = currentState.variantUpdates.indexOfFirst {
                it.platform == variant.platform &&
                it.architecture == variant.architecture &&
                !it.isNew
            }

            if (existingIndex != -1) {
                // Remove variant
                val newList = currentState.variantUpdates.toMutableList()
                newList.removeAt(existingIndex)
                currentState.copy(variantUpdates = newList)
            } else {
                // Add variant
                val newVariant = VariantUpdateData(
                    platform = variant.platform,
                    architecture = variant.architecture,
                    isNew = false,
                    version = incrementVersion(variant.version.ifBlank { "1.0.0" })
                )
                currentState.copy(variantUpdates = currentState.variantUpdates + newVariant)
            }
        }
    }

    /**
     * A combination the listing already has is routed through toggleVariantSelection, so it enters
     * as a non-new entry with a bumped version, and this lambda returns the state it read. A
     * combination that is neither in the listing nor already selected is appended as new at 1.0.0,
     * and a repeated request leaves the list as is.
     */
    fun addNewVariant(platform: PlatformType, architecture: ArchitectureType) {
        _state.update { currentState ->
            // Check whether the listing already has this combination
            val exists = currentState.listing?.variants?.any {
                it.platform == platform && it.architecture == architecture
            } ?: false

            // Ensure it's not already in variantUpdates
            val alreadyInUpdates = currentState.variantUpdates.any {
                it.platform == platform && it.architecture == architecture
            }

            if (exists) {
                if (!alreadyInUpdates) {
                    toggleVariantSelection(
                        currentState.listing!!.variants!!.first {
                            it.platform == platform && it.architecture == architecture
                        }
                    )
                }
                currentState
            } else {
                if (alreadyInUpdates) {
                    currentState
                } else {
                    val newVariant = VariantUpdateData(
                        platform = platform,
                        architecture = architecture,
                        isNew = true,
                        version = "1.0.0"
                    )
                    currentState.copy(variantUpdates = currentState.variantUpdates + newVariant)
                }
            }
        }
    }

    /**
     * Removes whichever entry carries this id, whether or not it is marked new; an unknown id
     * leaves the list unchanged.
     */
    fun removeNewVariant(id: String) {
        _state.update { currentState ->
            currentState.copy(
                variantUpdates = currentState.variantUpdates.filterNot { it.id == id }
            )
        }
    }

    /**
     * A blank version is ignored; otherwise every selected entry, old or new, gets the same
     * version.
     */
    fun applyVersionToAll(version: String) {
        if (version.isBlank()) return

        _state.update { currentState ->
            currentState.copy(
                variantUpdates = currentState.variantUpdates.map { variant ->
                    variant.copy(version = version)
                }
            )
        }
    }

    /**
     * Writing into the saved state lets init read the URL back when the view model is recreated;
     * any earlier fetch error is cleared at the same time.
     */
    fun setGithubFetchUrl(url: String) {
        savedStateHandle["githubFetchUrl"] = url
        _state.update { it.copy(githubFetchUrl = url, githubFetchError = null) }
    }

    fun fetchGithubReleaseAssets() {
        val url = _state.value.githubFetchUrl
        if (url.isBlank()) return

        // Only links starting with the github.com or api.github.com https prefixes reach the
        // release service; anything else sets a fetch error without a request.
        if (!url.startsWith("https://github.com/") && !url.startsWith("https://api.github.com/")) {
            _state.update { it.copy(githubFetchError = "Sadece github.com uzantılı linkler kabul edilir.") }
            return
        }

        // isFetchingGithub stays true until one of the branches below clears it: success, no
        // release found, or failure.
        _state.update { it.copy(isFetchingGithub = true, githubFetchError = null) }

        viewModelScope.launch {
            githubReleaseService.getLatestRelease(url).fold(
                onSuccess = { release ->
                    if (release == null) {
                        _state.update { it.copy(isFetchingGithub = false, githubFetchError = "Sürüm bulunamadı.") }
                        return@fold
                    }

                    // Update variants based on fetched assets
                    _state.update { currentState ->
                        val updatedVariants = currentState.variantUpdates.toMutableList()

                        // Find APK assets and map them to architectures
                        val apkAssets = release.assets.filter { it.name.endsWith(".apk") }

                        apkAssets.forEach { asset ->
                            val architecture = asset.detectArchitecture()
                            // Entries are matched on architecture alone. The first selected entry
                            // with that architecture is overwritten whatever its platform, and a
                            // second APK with the same detected architecture overwrites that same
                            // entry again.
                            val existingIndex = updatedVariants.indexOfFirst { it.architecture == architecture }

                            if (existingIndex != -1) {
                                val existing = updatedVariants[existingIndex]
                                // The release tag becomes the version verbatim and the asset link
                                // becomes the custom URL; fileUri is left as it was, but
                                // submitUpdate uses the custom URL whenever useCustomUrl is set.
                                updatedVariants[existingIndex] = existing.copy(
                                    version = release.tagName,
                                    useCustomUrl = true,
                                    customUrl = asset.browserDownloadUrl
                                )
                            } else {
                                // Architectures with no selected entry are added as new mobile
                                // entries.
                                updatedVariants.add(VariantUpdateData(
                                    platform = PlatformType.MOBILE,
                                    architecture = architecture,
                                    isNew = true,
                                    version = release.tagName,
                                    useCustomUrl = true,
                                    customUrl = asset.browserDownloadUrl
                                ))
                            }
                        }

                        currentState.copy(
                            isFetchingGithub = false,
                            variantUpdates = updatedVariants
                        )
                    }
                },
                onFailure = { error ->
                    _state.update { it.copy(isFetchingGithub = false, githubFetchError = "Hata: ${error.message}") }
                }
            )
        }
    }

    /**
     * A picked file switches the entry out of custom URL mode and clears its URL, so each entry
     * draws on one source at a time.
     */
    fun setVariantFileUri(id: String, uri: Uri) {
        _state.update { currentState ->
            currentState.copy(
                variantUpdates = currentState.variantUpdates.map {
                    if (it.id == id) {
                        it.copy(
                            fileUri = uri,
                            useCustomUrl = false,
                            customUrl = ""
                        )
                    } else it
                }
            )
        }
    }

    fun updateVariantVersion(id: String, version: String) {
        _state.update { currentState ->
            currentState.copy(
                variantUpdates = currentState.variantUpdates.map {
                    if (it.id == id) it.copy(version = version) else it
                }
            )
        }
    }

    /**
     * Platform and architecture can be edited freely; at submit time that pair decides whether the
     * entry replaces a listing variant or is appended.
     */
    fun updateVariantPlatform(id: String, platform: PlatformType) {
        _state.update { currentState ->
            currentState.copy(
                variantUpdates = currentState.variantUpdates.map {
                    if (it.id == id) it.copy(platform = platform) else it
                }
            )
        }
    }

    fun updateVariantArchitecture(id: String, architecture: ArchitectureType) {
        _state.update { currentState ->
            currentState.copy(
                variantUpdates = currentState.variantUpdates.map {
                    if (it.id == id) it.copy(architecture = architecture) else it
                }
            )
        }
    }

    /**
     * A non-blank URL turns custom mode on and drops any picked file. A blank one turns custom
     * mode off and keeps the file, so clearing the field falls back to the file.
     */
    fun updateVariantCustomUrl(id: String, url: String) {
        _state.update { currentState ->
            currentState.copy(
                variantUpdates = currentState.variantUpdates.map {
                    if (it.id == id) it.copy(
                        useCustomUrl = url.isNotBlank(),
                        customUrl = url,
                        fileUri = if (url.isNotBlank()) null else it.fileUri
                    ) else it
                }
            )
        }
    }

    /**
     * Produces the same result as addNewVariant for a combination: existing listing variants go
     * through toggleVariantSelection, unknown combinations are appended as new at 1.0.0, and
     * combinations already selected are left alone.
     */
    fun toggleCustomUrl(platform: PlatformType, architecture: ArchitectureType) {
        _state.update { currentState ->
            // Check whether the listing already has this combination
            val exists = currentState.listing?.variants?.any {
                it.platform == platform && it.architecture == architecture
            } ?: false

            // Ensure it's not already in variantUpdates
            val alreadyInUpdates = currentState.variantUpdates.any {
                it.platform == platform && it.architecture == architecture
            }

            if (exists) {
                if (!alreadyInUpdates) {
                    toggleVariantSelection(
                        currentState.listing!!.variants!!.first {
                            it.platform == platform && it.architecture == architecture
                        }
                    )
                }
                currentState
            } else {
                if (alreadyInUpdates) {
                    currentState
                } else {
                    val newVariant = VariantUpdateData(
                        platform = platform,
                        architecture = architecture,
                        isNew = true,
                        version = "1.0.0"
                    )
                    currentState.copy(variantUpdates = currentState.variantUpdates + newVariant)
                }
            }
        }
    }

    /**
     * Clears only the submit error; githubFetchError is separate and is cleared by
     * setGithubFetchUrl or a new fetch.
     */
    fun dismissError() {
        _state.update { it.copy(error = null) }
    }

    /**
     * Returns the current user's access token, or fails if the session has expired.
     */
    private suspend fun currentUserJwt(): String {
        // error() throws an IllegalStateException, which the catch in submitUpdate turns into the
        // shown error message.
        return supabaseClient.auth.currentAccessTokenOrNull()
            ?: error("Oturum süresi dolmuş. Lütfen tekrar giriş yapın.")
    }

    /**
     * Works from a snapshot of the state taken before the coroutine starts, so edits made during
     * uploading are not included. A missing listing returns silently, while an empty selection, or
     * an entry with a blank version or with neither a picked file nor custom URL mode, sets an
     * error and stops before any network call.
     */
    fun submitUpdate(context: Context) {
        val currentState = _state.value
        val listing = currentState.listing ?: return

        if (currentState.variantUpdates.isEmpty()) {
            _state.update { it.copy(error = "Lütfen güncellenecek en az bir platform seçin") }
            return
        }

        // Validate that all selected variants have a version and a file OR a custom URL
        val invalidVariant = currentState.variantUpdates.find {
            it.version.isBlank() || (it.fileUri == null && !it.useCustomUrl)
        }
        if (invalidVariant != null) {
            _state.update { it.copy(error = "Lütfen seçtiğiniz tüm varyantlar için versiyon ve dosya (veya URL) belirleyin.") }
            return
        }

        // This progress text is replaced by upload percentages as files are sent.
        _state.update { it.copy(isUpdating = true, updateProgress = "Güncelleme hazırlanıyor...") }

        viewModelScope.launch {
            try {
                // Called only to fail early: without an access token it throws, and the catch
                // below reports the error before any upload starts.
                currentUserJwt()

                // Keyed by the entry id and holding the uploaded URL and its hash, so an entry is
                // uploaded at most once per submission.
                val catboxUrls = mutableMapOf<String, Pair<String, String>>() // ID -> Url, sha256
                // Starts as a copy of the loaded variants, so the replacements and appends below
                // leave listing.variants itself untouched.
                val newVariants = listing.variants.toMutableList()

                for (selected in currentState.variantUpdates) {
                    val downloadUrl: String
                    val checksum: String
                    // Uploaded files default to the CATBOX host; a custom URL takes the host
                    // returned by the converter.
                    var fileHost = FileHost.CATBOX

                    if (selected.useCustomUrl) {
                        // Convert the custom URL to a direct download URL
                        val converted = directUrlConverter.convert(selected.customUrl)
                        downloadUrl = converted.first
                        fileHost = converted.second
                        // The empty checksum later becomes a null fileHash on the variant.
                        checksum = "" // Skip checksum for custom URLs
                    } else {
                        // The assertion holds because validation rejected any entry that has
                        // neither custom URL mode nor a picked file.
                        val fileUri = selected.fileUri!!
                        val cached = catboxUrls[selected.id]
                        if (cached != null) {
                            downloadUrl = cached.first
                            checksum = cached.second
                        } else {
                            // The file name joins the listing title and the entry version, so
                            // title App and version 1.2.0 give App_1.2.0.apk. Progress is a
                            // fraction, so 0.457 shows as 45 after truncation. getOrThrow sends an
                            // upload failure to the catch below, which abandons the whole
                            // submission.
                            val uploadUrl = catboxService.uploadFileStream(context, fileUri, "${listing.title}_${selected.version}.apk") { progress ->
                                _state.update { it.copy(updateProgress = "Yükleniyor... %${(progress * 100).toInt()}") }
                            }.getOrThrow()
                            // The hash is taken over the picked file, streamed in chunks.
                            val hash = sha256Hash(context, fileUri, selected)
                            catboxUrls[selected.id] = Pair(uploadUrl, hash)
                            downloadUrl = uploadUrl
                            checksum = hash
                        }
                    }

                    val newVariant = PlatformVariant(
                        platform = selected.platform,
                        architecture = selected.architecture,
                        fileUrl = downloadUrl,
                        fileHost = fileHost,
                        fileHash = checksum.ifBlank { null },
                        version = selected.version,
                    )

                    // The index is a position in listing.variants as loaded. A matching
                    // combination is replaced at that index, and any other is appended.
                    val existingIndex = listing.variants.indexOfFirst {
                        it.platform == selected.platform && it.architecture == selected.architecture
                    }

                    if (existingIndex != -1) {
                        // Screenshots of the replaced variant are carried over, because newVariant
                        // is built without any screenshots being passed.
                        newVariants[existingIndex] = newVariant.copy(screenshots = newVariants[existingIndex].screenshots)
                    } else {
                        newVariants.add(newVariant)
                    }
                }

                // The listing shows the new version, and each updated variant joins its version history.
                val now = System.currentTimeMillis()
                // The listing-level version comes from the first selected entry, which depends on
                // the order in which entries were added.
                val result = listingRepository.updateListing(
                    listing.copy(variants = newVariants, version = currentState.variantUpdates.first().version, updatedAt = now)
                )

                result.onSuccess {
                    // History entries are written only after the listing save succeeds. There is
                    // one entry for each variant whose platform and architecture match a selected
                    // entry, and all of them share the timestamp used for updatedAt.
                    newVariants.filter { v -> currentState.variantUpdates.any { it.platform == v.platform && it.architecture == v.architecture } }.forEach { v ->
                        listingRepository.addListingVersion(listing.id, VersionHistory(v.version, v.platform, v.architecture, v.fileUrl, v.fileHost, v.fileHash, createdAt = now))
                    }
                    _state.update { it.copy(isUpdating = false, isSuccess = true) }
                }.onFailure { err ->
                    _state.update {
                        it.copy(
                            isUpdating = false,
                            error = "Güncelleme başarısız: ${err.localizedMessage ?: err.message}"
                        )
                    }
                }

            } catch (e: Exception) {
                // Catches the missing-session error, upload failures and anything else thrown
                // above, and ends the updating state with the exception message.
                _state.update { it.copy(isUpdating = false, error = "Hata: ${e.message}") }
            }
        }
    }
}
