/*
 * Holds six fixed composable lambdas that draw button faces, each taking an isSelected flag and
 * switching its fill, tint and text color on it. Each is a val in an object, so it is built once
 * when the object is first used, and the same instance is reused on every recomposition. None
 * keeps state: selection comes only from the Boolean the caller passes, and colors come from
 * modernTvColors or the fixed 0xFFEF4444 value. No body uses the BoxScope receiver, so it only
 * limits these lambdas to being called inside a Box content scope.
 */
package com.valdaria.app.ui.tv.downloads

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.tv.components.modernTvColors

object `ComposableSingletons$TvDownloadsScreenKt` {
    /**
     * Compact chip: background comes before padding in the chain, so the fill also covers the
     * 12.dp by 8.dp padding; swapping the two would color only the inner content. It sizes to its
     * content rather than filling the Box.
     */
    internal val `lambda$316516330`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Row(
            modifier = Modifier
                .background(
                    color = if (isSelected) modernTvColors.primary else modernTvColors.bgSurfaceElevated
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the Text beside it carries the label; the icon
            // and the text share one tint, so both flip to white on the primary fill.
            Icon(
                imageVector = Icons.Default.Settings,
                contentDescription = null,
                tint = if (isSelected) Color.White else modernTvColors.textPrimary,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = "Dosya Aktarımı",
                color = if (isSelected) Color.White else modernTvColors.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Fills the whole Box it is given, so the caller's Box sets the button size, and the label is
     * centered in it.
     */
    internal val `lambda$-2046154379`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Box(
            modifier = Modifier.fillMaxSize().background(
                if (isSelected) modernTvColors.primary else modernTvColors.bgCard
            ),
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
     * Unselected shows 0xFFEF4444 text on bgCard; selected inverts to white text on a 0xFFEF4444
     * fill, so the label stays readable in both states.
     */
    internal val `lambda$-1196005587`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Box(
            modifier = Modifier.fillMaxSize().background(
                if (isSelected) Color(0xFFEF4444) else modernTvColors.bgCard
            ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Temizle",
                color = if (isSelected) Color.White else Color(0xFFEF4444),
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Same body as lambda$-2046154379, but a separate instance, so editing one does not change the
     * other.
     */
    internal val `lambda$-915367754`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Box(
            modifier = Modifier.fillMaxSize().background(
                if (isSelected) modernTvColors.primary else modernTvColors.bgCard
            ),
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
     * Outline only when unselected: a transparent fill plus a 1.dp border at half alpha. When
     * selected, the fill turns solid and the border color becomes transparent, so no outline
     * shows.
     */
    internal val `lambda$-1737523096`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Box(
            modifier = Modifier.fillMaxSize()
                .background(
                    color = if (isSelected) Color(0xFFEF4444) else Color.Transparent
                )
                .border(
                    width = 1.dp,
                    color = if (isSelected) Color.Transparent else Color(0xFFEF4444).copy(alpha = 0.5f),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The button shows only an icon, so contentDescription is set here, unlike the chip
            // icon, to give accessibility services a label to read.
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "Sil",
                tint = if (isSelected) Color.White else Color(0xFFEF4444),
                modifier = Modifier.size(18.dp)
            )
        }
    }

    /**
     * Same layout and colors as lambda$-1196005587, with a different label.
     */
    internal val `lambda$1968175084`: @Composable BoxScope.(Boolean) -> Unit = { isSelected ->
        Box(
            modifier = Modifier.fillMaxSize().background(
                if (isSelected) Color(0xFFEF4444) else modernTvColors.bgCard
            ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Sil",
                color = if (isSelected) Color.White else Color(0xFFEF4444),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
