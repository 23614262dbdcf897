/*
 * Holds the focus-aware content for one button on the support requests screen as a reusable
 * lambda. The caller passes the focus flag. When it is true the box is drawn in the primary colour
 * with white text, and otherwise in the elevated surface colour with textPrimary. The button is
 * smaller than the wizard's, with 24 by 12 dp padding and 16 sp text.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.tv.components.modernTvColors

/** Content lambda for the "Yeni Talep Oluştur" button on the support requests screen. */
object `ComposableSingletons$TvSupportRequestsScreenKt` {

    /**
     * Padding follows background, so the colour covers the label plus 24 dp on each side and 12 dp
     * above and below.
     */
    internal val `lambda$-381684456`: @Composable BoxScope.(Boolean) -> Unit = { focused ->
        Box(
            modifier = Modifier.background(
                if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                RoundedCornerShape(8.dp)
            ).padding(horizontal = 24.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "Yeni Talep Oluştur",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = if (focused) Color.White else modernTvColors.textPrimary
            )
        }
    }
}
