/*
 * Builds one focusable row of the version list. It picks the version at index and wraps the
 * download action for it in a remembered click handler. It then renders VersionHistoryRow with the
 * current focus state.
 */
package com.valdaria.app.ui.tv.detail

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.ui.tv.components.FocusableItem

// One focusable row of the version history list.
@Composable
internal fun LazyItemScope.VersionHistoryItem(
    items: List<VersionHistory>,
    viewModel: ListingDetailViewModel,
    context: Context,
    item: Listing,
    showVersionsMenu: MutableState<Boolean>,
    index: Int
) {
    // Indexes into items directly, so index must be within its bounds.
    val version = items[index]
    // Rebuilt only when one of these four keys changes; a new showVersionsMenu state alone keeps
    // the earlier action.
    val onClick = remember(viewModel, context, item, version) {
        DownloadVersionAction(
            viewModel = viewModel,
            context = context,
            item = item,
            version = version,
            showVersionsMenu = showVersionsMenu
        )
    }

    // FocusableItem hands its focus flag to the row content.
    FocusableItem(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(8.dp)),
        onClick = onClick,
        content = { isFocused -> VersionHistoryRow(history = version, focused = isFocused) }
    )
}
