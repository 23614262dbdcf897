/*
 * Shows an integer that counts up or down from its previous value to the new `count` over one
 * second, starting from zero when first shown.
 */
package com.valdaria.app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlin.math.roundToInt

@Composable
fun AnimatedCounter(
    count: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified
) {
    // Starting at 0f makes the first display count up from 0 rather than appear already at
    // `count`.
    var targetValue by remember { mutableStateOf(0f) }

    // Keyed on `count`, so each new value resets the target and starts a fresh animation.
    LaunchedEffect(count) {
        targetValue = count.toFloat()
    }

    // If the target changes mid-animation, it continues from the current value rather than jumping
    // back.
    val animatedValue by animateFloatAsState(
        targetValue = targetValue,
        animationSpec = tween(durationMillis = 1000, delayMillis = 0),
        label = "counter_anim"
    )

    // Rounding shows whole numbers while animating, e.g. 41.6 displays as 42.
    Text(
        text = animatedValue.roundToInt().toString(),
        modifier = modifier,
        style = style,
        color = color
    )
}
