/*
 * Lists the four states a download can be in; DOWNLOADING is the default for new items.
 */
package com.valdaria.app.data.model

enum class DownloadStatus {
    DOWNLOADING, COMPLETED, FAILED, PAUSED
}
