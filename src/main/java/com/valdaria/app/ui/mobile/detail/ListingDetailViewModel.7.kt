package com.valdaria.app.ui.mobile.detail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.data.model.VirusTotalResult
import com.valdaria.app.data.remote.VirusTotalServiceImpl
import com.valdaria.app.domain.repository.ListingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ListingDetailViewModel @Inject constructor(

    private val listingRepository: ListingRepository,

    private val virusTotalService: VirusTotalServiceImpl,
) : ViewModel() {

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing.asStateFlow()

    private val _virusTotalDetails = MutableStateFlow<VirusTotalResult?>(null)

    private val _isScanning = MutableStateFlow(false)

    fun scanListingFile(onComplete: (() -> Unit)? = null) {
        // The active variant and listing are read once here, so a later variant switch does not
        // change which variant this run updates.
        val activeVariant = getActiveVariant()
        // With no listing loaded, nothing launches, so `onComplete` is never called.
        val currentListing = _listing.value ?: return
        
        viewModelScope.launch {
            _isScanning.value = true
            try {
                var fileHash: String? = activeVariant?.fileHash ?: currentListing.fileHash
                val fileUrl = activeVariant?.fileUrl ?: currentListing.fileUrl

                // No stored hash: compute it from the file itself
                if (fileHash.isNullOrEmpty() && !fileUrl.isNullOrEmpty()) {
                    // The download is streamed in 8192-byte chunks on the IO dispatcher, so the
                    // file is never fully held in memory.
                    withContext(Dispatchers.IO) {
                        try {
                            val url = java.net.URL(fileUrl)
                            val connection = url.openConnection()
                            connection.connectTimeout = 10000
                            connection.readTimeout = 15000
                            val digest = java.security.MessageDigest.getInstance("SHA-256")
                            connection.getInputStream().use { input ->
                                val buffer = ByteArray(8192)
                                var bytesRead: Int
                                while (input.read(buffer).also { bytesRead = it } != -1) {
                                    digest.update(buffer, 0, bytesRead)
                                }
                            }
                            // Each byte becomes two lowercase hex digits, so a 32-byte SHA-256
                            // digest gives a 64-character string.
                            fileHash = digest.digest().joinToString("") { "%02x".format(it) }
                        } catch (e: Exception) {
                            // On failure `fileHash` keeps its earlier value and the report lookup
                            // still runs.
                            Log.e("ListingDetailViewModel", "Operation failed")
                        }
                    }
                }

                val hashValue = fileHash ?: ""
                val reportResult = virusTotalService.getFileReport(hashValue)
                if (reportResult.isSuccess) {
                    val vtResult = reportResult.getOrThrow()
                    // The listing is re-read after the network calls, so changes made while the
                    // lookup was suspended are kept.
                    _listing.value?.let { app ->
                        val updatedVariants = if (app.variants.isNotEmpty()) {
                            app.variants.map { variant ->
                                if (variant.platform == activeVariant?.platform && variant.architecture == activeVariant?.architecture) {
                                    variant.copy(virusTotalStatus = vtResult.status, virusTotalScore = vtResult.detectionRatio, fileHash = fileHash)
                                } else variant
                            }
                        } else emptyList()
                        
                        val updatedApp = app.copy(
                            virusTotalStatus = vtResult.status,
                            virusTotalScore = vtResult.detectionRatio,
                            fileHash = fileHash,
                            variants = updatedVariants
                        )
                        // The listing is saved before it is published, so observers only see a
                        // state that has been stored.
                        listingRepository.updateListing(updatedApp)
                        _listing.value = updatedApp
                        _virusTotalDetails.value = vtResult
                    }
                }
                
                // Upload only runs when the report lookup fails and a file URL exists.
                if (reportResult.isFailure && !fileUrl.isNullOrEmpty()) {
                    // Start upload for scan
                    val fName = "${_listing.value?.title ?: "app"}.apk"
                    val uploadResult = virusTotalService.uploadFile(fileUrl, fName)
                    if (uploadResult.isSuccess) {
                        _listing.value?.let { app ->
                            val updatedVariants = if (app.variants.isNotEmpty()) {
                                app.variants.map { variant ->
                                    if (variant.platform == activeVariant?.platform && variant.architecture == activeVariant?.architecture) {
                                        variant.copy(virusTotalStatus = "unscanned", virusTotalScore = "Analiz Ediliyor...", fileHash = fileHash)
                                    } else variant
                                }
                            } else app.variants
                            
                            // With variants present, only the matching variant is marked as
                            // pending. The listing-level status, score and hash are kept.
                            val globalStatus = if (app.variants.isEmpty()) "unscanned" else app.virusTotalStatus
                            val updatedApp = app.copy(
                                virusTotalStatus = globalStatus,
                                virusTotalScore = if (app.variants.isEmpty()) "Analiz Ediliyor..." else app.virusTotalScore,
                                fileHash = if (app.variants.isEmpty()) fileHash else app.fileHash,
                                variants = updatedVariants
                            )
                            listingRepository.updateListing(updatedApp)
                            _listing.value = updatedApp
                            _virusTotalDetails.value = VirusTotalResult(fileHash = fileHash ?: "", status = "unscanned")
                        }
                    }
                    // A failed upload shows an error result but leaves the stored listing
                    // unchanged.
                    if (uploadResult.exceptionOrNull() != null) {
                        _virusTotalDetails.value = VirusTotalResult(fileHash = fileHash ?: "", status = "error")
                    }
                }
            } catch (e: Exception) {
                Log.e("ListingDetailViewModel", "Operation failed")
            } finally {
                // This always runs after the launch, so the scanning flag is cleared and
                // `onComplete` fires on success, failure or exception.
                _isScanning.value = false
                onComplete?.invoke()
            }
        }
    }
}
