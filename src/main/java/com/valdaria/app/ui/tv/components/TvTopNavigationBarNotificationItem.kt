/*
 * Renders one notification row in a TV lazy list: the index picks an entry from items, and
 * clicking the row calls onMarkNotificationRead with that entry's id. FocusableItem supplies the
 * focus flag, which drives the highlighted background and the border. The notification's isRead
 * value sets the title colour and decides whether an extra unread label is shown.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.data.model.AppNotification

/**
 * Bildirim listesindeki tek bir öğe; tıklanınca bildirim okundu olarak işaretlenir.
 */
internal class TvTopNavigationBarNotificationItem(
    private val items: List<AppNotification>,
    private val onMarkNotificationRead: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list, so it must be within the bounds of items or the
        // lookup throws.
        val notification = items[index]
        // Keyed on both the callback and the notification, so the click lambda is rebuilt only
        // when either of them changes, not on every recomposition.
        val onClick = remember(onMarkNotificationRead, notification) { { onMarkNotificationRead(notification.id) } }
        // The focus state is passed into the content lambda, which lets the row style itself
        // without tracking focus here.
        FocusableItem(
            onClick = onClick,
        ) { isFocused ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (isFocused) modernTvColors.primary.copy(alpha = 0.2f)
                        else modernTvColors.bgSurfaceElevated
                    )
                    .border(
                        width = 1.dp,
                        color = if (isFocused) modernTvColors.primary else Color.Transparent,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Read notifications dim the title to the secondary colour so unread ones stand
                // out.
                Text(
                    text = notification.title,
                    color = if (notification.isRead) modernTvColors.textSecondary else modernTvColors.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(2.dp))
                // The message body is capped at two lines with an ellipsis, which bounds the row
                // height.
                Text(
                    text = notification.message,
                    color = modernTvColors.textSecondary,
                    fontSize = 12.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // Only unread notifications get the extra spacer and the bold primary-coloured
                // label, so read rows are shorter.
                if (!notification.isRead) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "Okunmad\u0131",
                        color = modernTvColors.primary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
