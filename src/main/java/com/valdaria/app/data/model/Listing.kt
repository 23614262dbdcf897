/*
 * Describes one listing as an immutable serializable record holding owner, category, file, rating,
 * playlist, version and timestamp data. Instances come from kotlinx.serialization decoding or from
 * the constructor, and can change only through copy, since every property is a val. The class has
 * no methods of its own: annotations decide its form, with SerialName setting a property's key and
 * Transient keeping a property out of the encoded data.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoding fails if a property without a default is missing, such as id, title, fileUrl, status,
 * createdAt or updatedAt; any other property takes its default when its key is absent. Keys
 * without SerialName use the Kotlin name, so the encoded form mixes camelCase, for example
 * downloadCount, with snake_case, for example total_reviews. Transient properties, the three
 * stalker fields plus playlistUsername and playlistPassword, are never read from input, so after a
 * decode they are always null and must be set locally again, for instance through copy.
 */
@Serializable
data class Listing(
    val id: String,
    val ownerId: String,
    val ownerName: String,
    val categoryId: String,
    val categoryName: String,
    val type: ListingType,
    
    // ── Rating ──
    @SerialName("average_rating") val averageRating: Float = 0f,
    @SerialName("total_reviews") val totalReviews: Int = 0,
    
    // ── Core Info ──
    val title: String,
    val packageName: String? = null,
    val description: String,
    val logoUrl: String,
    val screenshots: List<String>,
    val fileHost: FileHost,
    val fileUrl: String,
    val litterboxExpiry: LitterboxExpiry? = null,
    val activationType: String = "none",
    val staticCode: String? = null,
    val screenshotsBlurred: Boolean = false,
    val status: ListingStatus,
    
    // ── Metadata ──
    val version: String? = null,
    val downloadCount: Int = 0,
    val commentCount: Int = 0,
    val rating: Float = 0f,
    
    // ── File Integrity ──
    val virusTotalScore: String? = null,
    val virusTotalStatus: String? = null,
    val fileHash: String? = null,
    
    // ── Multi-Platform ──
    val variants: List<PlatformVariant> = emptyList(),
    
    // ── Rich Media ──
    val logoType: String = "image",
    val secondaryLogoUrl: String? = null,
    val secondaryLogoType: String? = null,
    
    // ── Playlist-specific ──
    val playlistSubType: String? = null,
    val playlistProtocol: PlaylistProtocol = PlaylistProtocol.M3U_URL,
    @SerialName("playlist_filter_token") val playlistFilterToken: String? = null,
    @SerialName("playlist_tr_filter") val playlistTrFilter: Boolean = false,
    @SerialName("playlist_adult_remove") val playlistAdultRemove: Boolean = false,
    // Local-only values, never serialized
    @Transient val stalkerMacAddress: String? = null,
    @Transient val stalkerSerialNumber: String? = null,
    @Transient val stalkerDeviceId: String? = null,
    val categoryIds: List<String> = emptyList(),
    @SerialName("expiration_date") val expirationDate: Long? = null,

    @SerialName("playlist_host") val playlistHost: String? = null,
    @Transient val playlistUsername: String? = null,
    @Transient val playlistPassword: String? = null,

    val githubRepoUrl: String? = null,
    @SerialName("github_source_repo") val githubSourceRepo: String? = null,
    @SerialName("publisher_mode") val publisherMode: String = "developer",

    
    // ── Featured System ──
    @SerialName("is_featured") val isFeatured: Boolean = false,
    
    // ── File Size ──
    @SerialName("file_size") val fileSize: Long? = null,
    
    // ── Version History ──
    val versionHistory: List<VersionHistory>? = null,
    
    // ── Collaborators ──
    @SerialName("collaborator_ids") val collaboratorIds: List<String>? = null,
    @SerialName("is_anonymous") val isAnonymous: Boolean = false,

    // ── Bundles: a bundle item's copy names its source bundle; blank otherwise ──
    @SerialName("bundle_source_id") val bundleSourceId: String = "",
    
    // ── Timestamps ──
    val createdAt: Long,
    val updatedAt: Long
)
