/*
 * Wraps deletion of one download as a no-argument callback that asks the shared
 * InAppDownloadManager to delete it by the item's id.
 */
package com.valdaria.app.ui.mobile.downloads

import android.content.Context
import com.valdaria.app.data.model.DownloadItem
import com.valdaria.app.util.InAppDownloadManager

internal class DeleteDownloadAction(private val context: Context, private val item: DownloadItem) : () -> Unit {
    override fun invoke() {
        InAppDownloadManager.getInstance().deleteDownload(context, item.id)
    }
}
