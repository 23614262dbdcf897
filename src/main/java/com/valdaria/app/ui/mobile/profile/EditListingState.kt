/*
 * Holds everything the listing edit screen shows and edits: general details, logos, per-platform
 * variants, listing type, playlist connection and filter settings, category paging, M3U parsing
 * output and save status. It is an immutable Kotlin data class, so a change is made by building a
 * new instance with copy.
 */
package com.valdaria.app.ui.mobile.profile

import android.net.Uri
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlaylistProtocol
import com.valdaria.app.ui.mobile.upload.PlatformUploadData
import com.valdaria.app.util.M3uMetadata
import com.valdaria.app.util.PlaylistFilterToken

/**
 * A fresh instance starts on step 1 with isLoading true, with one MOBILE variant holding a default
 * PlatformUploadData, and with the M3U_URL protocol. Each logo keeps both an existing URL string
 * and an optional new Uri. The primary URL defaults to an empty string, while the secondary logo
 * fields default to null.
 */
data class EditListingState(
    val currentStep: Int = 1,
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,

    // General Info
    val title: String = "",
    val developer: String = "",
    val description: String = "",
    val version: String = "",
    val activationType: String = "none",
    val activationCode: String = "",
    val screenshotsBlurred: Boolean = false,
    val isMasterAdmin: Boolean = false,
    val publisherMode: String = "developer",

    // Logos
    val existingLogoUrl: String = "",
    val newLogoUri: Uri? = null,
    val existingSecondaryLogoUrl: String? = null,
    val newSecondaryLogoUri: Uri? = null,
    val secondaryLogoType: String? = null,

    // Platforms
    val platformVariants: Map<PlatformType, PlatformUploadData> = mapOf(PlatformType.MOBILE to PlatformUploadData()),

    // Listing type
    val listingType: ListingType = ListingType.APK,

    // Playlist fields
    val playlistUrl: String = "",
    val playlistHost: String = "",
    val playlistUsername: String = "",
    val playlistPassword: String = "",
    val playlistSubType: String? = null,
    val playlistProtocol: PlaylistProtocol = PlaylistProtocol.M3U_URL,
    val stalkerMacAddress: String = "",
    val stalkerSerialNumber: String = "",
    val stalkerDeviceId: String = "",
    val expirationDate: Long? = null,
    val trFilterEnabled: Boolean = false,
    val adultRemoveEnabled: Boolean = false,
    val categorySelection: PlaylistFilterToken.Selection = PlaylistFilterToken.Selection(),

    // Category paging
    val categoryPage: Int = 0,
    val categoryOffset: Int = 0,

    // M3U metadata
    val isM3uParsing: Boolean = false,
    val m3uMetadata: M3uMetadata? = null,

    // Status
    val uploadProgress: String = "",
    val error: String? = null,
    val isSuccess: Boolean = false
)
