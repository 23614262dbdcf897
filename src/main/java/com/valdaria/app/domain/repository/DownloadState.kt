/*
 * Closed set of download states; only Progress, Success and Error carry data: a percentage, a file
 * or a message.
 */
package com.valdaria.app.domain.repository

import java.io.File

sealed class DownloadState {
    object Idle : DownloadState()
    object Downloading : DownloadState()
    data class Progress(val percentage: Int) : DownloadState()
    data class Success(val file: File) : DownloadState()
    data class Error(val message: String) : DownloadState()
}
