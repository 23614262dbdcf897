/*
 * Holds one platform-and-architecture variant's file URL and host, plus optional hash, size,
 * version, scan results, screenshots and GitHub release fields, encoded through kotlinx
 * serialization.
 */
package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

/**
 * Input missing a defaulted property still decodes, taking that default: fileSize becomes 0,
 * version becomes "1.0", screenshots is empty, nullable fields are null.
 */
@Serializable
data class PlatformVariant(
    val platform: PlatformType,
    val architecture: ArchitectureType,
    val fileUrl: String,
    val fileHost: FileHost,
    val fileHash: String? = null,
    val fileSize: Long = 0,
    val version: String = "1.0",
    val virusTotalStatus: String? = null,
    val virusTotalScore: String? = null,
    val screenshots: List<String> = emptyList(),
    
    val githubVerifiedHash: String? = null,
    val githubReleaseAssetUrl: String? = null,
    val githubAssetNamePattern: String? = null
)
