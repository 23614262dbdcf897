/*
 * Immutable upload state for one architecture: the picked file or its hosted URL, an optional
 * custom URL, hash, scan status and host.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import com.valdaria.app.data.model.FileHost

/**
 * Every field has a default, so a bare constructor gives an empty entry with custom URL off and
 * status "unscanned".
 */
data class ArchitectureFileData(
    val fileUri: Uri? = null,
    val fileUrl: String? = null,
    val customUrl: String = "",
    val useCustomUrl: Boolean = false,
    val sha256: String? = null,
    val vtStatus: String = "unscanned",
    val fileHost: FileHost = FileHost.CATBOX
)
