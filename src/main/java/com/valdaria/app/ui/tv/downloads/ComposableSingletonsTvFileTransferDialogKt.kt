/*
 * Holds three fixed composable lambdas for action buttons, each drawing a full-width face whose
 * fill, tint and text color switch on the isSelected flag. As vals in an object they are created
 * once and then reused. None holds state, and the caller decides both the selection and the
 * surrounding layout.
 */
package com.valdaria.app.ui.tv.downloads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.tv.components.modernTvColors

object `ComposableSingletons$TvFileTransferDialogKt` {
    /**
     * Width fills the parent, but height is the label plus 14.dp of padding above and below.
     * Background comes before padding, so the fill spans that padded height.
     */
    internal val `lambda$1622253861`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Box(
            modifier = Modifier.fillMaxWidth().background(
                if (isSelected) modernTvColors.primary else modernTvColors.bgCard
            ).padding(vertical = 14.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "İptal",
                color = if (isSelected) Color.White else modernTvColors.textPrimary,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Unselected shows an accentTeal icon and text on bgCard; selected puts white over an
     * accentTeal fill. Arrangement.Center keeps the icon and label together in the middle of the
     * full width.
     */
    internal val `lambda$604598025`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Row(
            modifier = Modifier.fillMaxWidth().background(
                if (isSelected) modernTvColors.accentTeal else modernTvColors.bgCard
            ).padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no contentDescription because the Text in the same Row names the
            // action.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = if (isSelected) Color.White else modernTvColors.accentTeal,
                modifier = Modifier.size(20.dp)
            )
            // Fixed 8.dp gap between icon and label; without it they would touch, since
            // Arrangement.Center adds no spacing.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Kabul Et",
                color = if (isSelected) Color.White else modernTvColors.accentTeal,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Mirrors lambda$604598025, with 0xFFEF4444 in place of accentTeal and a Close icon.
     */
    internal val `lambda$-1864738990`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Row(
            modifier = Modifier.fillMaxWidth().background(
                if (isSelected) Color(0xFFEF4444) else modernTvColors.bgCard
            ).padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = if (isSelected) Color.White else Color(0xFFEF4444),
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Reddet",
                color = if (isSelected) Color.White else Color(0xFFEF4444),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
