/*
 * Wraps any content in a rounded box that can take focus and be clicked with a TV remote, and
 * passes the current focus flag to the content so it can restyle itself. Both focusable and
 * clickable use one MutableInteractionSource. Its focus state drives a scale animation, a tinted
 * background and a 3 dp border in ValdaRiaColors.primary. onClick runs after a tap through
 * clickable, or on a D-pad centre, Enter or numpad Enter key-down through onKeyEvent.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp

import com.valdaria.app.ui.theme.ValdaRiaColors

@Composable
fun FocusableItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.(isFocused: Boolean) -> Unit
) {
    // The source is remembered so the same one survives recomposition. A new source on every pass
    // would lose the focus state being collected.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Animates between 1.0 and 1.05, so a focused item draws about 5% larger without changing its
    // layout size.
    val scale by animateFloatAsState(targetValue = if (isFocused) 1.05f else 1.0f, label = "focus_scale")

    // D-pad center / Enter / numpad Enter trigger the click
    val dpadHandler = remember(onClick) {
        { event: KeyEvent ->
            if (event.type == KeyEventType.KeyDown &&
                (event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER ||
                        event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_ENTER ||
                        event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_NUMPAD_ENTER)
            ) {
                // Only KeyDown matches, so each press fires once, and the following KeyUp returns
                // false.
                onClick()
                // Returning true consumes the key event so nothing further up handles the same
                // press.
                true
            } else false
        }
    }

    // The background and the border share this shape, so the tint and the outline follow the same
    // 12 dp corners.
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = modifier
            .scale(scale)
            .focusable(interactionSource = interactionSource)
            .onKeyEvent(dpadHandler)
            .clickable(
                interactionSource = interactionSource,
                indication = null,   // focusable border handles the visual
                onClick = onClick
            )
            .background(
                color = if (isFocused) ValdaRiaColors.primary.copy(alpha = 0.15f) else Color.Transparent,
                shape = shape
            )
            .border(
                width = if (isFocused) 3.dp else 0.dp,
                color = if (isFocused) ValdaRiaColors.primary else Color.Transparent,
                shape = shape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The content receives the same focus flag that drives the scale and the border, so its
        // own styling stays in step with the frame.
        content(isFocused)
    }
}
