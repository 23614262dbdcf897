/*
 * Holds one downloadable release asset decoded from JSON, reading the download URL from the
 * browser_download_url key, and maps the asset's file name to an architecture through ordered
 * substring checks.
 */
package com.valdaria.app.data.remote

import com.valdaria.app.data.model.ArchitectureType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GitHubAsset(
    val name: String,
    @SerialName("browser_download_url") val browserDownloadUrl: String,
    val size: Long
) {
    // Guesses the target ABI from markers in the asset file name; falls back to UNIVERSAL.
    fun detectArchitecture(): ArchitectureType {
        val lower = name.lowercase()
        return when {
            lower.contains("arm64") || lower.contains("aarch64") || lower.contains("arm64-v8a") -> ArchitectureType.ARM64
            lower.contains("armv7") || lower.contains("armeabi") || lower.contains("arm-v7a") || lower.contains("-arm.") || lower.contains("-arm-") -> ArchitectureType.ARMV7
            // Checked before x86 because "x86_64" contains "x86", so a name like "app-x86_64.apk"
            // would otherwise fall through to the next branch as X86.
            lower.contains("x86_64") || lower.contains("amd64") -> ArchitectureType.X86_64
            lower.contains("x86") -> ArchitectureType.X86
            else -> ArchitectureType.UNIVERSAL
        }
    }
}
