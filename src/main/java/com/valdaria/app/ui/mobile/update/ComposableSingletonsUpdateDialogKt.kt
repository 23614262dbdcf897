/*
 * Supplies the content for an update dialog's two actions. Each action has two forms: a
 * flag-driven block that fills its box, and a plain text label for a row. The `BoxScope` lambdas
 * take a Boolean. True paints a fixed ARGB colour and false paints a theme colour, so a caller
 * that flips the flag repeatedly makes the background blink. The text stays bold, white and
 * centred either way.
 */
package com.valdaria.app.ui.mobile.update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.valdaria.app.ui.theme.ValdaRiaColors

object ComposableSingletonsUpdateDialogKt {
    /**
     * `fillMaxSize` stretches this box to the parent's bounds, so the caller decides the drawn
     * size.
     */
    @JvmField
    val `lambda--739097172`: @Composable BoxScope.(Boolean) -> Unit = @Composable { isBlinking ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (isBlinking) Color(0xff6200ea) else ValdaRiaColors.primary
                ),
            contentAlignment = Alignment.Center
        ) {
            // White bold 12.sp text is used on both background colours, so only the fill changes
            // while blinking.
            Text(
                text = "Güncelle",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }

    @JvmField
    val `lambda--705090316`: @Composable RowScope.() -> Unit = @Composable {

        Text("Güncelle")

    }

    /**
     * Follows the same pattern as the first block, but the false case falls back to the theme's
     * success colour.
     */
    @JvmField
    val `lambda--2065856005`: @Composable BoxScope.(Boolean) -> Unit = @Composable { isBlinking ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (isBlinking) Color(0xff00c853) else ValdaRiaColors.success
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Yükle",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }

    }

    @JvmField
    val `lambda--2031849149`: @Composable RowScope.() -> Unit = @Composable {

        // Sets white explicitly, while the other row label keeps the default text colour.
        Text("Yükle", color = Color.White)

    }
}
