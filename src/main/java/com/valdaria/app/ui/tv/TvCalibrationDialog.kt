/*
 * Presents a full-screen TV dialog where remote arrow keys nudge a display scale percentage in
 * steps of 5 between 50 and 150, and report each new value to the caller through onScaleChange. A
 * local tempScale mirrors the caller's initialScale. A preview key handler on a focusable control
 * row steps tempScale, and that row takes focus when the dialog opens. Each step also sets
 * hidePopup, which fades the panel and clears the dimmed, blurred backdrop for 800 ms so the
 * screen behind can be judged at the new scale. Enter or Back move focus to the save button, and
 * saving, resetting and cancelling are left to the caller's callbacks.
 */
package com.valdaria.app.ui.tv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.valdaria.app.ui.tv.components.modernTvColors

import kotlinx.coroutines.delay

/**
 * The caller owns the stored scale and must feed it back as initialScale, because the large number
 * in the control row shows initialScale rather than tempScale. onReset, onSave and onCancel go
 * straight to the buttons, and onCancel also receives dismiss requests.
 */
@Composable
fun TvCalibrationDialog(
    initialScale: Int,
    onScaleChange: (Int) -> Unit,
    onReset: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit
) {
    // These are the arrow-key step and bounds. From a start of 100 they give 21 reachable values:
    // 50, 55 and so on up to 150.
    val step = 5
    val minScale = 50
    val maxScale = 150
    // Follows initialScale, so after Reset (the parent sets 100) the arrows step from there.
    var tempScale by remember { mutableIntStateOf(initialScale) }
    // Re-keyed on initialScale, so a new value from the caller overwrites the local one. When the
    // caller echoes back the value it just received from onScaleChange, tempScale does not change.
    LaunchedEffect(initialScale) { tempScale = initialScale }
    // True while the panel is hidden after an arrow step. It drives the backdrop, the panel alpha
    // and the timer below.
    var hidePopup by remember { mutableStateOf(false) }

    // Popup hide/show timer
    LaunchedEffect(hidePopup) {
        // The effect reruns only when hidePopup changes, so more presses while it is already true
        // do not restart the wait. The panel comes back 800 ms after the first press of a run, not
        // the last.
        if (hidePopup) {
            delay(800)
            hidePopup = false
        }
    }

    // Back press dismisses through onCancel and taps outside are ignored. Turning off the platform
    // default width lets the full-size Box below cover the whole dialog window.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // There are two focus targets: the control row that takes arrow input, and the save button
        // that Enter and Back jump to.
        val saveButtonFocusRequester = remember { FocusRequester() }
        val controlFocusRequester = remember { FocusRequester() }
        var isControlFocused by remember { mutableStateOf(false) }

        // Keyed on Unit, so focus is requested once, when the dialog content first enters
        // composition. This puts remote keys on the control row without an extra press.
        LaunchedEffect(Unit) {
            controlFocusRequester.requestFocus()
        }

        // Arrow keys change the scale; Enter and Back move focus to the save button
        val onPreviewKey: (KeyEvent) -> Boolean = remember(onScaleChange) {
            { event ->
                var handled = false
                // Only KeyDown is acted on. Every other event type falls through with false and is
                // not consumed.
                if (event.type == KeyEventType.KeyDown) {
                    when (event.key) {
                        Key.DirectionRight, Key.DirectionUp -> {
                            // The lambda is remembered only against onScaleChange, yet it reads
                            // the current value on each call because tempScale is a delegated
                            // state. For example, 100 becomes 105. At 150 the sum 155 is clamped
                            // back to 150, and onScaleChange(150) is still called and the panel
                            // still hides.
                            tempScale = (tempScale + step).coerceIn(minScale, maxScale)
                            onScaleChange(tempScale)
                            hidePopup = true
                            handled = true
                        }
                        Key.DirectionLeft, Key.DirectionDown -> {
                            // This mirrors the step up: 100 becomes 95, and at 50 the result 45 is
                            // clamped back to 50.
                            tempScale = (tempScale - step).coerceIn(minScale, maxScale)
                            onScaleChange(tempScale)
                            hidePopup = true
                            handled = true
                        }
                        // Enter and the D-pad center both hand focus to the save button, so the
                        // user confirms there instead of saving straight from the control row.
                        Key.Enter, Key.DirectionCenter -> {
                            saveButtonFocusRequester.requestFocus()
                            handled = true
                        }
                        // Back and Escape key-downs are consumed here as well and also move focus
                        // to the save button.
                        Key.Back, Key.Escape -> {
                            saveButtonFocusRequester.requestFocus()
                            handled = true
                        }
                    }
                }
                // Returning true marks the event as used. Keys not listed above return false, so
                // their usual handling can go on.
                handled
            }
        }

        // The blur modifier sits on a backdrop Box beside the panel, so it does not blur the
        // panel.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // While hidden, the backdrop drops both its dim (0x99 alpha, about 60% black) and its
            // blur, so whatever is behind the dialog shows fully.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(if (hidePopup) Color.Transparent else Color(0x99000000))
                    .then(if (hidePopup) Modifier else Modifier.blur(radius = 16.dp))
            )
            // Alpha 0 only makes the panel invisible. It stays laid out and the control row keeps
            // focus, so further arrow presses still work while it is hidden.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .widthIn(max = 400.dp)
                    .alpha(if (hidePopup) 0f else 1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(modernTvColors.bgSurfaceElevated)
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header
                Text(
                    text = "📺 Ekran Ayarı",
                    color = modernTvColors.textPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = "TV'nizin ekranına en uygun görüntüyü elde etmek için kumandanızın ok tuşlarını kullanarak ayarlama yapın.",
                    color = modernTvColors.textSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Instructions
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(modernTvColors.bgCard)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "▲▶  Yukarı/Sağ: Ekranı büyütür (Yakınlaştırır)",
                        color = modernTvColors.textPrimary,
                        fontSize = 13.sp
                    )
                    Text(
                        text = "▼◀  Aşağı/Sol: Ekranı küçültür (Uzaklaştırır)",
                        color = modernTvColors.textPrimary,
                        fontSize = 13.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Değiştirmek için YÖN TUŞLARINI kullanın. İşiniz bittiğinde Kaydet butonuna geçmek için ENTER'a basın.",
                        color = modernTvColors.textMuted,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                }

                // The control row below shows "$initialScale%", so its number only moves once the
                // caller passes the new scale back in. The row's green tint and border follow its
                // focus state through onFocusChanged.
                Spacer(modifier = Modifier.height(4.dp))

                // Control Row
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (isControlFocused) Color(0x334CAF50) else Color.Transparent)
                        .border(
                            width = 2.dp,
                            color = if (isControlFocused) Color(0xFF4CAF50) else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .focusRequester(controlFocusRequester)
                        .onFocusChanged { isControlFocused = it.isFocused }
                        .focusable()
                        .onPreviewKeyEvent(onPreviewKey)
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Value display
                    ValueIndicator(
                        label = "Ölçek",
                        value = "$initialScale%",
                        color = Color(0xFF64B5F6)
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Action Buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Reset only calls onReset. tempScale changes only when the caller supplies a
                    // new initialScale, which the effect above then picks up.
                    OutlinedButton(
                        onClick = onReset,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = modernTvColors.textPrimary
                        ),
                        border = BorderStroke(
                            1.dp,
                            modernTvColors.accentTeal
                        )
                    ) {
                        Text("Sıfırla", fontSize = 13.sp)
                    }

                    // Only this button carries saveButtonFocusRequester, the target of Enter,
                    // center and Back from the control row.
                    Button(
                        onClick = onSave,
                        modifier = Modifier
                            .weight(1f)
                            .focusRequester(saveButtonFocusRequester),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = modernTvColors.accentTeal,
                            contentColor = Color.White
                        )
                    ) {
                        Text("✔", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }

                    // Uses the same callback as dialog dismissal, so the caller gets one cancel
                    // path for both.
                    OutlinedButton(
                        onClick = onCancel,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = modernTvColors.textPrimary
                        )
                    ) {
                        Text("✕", fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

/**
 * Stacks a small muted label over a large bold value in the given color, centered horizontally.
 */
@Composable
private fun ValueIndicator(
    label: String,
    value: String,
    color: Color
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = label,
            color = modernTvColors.textMuted,
            fontSize = 12.sp
        )
        Text(
            text = value,
            color = color,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
