/*
 * Holds one version record for a platform and architecture, pointing to a hosted file.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Five properties use snake_case keys; fileHash and releaseNotes default to null when absent,
 * createdAt is required.
 */
@Serializable
data class VersionHistory(
    val version: String,
    val platform: PlatformType,
    val architecture: ArchitectureType,
    @SerialName("file_url") val fileUrl: String,
    @SerialName("file_host") val fileHost: FileHost,
    @SerialName("file_hash") val fileHash: String? = null,
    @SerialName("release_notes") val releaseNotes: String? = null,
    @SerialName("created_at") val createdAt: Long
)
