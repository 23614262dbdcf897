/*
 * Callback that acts on a download by its type: package types go to the manager's installer, every
 * other type is opened as a playlist.
 */
package com.valdaria.app.ui.mobile.downloads

import android.content.Context
import com.valdaria.app.data.model.DownloadItem
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.util.InAppDownloadManager

internal class OpenDownloadItemAction(private val item: DownloadItem, private val context: Context) : () -> Unit {
    override fun invoke() {
        // APK, APKS and BUNDLE are the only types routed to installation.
        if (item.type == ListingType.APK ||
            item.type == ListingType.APKS ||
            item.type == ListingType.BUNDLE
        ) {
            InAppDownloadManager.getInstance().installApk(context, item)
        } else {
            InAppDownloadManager.getInstance().openPlaylist(context, item)
        }
    }
}
