/*
 * Holds every value that the multi-step upload form needs, in one immutable snapshot: the current
 * step, progress and error text, type-specific inputs for APK and playlist uploads, logo choices
 * and common listing fields. Because each property is a val, a change means producing a new
 * instance, which a data class gets through its generated copy, and equality compares all fields.
 * Work that runs in the background is shown through its own Boolean flag (uploading, M3U parsing,
 * scanning, GitHub loading, GitHub fetching). The matching error or result sits in a separate
 * nullable field.
 */
package com.valdaria.app.ui.mobile.upload

import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.util.M3uMetadata
import com.valdaria.app.util.PlaylistFilterToken

/**
 * A new instance starts at step 1 with type "apk", a single-package structure, MOBILE as the only
 * target platform and UNIVERSAL as the only architecture, and platformVariants holds one MOBILE
 * entry to match that platform set. APK files sit in fixed slots, not in a map: mobile, TV and VR
 * each have a single, V7 and V8 slot, while PC has only one single slot each for Windows, Mac and
 * Linux. Nullable fields such as error, m3uMetadata, githubRelease, logoUri and expirationDate use
 * null to mean "not set".
 */
data class UploadState(
    val currentStep: Int = 1,
    val isUploading: Boolean = false,
    val uploadProgress: String = "",
    val error: String? = null,
    val type: String = "apk",
    
    // M3U Specific
    val isM3uParsing: Boolean = false,
    val m3uMetadata: M3uMetadata? = null,
    val trFilterEnabled: Boolean = false,
    val adultRemoveEnabled: Boolean = false,
    val categorySelection: PlaylistFilterToken.Selection = PlaylistFilterToken.Selection(),
    val categoryPage: Int = 0,
    val categoryOffset: Int = 0,

    // Package structure and target platforms
    val packageStructure: String = "single",
    val selectedPlatforms: Set<PlatformType> = setOf(PlatformType.MOBILE),
    val useGithubReleasesFirst: Boolean = true,

    // APK Specific - Mobile
    val mobileApkSingle: ArchitectureFileData = ArchitectureFileData(),
    val mobileApkV7: ArchitectureFileData = ArchitectureFileData(),
    val mobileApkV8: ArchitectureFileData = ArchitectureFileData(),

    // APK Specific - Android TV
    val tvApkSingle: ArchitectureFileData = ArchitectureFileData(),
    val tvApkV7: ArchitectureFileData = ArchitectureFileData(),
    val tvApkV8: ArchitectureFileData = ArchitectureFileData(),

    // APK Specific - VR
    val vrApkSingle: ArchitectureFileData = ArchitectureFileData(),
    val vrApkV7: ArchitectureFileData = ArchitectureFileData(),
    val vrApkV8: ArchitectureFileData = ArchitectureFileData(),

    // APK Specific - PC
    val pcWindowsSingle: ArchitectureFileData = ArchitectureFileData(),
    val pcMacSingle: ArchitectureFileData = ArchitectureFileData(),
    val pcLinuxSingle: ArchitectureFileData = ArchitectureFileData(),

    // Architecture Selection for APK
    val architectureStructure: String = "universal",
    val selectedArchitectures: Set<ArchitectureType> = setOf(ArchitectureType.UNIVERSAL),

    // Multi-Platform Support
    val singleUploadData: PlatformUploadData = PlatformUploadData(),
    val platformVariants: Map<PlatformType, PlatformUploadData> = mapOf(PlatformType.MOBILE to PlatformUploadData()),
    val isScanning: Boolean = false,
    val githubUrl: String = "",
    val isGitHubLoading: Boolean = false,
    val githubRelease: com.valdaria.app.data.remote.GitHubRelease? = null,
    
    // Direct GitHub Link Fetch
    val githubFetchUrl: String = "",
    val isFetchingGithub: Boolean = false,
    val githubFetchError: String? = null,
    
    val logoUri: android.net.Uri? = null,
    val logoUrl: String? = null,
    val logoType: String = "image",
    val secondaryLogoUri: android.net.Uri? = null,
    val secondaryLogoUrl: String? = null,
    val secondaryLogoType: String? = null,
    
    // Playlist Specific (Sub-type)
    val playlistSubType: String = "tam_liste",
    
    // Playlist protocol and Stalker credentials
    val playlistProtocol: com.valdaria.app.data.model.PlaylistProtocol = com.valdaria.app.data.model.PlaylistProtocol.M3U_URL,
    val stalkerMacAddress: String = "",
    val stalkerSerialNumber: String = "",
    val stalkerDeviceId: String = "",
    
    // Common Fields
    val title: String = "",
    val packageName: String = "",
    val description: String = "",
    val selectedCategoryId: String = "",
    val developer: String = "",
    val publisherMode: String = "developer",
    val availableCategories: List<com.valdaria.app.data.model.Category> = emptyList(),
    val activationType: String = "none",
    val staticCode: String = "",
    val screenshotsBlurred: Boolean = false,
    val expirationDate: Long? = null,
    val playlistHost: String? = null,
    val playlistUsername: String? = null,
    val playlistPassword: String? = null,
    val publishedId: String? = null,
    val isAnonymous: Boolean = false
)
