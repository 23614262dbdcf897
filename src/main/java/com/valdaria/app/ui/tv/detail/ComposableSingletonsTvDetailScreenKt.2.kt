package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.ui.tv.ComposableSingletonsTvCalibrationDialogKtExternalSyntheticLambda0
import com.valdaria.app.ui.tv.components.modernTvColors

// Holder of the composable lambdas used by the TV detail screen.
object ComposableSingletonsTvDetailScreenKt {
    /**
     * The int key matches the number in the field name. Compose uses it to find this lambda again
     * across recompositions.
     */
    internal val `lambda$_1003557521`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        -1003557521,
        false,
        ComposableSingletonsTvCalibrationDialogKtExternalSyntheticLambda0(14)
    ) as @Composable LazyItemScope.() -> Unit
    /**
     * Focus lowers the orange fill from opaque to 85% alpha, while the other buttons here brighten
     * on focus. The box fills its parent, so the caller decides the button size.
     */
    internal val `lambda$_701730305`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .fillMaxSize()
                .background(if (focused) modernTvColors.accentOrange.copy(alpha = 0.85f) else modernTvColors.accentOrange),
                contentAlignment = Alignment.Center
            ) {
                // Vertical centering lines up the 18 dp icon with the 13 sp label across the 6 dp
                // gap.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        modifier = Modifier
                        .size(18.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier
                    .width(6.dp))
                    Text(
                        text = "Kilidi Aç (Aktivasyon Kodu)",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
        }
    /**
     * When unfocused, the fill is a faint 15% tint under a 30% border. Focus raises the fill to
     * 85% and turns the text white so it stays readable. The border is drawn after the background,
     * so it sits on top of the fill.
     */
    internal val `lambda$_727156139`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .fillMaxSize()
                .background(if (focused) Color(0xFF2196F3).copy(alpha = 0.85f) else Color(0xFF2196F3).copy(alpha = 0.15f))
                .border(1.dp, Color(0xFF2196F3).copy(alpha = 0.3f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "VirusTotal",
                    color = if (focused) Color.White else Color(0xFF2196F3),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    /**
     * Background comes before padding, so the rounded fill also covers the 16/8 dp padding.
     * Without fillMaxSize, this box is only as large as its text plus that padding.
     */
    internal val `lambda$_815248657`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .background(
                    if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Vazgeç",
                    color = modernTvColors.textPrimary
                )
            }
        }
    internal val `lambda$_962265203`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .fillMaxSize()
                .background(if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "\uD83D\uDCAC Geliştiriciye Ulaş",
                    color = if (focused) Color.White else modernTvColors.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    /**
     * Unlike "Vazgeç", this label stays white and bold in both focus states.
     */
    internal val `lambda$_982757829`: @Composable BoxScope.(Boolean) -> Unit =
        { focused ->
            Box(
                modifier = Modifier
                .background(
                    if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Kapat",
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
        }
}
