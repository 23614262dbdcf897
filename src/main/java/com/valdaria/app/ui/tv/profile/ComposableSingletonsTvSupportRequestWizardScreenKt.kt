/*
 * Holds the support request wizard's composable content as reusable lambda values. Three take a
 * focus flag with a BoxScope receiver and draw a rounded 8 dp button that turns from the elevated
 * surface colour to the primary colour when focused. Their bold 18 sp label turns white at the
 * same moment. The fourth is a bare text hint. Every colour comes from modernTvColors, so palette
 * edits restyle all of them.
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

/**
 * Content lambdas for the support request wizard: the description hint and the İleri / Geri / Geri Dön button labels.
 */
object ComposableSingletonsTvSupportRequestWizardScreenKt {

    /**
     * The caller supplies the focus flag and nothing is remembered here, so the highlight follows
     * whatever focus the host reports. Padding comes after background, so the colour fills the
     * padded area: the label plus 32 dp on each side and 16 dp above and below.
     */
    internal val `lambda$-81706309`: @Composable BoxScope.(Boolean) -> Unit = { focused ->
        Box(
            modifier = Modifier.background(
                if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                RoundedCornerShape(8.dp)
            ).padding(horizontal = 32.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "İleri",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = if (focused) Color.White else modernTvColors.textPrimary
            )
        }
    }

    /**
     * Sets no size or colour, so it takes the surrounding Text defaults rather than the button
     * styling.
     */
    internal val `lambda$-1949576656`: @Composable () -> Unit = {
        Text(text = "Açıklama (TV klavyesi ile giriniz)")
    }

    /**
     * Matches the İleri box in every value but the label.
     */
    internal val `lambda$1312648891`: @Composable BoxScope.(Boolean) -> Unit = { focused ->
        Box(
            modifier = Modifier.background(
                if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                RoundedCornerShape(8.dp)
            ).padding(horizontal = 32.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "Geri",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = if (focused) Color.White else modernTvColors.textPrimary
            )
        }
    }

    /**
     * Sizes and colours here must track the other two buttons, or the wizard's buttons stop
     * matching.
     */
    internal val `lambda$846893711`: @Composable BoxScope.(Boolean) -> Unit = { focused ->
        Box(
            modifier = Modifier.background(
                if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                RoundedCornerShape(8.dp)
            ).padding(horizontal = 32.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "Geri Dön",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = if (focused) Color.White else modernTvColors.textPrimary
            )
        }
    }
}
