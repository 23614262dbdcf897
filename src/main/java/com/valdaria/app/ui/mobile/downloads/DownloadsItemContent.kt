/*
 * Renders one row of a lazy downloads list as a DownloadCard, looking the item up by index, which
 * must be within items, and passing it open and delete callbacks.
 */
package com.valdaria.app.ui.mobile.downloads

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valdaria.app.data.model.DownloadItem

class DownloadsItemContent(
    private val items: List<DownloadItem>,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // Both actions are remembered per item and context, so recomposition reuses the same
        // objects until either changes.
        DownloadCard(
            item = item,
            onOpen = remember(item, context) { OpenDownloadItemAction(item, context) },
            onDelete = remember(context, item) { DeleteDownloadAction(context, item) }
        )
    }
}
