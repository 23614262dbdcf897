package com.valdaria.app.ui.remote.tabs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.valdaria.app.ui.remote.TvRemoteViewModel

/**
 * Touchpad tap handling: a long press sends a right click, a tap sends a left click.
 * Both give long-press haptic feedback.
 */
internal class RemoteTapGestureHandler(
    private val haptic: HapticFeedback,
    private val viewModel: TvRemoteViewModel,
) : PointerInputEventHandler {

    /**
     * This runs as the pointer-input block, and detectTapGestures suspends here for as long as the
     * handler stays attached.
     */
    override suspend fun PointerInputScope.invoke() {
        // A gesture ends as either a long press or a tap, never both, so each touch sends exactly
        // one kind of click.
        detectTapGestures(
            onLongPress = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                viewModel.sendMouseRightClick()
            },
            onTap = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                viewModel.sendMouseClick()
            },
        )
    }
}
