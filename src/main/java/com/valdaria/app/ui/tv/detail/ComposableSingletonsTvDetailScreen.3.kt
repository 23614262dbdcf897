package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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

val `lambda-1`: @Composable () -> Unit = {
    Text(text = "Y\u00FCkleniyor...", color = modernTvColors.textSecondary)
}

val lambda_1: @Composable () -> Unit = {
    Text(text = "Kapat")
}

val lambda_2: @Composable () -> Unit = {
    Text(text = "Devam Et", color = Color.Black, fontWeight = FontWeight.Bold)
}

// Button contents below receive the button's focus state.
val lambda_3: @Composable BoxScope.(Boolean) -> Unit = { _ ->
    Box(
        modifier = Modifier
            .background(modernTvColors.accentOrange, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The focus flag is ignored here, so this label keeps the same orange pill whether or not
        // its button has focus.
        Text(text = "Evet, Sans\u00fcrle", color = Color.Black, fontWeight = FontWeight.Bold)
    }
}

val lambda_4: @Composable () -> Unit = {
    Text(text = "Sorunu A\u00e7\u0131klay\u0131n")
}

/**
 * Unfocused, the 48dp square is half-transparent black so whatever lies behind stays visible;
 * focus turns it solid red.
 */
val lambda_5: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Box(
        modifier = Modifier
            .size(48.dp)
            .background(if (focused) modernTvColors.accentRed else Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(imageVector = Icons.Default.Close, contentDescription = "Kapat", tint = Color.White)
    }
}

/**
 * fillMaxHeight makes the fill span the height the enclosing button gives it. Text and fill swap
 * roles on focus, red on surface or white on red, so contrast holds.
 */
val lambda_6: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(if (focused) modernTvColors.accentRed else modernTvColors.bgSurfaceElevated)
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "\u274c Vazge\u00e7",
            color = if (focused) Color.White else modernTvColors.accentRed,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Focus only lowers the gold to 85% alpha rather than changing hue, and the dark text colour is
 * fixed for both states.
 */
val lambda_7: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (focused) modernTvColors.accentGold.copy(alpha = 0.85f) else modernTvColors.accentGold
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "\ud83d\udd11 \u015eifre Talep Et",
            color = Color(0xFF3A2A00),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

val lambda_8: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Box(
        modifier = Modifier
            .background(
                if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                CircleShape,
            )
            .padding(8.dp),
    ) {
        // The tint flips to white on the primary circle so the icon stays legible when focused.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Kapat",
            tint = if (focused) Color.White else modernTvColors.textPrimary,
        )
    }
}
