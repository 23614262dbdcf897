package com.valdaria.app.ui.mobile.detail

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.FileHost
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.data.remote.GitHubReleaseService
import com.valdaria.app.domain.repository.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    private val listingRepository: ListingRepository,
    private val githubReleaseService: GitHubReleaseService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing.asStateFlow()

    // All known versions of the selected listing: repository history merged with GitHub releases.
    private val _allVersions = MutableStateFlow<List<VersionHistory>>(emptyList())

    // True while loadAllVersions is running.
    private val _isVersionsLoading = MutableStateFlow(false)

    /**
     * Loads all known versions for the currently selected listing, merges repository
     * history with GitHub release assets, and publishes the newest versions first.
     */
    fun loadAllVersions() {
        val l = _listing.value ?: return
        // Only an empty result counts as not loaded, so a listing with no versions is fetched
        // again on every call.
        if (_allVersions.value.isNotEmpty()) return

        viewModelScope.launch {
            _isVersionsLoading.value = true
            try {
            val list = mutableListOf<VersionHistory>()

            // 1. Add stored versions from repository
            list.addAll(listingRepository.getListingVersions(l.id))

            // 2. Add versions from listing.versionHistory (if any)
            list.addAll(l.versionHistory ?: emptyList())

            // 3. Fetch from GitHub
            val repo = l.githubSourceRepo ?: l.githubRepoUrl
            if (!repo.isNullOrBlank()) {
                val releasesResult = githubReleaseService.getAllReleases(repo)
                // A failed GitHub fetch is skipped quietly and the stored versions are still
                // published.
                if (releasesResult.isSuccess) {
                    val ghReleases = releasesResult.getOrNull() ?: emptyList()
                    ghReleases.forEach { release ->
                        // Skip if tag already exists
                        if (list.any { it.version == release.tagName }) return@forEach
                        
                        release.assets.forEach { asset ->
                            val assetName = asset.name.lowercase()
                            val packageName = l.packageName?.lowercase()
                            val titleLowercase = l.title.lowercase().replace(" ", "")
                            
                            // STRICT FILTER: For main app repositories, only show assets matching this app
                            val isMainAppRepo = repo.contains("ValdaRiaData") || repo.contains("ValdaRia")
                            // In these repositories an asset is kept only if its lowercase name
                            // contains the package name or the title without spaces. For example,
                            // "My App" must appear as "myapp".
                            val shouldSkipStrict = isMainAppRepo && 
                                !((packageName != null && assetName.contains(packageName)) || assetName.contains(titleLowercase))
                            
                            if (!shouldSkipStrict && (assetName.endsWith(".apk") || assetName.endsWith(".m3u"))) {
                                val arch = asset.detectArchitecture()
                                // releaseDate records when the asset was fetched, not when it was
                                // published on GitHub.
                                val version = VersionHistory(
                                    version = release.tagName,
                                    platform = PlatformType.MOBILE,
                                    architecture = arch,
                                    downloadUrl = asset.browserDownloadUrl,
                                    fileHost = FileHost.CUSTOM_URL,
                                    releaseDate = System.currentTimeMillis()
                                )
                                // Each asset is also saved, so a later load reads it back from the
                                // repository and the tag check skips that release.
                                list.add(version)
                                // Save to repository too
                                listingRepository.addListingVersion(l.id, version)
                            }
                        }
                    }
                }
            }

            _allVersions.value = list.sortedByDescending { it.version }
            } catch (e: Exception) {
                // On failure nothing is published and the list stays empty, so the next call tries
                // again.
                Log.e("ListingDetailViewModel", "Operation failed")
            } finally {
                // Always clear the loading flag on every exit path.
                _isVersionsLoading.value = false
            }
        }
    }

}
