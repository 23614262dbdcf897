/*
 * Draws a PIN entry pad: GlassPinDots shows progress as a row of circles, and GlassNumericKeypad
 * reports key presses through callbacks, building every key with the private KeypadKey. The pad
 * keeps no PIN of its own. The caller holds the entered digits, passes their count back to
 * GlassPinDots as filled, and decides what delete and done do.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.glassBg2
import com.valdaria.app.ui.theme.glassBorder
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText2

/** One dot per PIN place; the first [filled] dots are coloured. */
@Composable
fun GlassPinDots(count: Int, filled: Int) {
    // Dots are drawn for indices 0 until count, and filled is not clamped. A filled of 0 leaves
    // every dot hollow, and any filled at or above count fills them all; for example, count 4 with
    // filled 6 gives four coral dots.
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        for (i in 0 until count) {
            Box(
                Modifier
                    .size(14.dp)
                    .clip(CircleShape)
                    .background(if (i < filled) glassCoral else Color.Transparent)
                    .border(1.5.dp, if (i < filled) glassCoral else glassText2, CircleShape)
            )
        }
    }
}

/** Keys 1-9, then delete, 0 and done. */
@Composable
fun GlassNumericKeypad(onDigit: (Char) -> Unit, onDelete: () -> Unit, onDone: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Each string is one row of keys. Iterating its characters hands the Char itself to
        // onDigit, so key '7' reports '7'.
        for (row in listOf("123", "456", "789")) {
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                for (d in row) {
                    KeypadKey({ onDigit(d) }) {
                        Text(d.toString(), color = glassText0, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
        // The last row calls onDelete, onDigit('0') and onDone in that order, so 0 goes through
        // the same callback as the other digits.
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            KeypadKey(onDelete, ComposableSingletonsGlassPinKeypadKt.`lambda-1`)
            KeypadKey({ onDigit('0') }, ComposableSingletonsGlassPinKeypadKt.`lambda-2`)
            KeypadKey(onDone, ComposableSingletonsGlassPinKeypadKt.`lambda-3`)
        }
    }
}

@Composable
private fun KeypadKey(onClick: () -> Unit, label: @Composable () -> Unit) {
    // Each key is a 58 dp circle. Clipping before background and clickable keeps both the fill and
    // the press indication inside the circle.
    Box(
        Modifier
            .size(58.dp)
            .clip(CircleShape)
            .background(glassBg2)
            .border(1.dp, glassBorder, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { label() }
}
