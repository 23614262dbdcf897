/*
 * Keeps the messages screen's bold 18sp title as a top-level composable lambda, created once and
 * reused, for passing into a title slot.
 */
package com.valdaria.app.ui.mobile.messages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.glassText0

internal val messagesTitle: @Composable () -> Unit = {
    Text(
        text = "Mesajlar",
        color = glassText0,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
