/*
 * Renders one screenshot cell of a lazy row as a composable invoked with the item scope and an
 * index. It takes the screenshot string at that index, works out whether it should be blurred, and
 * draws a 340 by 200 dp focusable cell with rounded corners. The shared selectedScreenshotIndex
 * state is handed to the cell's select action.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valdaria.app.data.model.Listing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.valdaria.app.ui.tv.components.FocusableItem

// Content of one cell in the detail screen's screenshot row.
internal class ScreenshotItemContent(
    private val items: List<String>,
    private val isLocked: Boolean,
    private val item: Listing,
    private val selectedScreenshotIndex: MutableState<Int?>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // i must lie within items, or this lookup throws.
        val screenshot = items[i]
        // Blur needs both flags, so a locked listing whose screenshotsBlurred is false still shows
        // clear screenshots.
        val isBlurred = isLocked && item.screenshotsBlurred
        // The action is remembered only on isBlurred and i, so it is rebuilt when either changes
        // but keeps the first selectedScreenshotIndex it was given.
        FocusableItem(
            Modifier
                .width(340.dp)
                .height(200.dp)
                .clip(RoundedCornerShape(12.dp)),
            remember(isBlurred, i) { screenshotSelectAction(isBlurred, i, selectedScreenshotIndex) }
        ) { focused -> TvScreenshotSlide(screenshot, i, isBlurred, focused) }
    }
}
