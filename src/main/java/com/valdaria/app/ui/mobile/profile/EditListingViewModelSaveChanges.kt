/*
 * Saves an edited listing: it uploads newly picked logos with a fallback host, rebuilds one
 * variant per platform and architecture file (hash, upload or link conversion, VirusTotal status),
 * then writes an updated copy of the listing through the repository. Progress and outcome go
 * through `_state.value`: isSaving is raised first, and the run ends with either isSuccess or an
 * error message. Playlist listings (the three M3U types) take their URL, filter token and access
 * fields from state and also upsert credentials. Other listings take their file link from the
 * first rebuilt variant. The first exception stops every later step.
 */
package com.valdaria.app.ui.mobile.profile

import android.content.Context
import com.valdaria.app.data.model.FileHost
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.util.PlaylistFilterToken
import java.security.MessageDigest

internal suspend fun EditListingViewModel.saveChanges(context: Context, listing: Listing) {
    // Clearing error here hides the previous attempt's message while this one runs; the catch
    // block lowers isSaving again.
    _state.value = _state.value.copy(isSaving = true, error = null)

    try {
        // Ana logoyu yukle
        var logoUrl: String? = _state.value.existingLogoUrl
        // With no new URI, or if the stream cannot be opened, logoUrl keeps the existing value and
        // nothing is uploaded.
        _state.value.newLogoUri?.let { uri ->
            val logoBytes = context.contentResolver.openInputStream(uri)?.use { inputStream ->
                inputStream.readBytes()
            }
            if (logoBytes != null) {
                // Imgbb is tried first and Pixeldrain only on failure; if both fail the throw
                // aborts the whole save before the listing is touched.
                val imgbbResult = imgbbService.uploadImage(logoBytes, "logo.png")
                if (imgbbResult.isSuccess) {
                    logoUrl = imgbbResult.getOrNull()
                } else {
                    val fallbackResult = pixeldrainService.uploadFile(logoBytes, "logo.png")
                    if (fallbackResult.isSuccess) {
                        logoUrl = fallbackResult.getOrThrow().direct_url
                            ?: throw Exception("Pixeldrain URL alınamadı")
                    } else {
                        throw Exception("Ana logo yüklenirken hata oluştu (Imgbb & Pixeldrain): ${fallbackResult.exceptionOrNull()?.message}")
                    }
                }
            }
        }

        // Ikincil logoyu yukle
        var secondaryLogoUrl: String? = _state.value.existingSecondaryLogoUrl
        // Unlike the main logo, this result is later written without falling back to
        // listing.secondaryLogoUrl, so a null existing value with no new pick stores null.
        _state.value.newSecondaryLogoUri?.let { uri ->
            val logoBytes = context.contentResolver.openInputStream(uri)?.use { inputStream ->
                inputStream.readBytes()
            }
            if (logoBytes != null) {
                val imgbbResult = imgbbService.uploadImage(logoBytes, "sec_logo.png")
                if (imgbbResult.isSuccess) {
                    secondaryLogoUrl = imgbbResult.getOrNull()
                } else {
                    val fallbackResult = pixeldrainService.uploadFile(logoBytes, "sec_logo.png")
                    if (fallbackResult.isSuccess) {
                        secondaryLogoUrl = fallbackResult.getOrThrow().direct_url
                            ?: throw Exception("Pixeldrain URL alınamadı")
                    } else {
                        throw Exception("İkincil görsel yüklenirken hata oluştu (Imgbb & Pixeldrain): ${fallbackResult.exceptionOrNull()?.message}")
                    }
                }
            }
        }

        // Her platform varyant dosyasi icin SHA-256, Catbox upload ve VT sorgusu
        val updatedVariants = mutableListOf<PlatformVariant>()

        // Variants are appended in map iteration order, and that order decides which one becomes
        // firstVariant below.
        _state.value.platformVariants.forEach { (platformType, platformData) ->
            platformData.architectureFiles.forEach { (archType, archData) ->
                var fileUrl: String = archData.customUrl
                var fileHost: FileHost = FileHost.CATBOX
                var sha256 = archData.sha256
                var vtStatus = archData.vtStatus

                if (archData.useCustomUrl) {
                    // A blank custom URL is left untouched rather than converted, so the variant
                    // keeps the blank string.
                    if (archData.customUrl.isNotBlank()) {
                        val (directUrl, detectedHost) = directUrlConverter.convert(archData.customUrl)
                        fileUrl = directUrl
                        fileHost = detectedHost
                    }
                } else {
                    archData.fileUri?.let { uri ->
                        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                        if (bytes != null) {
                            // SHA-256 hesapla
                            val digest = MessageDigest.getInstance("SHA-256")
                            val hashBytes = digest.digest(bytes)
                            // Each byte becomes two lowercase hex digits (for example, byte -1
                            // becomes "ff"), giving 64 characters for the 32-byte digest.
                            sha256 = hashBytes.joinToString("") { "%02x".format(it) }

                            // Catbox'a yukle
                            val uploadResult = catboxService.uploadFile(
                                bytes,
                                "variant_${archType}_${System.currentTimeMillis()}"
                            )
                            // A Catbox failure is rethrown here and ends in the catch block,
                            // discarding all work done so far.
                            fileUrl = uploadResult.getOrThrow()
                            fileHost = FileHost.CATBOX
                        }
                    }
                }

                // VT sorgusu
                sha256?.let { sha256 ->
                    val vtCached = listingRepository.getVirusTotalStatus(sha256)
                    // A repository-cached status is used first, so VirusTotal is queried at most
                    // once per hash that has a saved status.
                    if (vtCached != null) {
                        vtStatus = vtCached
                    } else {
                        // Kayitli durum yoksa VT raporunu sorgula ve kaydet
                        val scanResult = virusTotalService.getFileReport(sha256)
                            .getOrNull()
                        // A failed or empty report is ignored and the previous vtStatus stays;
                        // only real results are saved for reuse.
                        if (scanResult != null) {
                            vtStatus = scanResult.status
                            listingRepository.saveVirusTotalStatus(sha256, scanResult.status)
                        }
                    }
                }

                updatedVariants.add(
                    PlatformVariant(
                        platform = platformType,
                        architecture = archType,
                        fileUrl = fileUrl,
                        fileHost = fileHost,
                        fileHash = sha256,
                        version = _state.value.version.ifBlank { "1.0" },
                        virusTotalStatus = vtStatus,
                        screenshots = platformData.screenshotUrls
                    )
                )
            }
        }

        // Ilk varyanttan dosya linki al
        val firstVariant = updatedVariants.firstOrNull()

        // === STATIK -> DINAMIK GECIS ===
        val previousActivationType = listing.activationType
        val newActivationType = _state.value.activationType
        // The migration runs only on a static to dynamic switch and before updateListing. If it
        // throws, the listing keeps its old fields.
        if (previousActivationType == "static" && newActivationType == "dynamic") {
            _state.value = _state.value.copy(
                isSaving = true
            )

            listingRepository.migrateStaticToDynamic(listing.id)
        }

        // === IPTV PLAYLIST MI YOKSA NORMAL MI? ===
        val isPlaylist = listing.type == ListingType.M3U
            || listing.type == ListingType.M3U8
            || listing.type == ListingType.M3U_PLUS
        // A null token makes the encoded token null and both the tr and adultRemove flags false
        // for playlists.
        val finalFilterToken = buildFilterToken()

        val updatedListing = listing.copy(
            title = _state.value.title.trim(),
            description = if (isPlaylist) {
                // For playlists, the token text is removed from the description because the token
                // is stored separately in playlistFilterToken.
                PlaylistFilterToken.stripFromDescription(_state.value.description).trim()
            } else {
                _state.value.description.trim()
            },
            logoUrl = logoUrl ?: listing.logoUrl,
            secondaryLogoUrl = secondaryLogoUrl,
            fileUrl = if (isPlaylist) _state.value.playlistUrl.trim() else firstVariant?.fileUrl ?: listing.fileUrl,
            fileHost = if (isPlaylist) listing.fileHost else firstVariant?.fileHost ?: listing.fileHost,
            activationType = _state.value.activationType,
            staticCode = if (_state.value.activationType == "static") {
                // A static code is kept only for static activation, and a blank code becomes null
                // instead of an empty string.
                _state.value.activationCode.trim().ifEmpty { null }
            } else null,
            screenshotsBlurred = _state.value.screenshotsBlurred,
            status = listing.status,
            version = _state.value.version.trim().ifEmpty { "1.0" },
            variants = if (!isPlaylist && updatedVariants.isNotEmpty()) updatedVariants else listing.variants,
            ownerName = _state.value.developer.trim().ifEmpty { listing.ownerName },
            playlistSubType = if (isPlaylist) _state.value.playlistSubType else listing.playlistSubType,
            playlistProtocol = if (isPlaylist) _state.value.playlistProtocol else listing.playlistProtocol,
            playlistFilterToken = if (isPlaylist) {
                // `finalFilterToken` is a null-check binding, so `PlaylistFilterToken.encode` is
                // never called with null.
                finalFilterToken?.let { PlaylistFilterToken.encode(it) }
            } else {
                listing.playlistFilterToken
            },
            playlistTrFilter = if (isPlaylist) finalFilterToken?.tr ?: false else listing.playlistTrFilter,
            playlistAdultRemove = if (isPlaylist) finalFilterToken?.adultRemove ?: false else listing.playlistAdultRemove,
            stalkerMacAddress = if (isPlaylist) _state.value.stalkerMacAddress.trim().ifBlank { null } else listing.stalkerMacAddress,
            stalkerSerialNumber = if (isPlaylist) _state.value.stalkerSerialNumber.trim().ifBlank { null } else listing.stalkerSerialNumber,
            stalkerDeviceId = if (isPlaylist) _state.value.stalkerDeviceId.trim().ifBlank { null } else listing.stalkerDeviceId,
            playlistHost = if (isPlaylist) _state.value.playlistHost else listing.playlistHost,
            playlistUsername = if (isPlaylist) _state.value.playlistUsername else listing.playlistUsername,
            playlistPassword = if (isPlaylist) _state.value.playlistPassword else listing.playlistPassword,
            publisherMode = _state.value.publisherMode,
            updatedAt = System.currentTimeMillis()
        )

        // A failed Result with no exception still fails the save through the fallback
        // IllegalStateException.
        val updateResult = listingRepository.updateListing(updatedListing)
        if (updateResult.isFailure) {
            throw updateResult.exceptionOrNull()
                ?: IllegalStateException("İçerik güncellenemedi")
        }
        if (isPlaylist) {
            // Credentials are upserted only after the listing update succeeds; if this step fails,
            // the listing is already saved but the user sees an error.
            val credentialsResult = listingCredentialsRepository.upsert(
                listingId = listing.id,
                protocol = _state.value.playlistProtocol,
                portalUrl = _state.value.playlistUrl.trim().ifBlank { null },
                username = _state.value.playlistUsername.trim().ifBlank { null },
                password = _state.value.playlistPassword.trim().ifBlank { null },
                macAddress = _state.value.stalkerMacAddress.trim().ifBlank { null },
                serialNumber = _state.value.stalkerSerialNumber.trim().ifBlank { null },
                deviceId = _state.value.stalkerDeviceId.trim().ifBlank { null },
                updatedBy = listing.ownerId
            )
            if (credentialsResult.isFailure) {
                throw credentialsResult.exceptionOrNull()
                    ?: IllegalStateException("Playlist erişim bilgileri güvenle kaydedilemedi")
            }
        }
        // The draft is cleared only after every write has succeeded, so a failed save leaves it
        // available for a retry.
        EditDraftStore.clearDraft(appContext, listing.id)
        // isLoading is also lowered here, which ends any loading indicator together with the
        // saving one.
        _state.value = _state.value.copy(isLoading = false, isSaving = false, isSuccess = true)
    } catch (e: Exception) {
        // isSuccess is not set here, and isSaving is reset so the user can retry.
        _state.value = _state.value.copy(
            isLoading = false,
            isSaving = false,
            error = e.message
        )
    }
}
