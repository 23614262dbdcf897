/*
 * Wraps content in a Box that reacts to TV focus. One MutableInteractionSource feeds both
 * focusable and clickable, and its focused state drives a spring scale animation, shadow elevation
 * and tint, the background, and border width and color. The same onClick fires on a pointer click
 * or on a D-pad center, Enter or numpad Enter key-down caught by onKeyEvent. Default colors come
 * from getModernTvColors(), so they follow whichever scheme TvThemeState selects when this
 * composes.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default color parameters are evaluated on each call, so they take the scheme getModernTvColors()
 * returns at that composition.
 */
@Composable
fun ModernFocusableItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    shape: Shape = RoundedCornerShape(16.dp),
    focusedScale: Float = 1.05f,
    focusedBorderWidth: Dp = 2.5.dp,
    focusedBorderColor: Color = getModernTvColors().borderFocus,
    unfocusedBorderColor: Color = getModernTvColors().borderCard,
    focusedBackgroundColor: Color = getModernTvColors().bgCardHover,
    unfocusedBackgroundColor: Color = getModernTvColors().bgCard,
    unfocusedElevation: Dp = 4.dp,
    focusedElevation: Dp = 16.dp,
    content: @Composable BoxScope.(isFocused: Boolean) -> Unit
) {
    // Remembered so the same source survives recomposition; sharing it with focusable and
    // clickable lets collectIsFocusedAsState observe focus from either.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The target is focusedScale when focused and 1f otherwise, so the default 1.05f grows the
    // item by 5%; the medium-bouncy spring overshoots slightly before it settles.
    val animatedScale by animateFloatAsState(
        targetValue = if (isFocused) focusedScale else 1f,
        animationSpec = spring(
            dampingRatio = androidx.compose.animation.core.Spring.DampingRatioMediumBouncy,
            stiffness = androidx.compose.animation.core.Spring.StiffnessMedium
        ),
        label = "modern_focus_scale"
    )

    // D-pad center and enter keys trigger the click on key down
    val handleKeyEvent = remember(onClick) {
        { keyEvent: KeyEvent ->
            if (keyEvent.type == KeyEventType.KeyDown) {
                // Matches on the Android key code; any other key, including arrows, returns false
                // and passes on to focus navigation.
                when (keyEvent.nativeKeyEvent.keyCode) {
                    android.view.KeyEvent.KEYCODE_DPAD_CENTER,
                    android.view.KeyEvent.KEYCODE_ENTER,
                    android.view.KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                        // No repeat count is checked, so holding the key may call onClick again on
                        // each auto-repeat key-down.
                        onClick()
                        // Returning true consumes the key so no other handler acts on it.
                        true
                    }
                    else -> false
                }
            } else false
        }
    }

    // Shadow comes before clip so it is not clipped away; background and border are drawn inside
    // the clipped shape, and the unfocused border is fixed at 1.dp.
    Box(
        modifier = modifier
            .scale(animatedScale)
            .shadow(
                elevation = if (isFocused) focusedElevation else unfocusedElevation,
                shape = shape,
                spotColor = if (isFocused) getModernTvColors().primaryGlow else Color.Black
            )
            .clip(shape)
            .background(
                color = if (isFocused) focusedBackgroundColor else unfocusedBackgroundColor
            )
            .border(
                width = if (isFocused) focusedBorderWidth else 1.dp,
                color = if (isFocused) focusedBorderColor else unfocusedBorderColor,
                shape = shape
            )
            .focusable(interactionSource = interactionSource)
            .onKeyEvent { handleKeyEvent(it) }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Children get the raw focus flag, not the animated scale, so their changes switch at once
        // while the frame animates.
        content(isFocused)
    }
}
