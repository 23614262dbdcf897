/*
 * Draws the "clear all" row of the TV history list: a delete icon followed by a label. Both turn
 * white when highlighted and use the theme's secondary text colour otherwise. The caller sets the
 * highlighted flag.
 */
package com.valdaria.app.ui.tv.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.tv.components.modernTvColors

@Composable
fun BoxScope.ClearAllHistoryContent(highlighted: Boolean) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon and the text use the same colour rule, so the whole row changes colour
        // together.
        Icon(
            Icons.Default.Delete, 
            contentDescription = "Temizle", 
            modifier = Modifier.size(20.dp),
            tint = if (highlighted) Color.White else modernTvColors.textSecondary
        )
        Spacer(Modifier.width(8.dp))
        Text(
            "Tümünü Temizle",
            color = if (highlighted) Color.White else modernTvColors.textSecondary,
            fontSize = 16.sp
        )
    }
}
