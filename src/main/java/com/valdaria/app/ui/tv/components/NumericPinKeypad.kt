/*
 * Draws a circular numeric keypad for PIN entry that can be worked with a TV D-pad, plus a row of
 * dots that shows progress. NumericPinKeypad places digits 1–9 in three rows and a bottom row of
 * backspace, zero and submit, and builds every key from TvKeyButton. It keeps no PIN state and
 * only reports presses through its callbacks, so the caller holds the digits and passes their
 * count to PinDots as filled. TvKeyButton makes each key focusable, enlarges and recolors it while
 * focused, and dims its content when disabled.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun NumericPinKeypad(
    onDigit: (Char) -> Unit,
    onBackspace: () -> Unit,
    onSubmit: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    initialFocus: Boolean = true
) {
    // Attached only to the "1" key, so that key is the one that receives focus when the keypad
    // first appears.
    val firstKeyRequester = remember { FocusRequester() }

    // Keyed on initialFocus, so the effect runs again whenever the flag changes, and it does
    // nothing while the flag is false.
    LaunchedEffect(initialFocus) {
        if (initialFocus) {
            try {
                // The short wait gives the key time to be laid out with its requester attached
                // before focus is requested. The catch only prints a failed request instead of
                // letting it escape the effect.
                delay(100)
                firstKeyRequester.requestFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // chunked(3) gives [["1","2","3"],["4","5","6"],["7","8","9"]], so rowIndex 0 with
        // colIndex 0 is always the "1" key.
        val rows = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9").chunked(3)
        
        rows.forEachIndexed { rowIndex, row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                row.forEachIndexed { colIndex, label ->
                    TvKeyButton(
                        enabled = enabled,
                        modifier = if (rowIndex == 0 && colIndex == 0) Modifier.focusRequester(firstKeyRequester) else Modifier,
                        onClick = { onDigit(label[0]) },
                        content = {
                            Text(
                                text = label,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    )
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The bottom row runs left to right as backspace, 0 and submit.
            TvKeyButton(
                enabled = enabled,
                onClick = onBackspace,
                containerColor = modernTvColors.bgCard,
                contentColor = modernTvColors.textPrimary,
                content = { Icon(Icons.Default.Backspace, null) }
            )
            TvKeyButton(
                enabled = enabled,
                onClick = { onDigit('0') },
                content = { Text("0", fontSize = 24.sp, fontWeight = FontWeight.Bold) }
            )
            // The accentTeal container is what TvKeyButton checks to keep this key teal when
            // focused and to give it a white border instead of a teal one.
            TvKeyButton(
                enabled = enabled,
                onClick = onSubmit,
                containerColor = modernTvColors.accentTeal,
                contentColor = Color.White,
                content = { Icon(Icons.AutoMirrored.Filled.ArrowForward, null) }
            )
        }
    }
}

/**
 * Draws count circles, and the first filled of them are solid teal and 14dp instead of 12dp. For
 * example, count 4 with filled 2 gives two solid dots and two outlined ones. A filled value of
 * count or more fills every dot, zero or less fills none, and count 0 draws nothing.
 */
@Composable
fun PinDots(
    count: Int,
    filled: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { index ->
            val isFilled = index < filled
            Box(
                modifier = Modifier
                    .size(if (isFilled) 14.dp else 12.dp)
                    .background(
                        if (isFilled) modernTvColors.accentTeal else Color.Transparent,
                        CircleShape
                    )
                    .border(
                        2.dp,
                        if (isFilled) modernTvColors.accentTeal else modernTvColors.textSecondary,
                        CircleShape
                    )
            )
        }
    }
}

@Composable
private fun TvKeyButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = modernTvColors.bgCard,
    contentColor: Color = modernTvColors.textPrimary,
    content: @Composable () -> Unit
) {
    // A single source is shared by focusable and clickable, so focus gained through either one
    // drives isFocused.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The key grows to 1.1x only while it is both focused and enabled, and the change is animated
    // rather than instant.
    val scale by animateFloatAsState(
        targetValue = if (isFocused && enabled) 1.1f else 1f,
        label = "key_scale"
    )

    // Modifier order matters here. size fixes the layout at 64dp before scale, so a focused key
    // draws larger without moving its neighbours. background and border come after scale, so they
    // grow along with the key.
    Box(
        modifier = modifier
            .size(64.dp)
            .scale(scale)
            .focusable(enabled = enabled, interactionSource = interactionSource)
            .onKeyEvent {
                // D-pad center and Enter keys act as a click
                if (enabled && it.type == KeyEventType.KeyDown &&
                    (it.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_CENTER ||
                            it.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_ENTER ||
                            it.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_NUMPAD_ENTER)
                ) {
                    // Only KeyDown fires the click, so one press triggers it once. Returning true
                    // consumes the event so it goes no further.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .background(
                color = if (isFocused && enabled) {
                    // When focused, accent keys stay teal and every other key switches to the
                    // hover card color.
                    if (containerColor == modernTvColors.accentTeal) modernTvColors.accentTeal
                    else modernTvColors.bgCardHover
                } else containerColor,
                shape = CircleShape
            )
            .border(
                width = if (isFocused) 3.dp else 1.dp,
                color = if (isFocused) {
                    // On a teal key the focus border is white, because a teal border would not
                    // show against the teal fill.
                    if (containerColor == modernTvColors.accentTeal) Color.White
                    else modernTvColors.accentTeal
                } else modernTvColors.borderSubtle,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Disabled keys draw their content at 40% alpha. Supplying the color through
        // LocalContentColor lets the Text and Icon inside pick it up without being given a color
        // of their own.
        val finalContentColor = contentColor.copy(alpha = if (enabled) 1f else 0.4f)
        CompositionLocalProvider(LocalContentColor provides finalContentColor) {
            content()
        }
    }
}
