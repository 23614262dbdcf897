/*
 * Immutable upload state for one platform release: its version string, one file entry per
 * architecture, and screenshots as picked Uris and as URLs.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import com.valdaria.app.data.model.ArchitectureType

/**
 * By default the map holds one empty UNIVERSAL entry and both screenshot lists are empty.
 */
data class PlatformUploadData(
    val version: String = "1.0",
    val architectureFiles: Map<ArchitectureType, ArchitectureFileData> = mapOf(
        ArchitectureType.UNIVERSAL to ArchitectureFileData()
    ),
    val screenshots: List<Uri> = emptyList(),
    val screenshotUrls: List<String> = emptyList()
)
