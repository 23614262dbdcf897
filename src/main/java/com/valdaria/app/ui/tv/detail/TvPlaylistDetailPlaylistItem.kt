/*
 * Draws one playlist entry of a lazy list by index as a rounded, focusable card, and marks it
 * selected when its id equals targetPlaylist's id. The click and focus-change handlers are both
 * built from the item and the shared selectedPlaylist state, so both paths work on the same state.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

import com.valdaria.app.data.model.Listing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.tv.components.FocusableItem

internal class TvPlaylistDetailPlaylistItem(private val items: List<Listing>, private val targetPlaylist: Listing, private val selectedPlaylist: MutableState<Listing?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val p = items[index]
        val isSelected = p.id == targetPlaylist.id
        val m = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
        // remember(p) keeps the same handler objects across recompositions until the item at this
        // index changes.
        FocusableItem(
            onClick = remember(p) { PlaylistClick(p, selectedPlaylist) },
            modifier = m.onFocusChanged(remember(p) { PlaylistFocusChanged(p, selectedPlaylist) })
        ) {
            PlaylistCardContent(isSelected, p)(this, it)
        }
    }
}
