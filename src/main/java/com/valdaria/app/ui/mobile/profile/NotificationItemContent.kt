/*
 * Renders one notification from the list as a clickable card inside a lazy list item. The card
 * takes one of three glass styles: alert when the title holds either keyword, strong when unread,
 * and the plain card otherwise. Unread items also show a small coral dot beside the title. A tap
 * goes through NotificationClickAction, which carries both the callback and this notification.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.data.model.AppNotification
import com.valdaria.app.ui.components.glassAlert
import com.valdaria.app.ui.components.glassCard
import com.valdaria.app.ui.components.glassStrong
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1

@Composable
fun LazyItemScope.NotificationItemContent(
    items: List<AppNotification>,
    index: Int,
    onNotificationClick: (AppNotification) -> Unit
) {
    // The index must lie within items, or this throws IndexOutOfBoundsException.
    val notif = items[index]
    // Security and warning notifications get the alert style
    val isSecurity = notif.title.contains("Güvenlik") || notif.title.contains("Uyarı")
    val cardShape = RoundedCornerShape(16.dp)
    // The style is applied before clickable and padding, so the background fills the whole card
    // and the 14dp padding counts as tappable area. The if-chain is checked in order, so the alert
    // style wins over the unread style. For example, an unread security notification gets
    // glassAlert rather than glassStrong, but it still shows the unread dot.
    val cardModifier = Modifier
        .fillMaxWidth()
        .then(
            if (isSecurity) Modifier.glassAlert(cardShape)
            else if (!notif.isRead) Modifier.glassStrong(cardShape)
            else Modifier.glassCard(cardShape)
        )
        .clickable(onClick = NotificationClickAction(onNotificationClick, notif))
        .padding(14.dp)
    Box(modifier = cardModifier) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The red title colour follows the same keyword check as the alert style.
                Text(text = notif.title, fontSize = 14.sp, fontWeight = FontWeight.Bold, color = if (isSecurity) glassDanger else glassText0)
                // The dot depends only on isRead and is independent of the card style.
                if (!notif.isRead) { Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(glassCoral)) }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = notif.message, fontSize = 12.5.sp, color = glassText1, lineHeight = 17.sp)
        }
    }
}
