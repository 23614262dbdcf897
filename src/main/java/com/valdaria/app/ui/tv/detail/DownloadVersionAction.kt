/*
 * Closes the versions menu, asks the view model to download this version's file as a full
 * download, then shows a toast with the version name. The instance is itself the click handler,
 * because it implements a no-argument function.
 */
package com.valdaria.app.ui.tv.detail

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.valdaria.app.data.model.DownloadChoice
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.data.model.descriptionMayContainAdult
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel

internal class DownloadVersionAction(
    private val viewModel: ListingDetailViewModel,
    private val context: Context,
    private val item: Listing,
    private val version: VersionHistory,
    private val showVersionsMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showVersionsMenu.value = false
        viewModel.downloadWithValidation(
            context = context,
            item = item,
            fileUrl = version.fileUrl,
            choice = DownloadChoice.Full(item.descriptionMayContainAdult()),
        )
        // The toast appears after the call returns, and nothing checks the call's outcome first.
        Toast.makeText(context, "${version.version} İndiriliyor...", Toast.LENGTH_SHORT).show()
    }
}
