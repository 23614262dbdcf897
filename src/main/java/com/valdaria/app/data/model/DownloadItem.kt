/*
 * Holds one download's state as an immutable record: a new item starts as DOWNLOADING with zero
 * progress and byte counts, stamped with the current epoch milliseconds.
 */
package com.valdaria.app.data.model

data class DownloadItem(
    val id: String,
    val title: String,
    val fileUrl: String,
    val logoUrl: String,
    val type: ListingType,
    val progress: Int = 0,
    val status: DownloadStatus = DownloadStatus.DOWNLOADING,
    val downloadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val downloadId: Long? = null,
    val localFilePath: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val vtStatus: String? = null,
    val completedAt: Long? = null,
    val downloadOption: String? = null
)
