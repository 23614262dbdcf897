/*
 * Carries one pending incoming file's name and size, plus the callback that answers it.
 */
package com.valdaria.app.ui.tv.downloads

data class TvIncomingFileRequest(
    val fileName: String,
    val fileSize: Long,
    val onResult: (Boolean) -> Unit
)
