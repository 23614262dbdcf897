/*
 * Draws a titled shelf for the TV screen: a rounded, bordered card with a header row above a
 * horizontally scrolling row that holds the caller's content. The header has an accent bar, the
 * title and a focusable see-all button. The outer column and the scrolling row are each focus
 * groups, so D-pad focus that enters the shelf is kept together as one unit. A coroutine effect
 * keyed on the row's scroll position returns the row to its start once the position has stayed
 * unchanged for five seconds, and any scroll in between restarts that countdown.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.Dimens

@Composable
fun TvCategoryShelf(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val scrollState = rememberLazyListState()
    
    // Auto-scroll to start after inactivity (5 seconds)
    val lastScrollActivity = remember { androidx.compose.runtime.mutableLongStateOf(0L) }
    // Each change of the offset or the index cancels the running effect and starts a new one, so
    // the delay only completes after five quiet seconds. For example, scrolling at 2 s moves the
    // reset to about 7 s. The constant Unit key never changes, so it adds nothing to these
    // restarts.
    LaunchedEffect(scrollState.firstVisibleItemScrollOffset, scrollState.firstVisibleItemIndex, Unit) {
        lastScrollActivity.longValue = System.currentTimeMillis()
        kotlinx.coroutines.delay(5000)
        if (System.currentTimeMillis() - lastScrollActivity.longValue >= 5000L) {
            // Skips the scroll when the row is already at index 0 with offset 0, as on the first
            // run after entering composition.
            if (scrollState.firstVisibleItemScrollOffset != 0 || scrollState.firstVisibleItemIndex != 0) {
                scrollState.scrollToItem(0)
            }
        }
    }

    // The caller's modifier is applied first and the padding after it, so the background and
    // border are drawn inside an 8 dp vertical and 16 dp horizontal margin.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp)
            .background(com.valdaria.app.ui.tv.components.modernTvColors.bgSurface, androidx.compose.foundation.shape.RoundedCornerShape(16.dp))
            .border(1.dp, com.valdaria.app.ui.tv.components.modernTvColors.borderCard, androidx.compose.foundation.shape.RoundedCornerShape(16.dp))
            .focusGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with title and action button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.paddingLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Small accent bar decoration
                Box(
                    modifier = Modifier
                        .size(4.dp, 18.dp)
                        .clip(androidx.compose.foundation.shape.RoundedCornerShape(2.dp))
                        .background(com.valdaria.app.ui.tv.components.modernTvColors.primary)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    title,
                    color = com.valdaria.app.ui.tv.components.modernTvColors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The "see all" button: runs onClick when selected.
            FocusableItem(
                onClick = onClick,
                modifier = Modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
            ) { focused ->
                Text(
                    "Tümünü Gör",
                    color = if (focused) com.valdaria.app.ui.tv.components.modernTvColors.textPrimary else com.valdaria.app.ui.tv.components.modernTvColors.textSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        
        // Content items
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .focusGroup(),
            state = scrollState,
            contentPadding = PaddingValues(horizontal = Dimens.paddingLarge),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // All content goes into one lazy item, so firstVisibleItemIndex stays 0 and only the
            // scroll offset changes as the user moves through it. Calling scrollToItem(0)
            // therefore clears that offset.
            item { content() }
        }
    }
}
