/*
 * Draws one row of a version-history list, with the version and the platform and architecture
 * names on the left and a download label on the right. The caller passes the focus flag, and every
 * color in the row switches on it: a focused row gets the primary background with white text, and
 * an unfocused row uses the elevated surface with theme text colors.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.ui.tv.components.modernTvColors

// Content of a focusable version entry; the focus state is supplied by the enclosing card.
@Composable
internal fun BoxScope.VersionHistoryRow(history: VersionHistory, focused: Boolean) {
        val colors = modernTvColors
        // SpaceBetween pushes the text column and the download label to opposite edges of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(if (focused) colors.primary else colors.bgSurfaceElevated)
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text("Versiyon: ${history.version}", color = if (focused) Color.White else modernTvColors.textPrimary, fontWeight = FontWeight.Bold)
                Text("${history.platform.name} - ${history.architecture.name}", color = if (focused) Color.White.copy(alpha=0.8f) else modernTvColors.textSecondary, fontSize = 12.sp)
            }
            // The label turns white when focused because the row background becomes primary then,
            // and primary text on it would not show.
            Text("⬇ İndir", color = if (focused) Color.White else modernTvColors.primary, fontWeight = FontWeight.Bold)
        }
}
