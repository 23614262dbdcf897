package com.valdaria.app.ui.tv.detail

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// Moves focus to the send button on down/confirm key presses; consumes the event only if focus moved.
internal fun KeyEvent.sendButtonKeyHandler(sendButtonRequester: FocusRequester): Boolean {
    if (this.type == KeyEventType.KeyDown) {
        return when (this.key) {
            Key.DirectionDown, Key.Enter, Key.NumPadEnter, Key.DirectionCenter -> {
                // requestFocus can throw when the requester is not attached; the event then goes
                // unconsumed and keeps propagating.
                try {
                    sendButtonRequester.requestFocus()
                    true
                } catch (e: Exception) {
                    false
                }
            }

            else -> false
        }
    }
    // Key-up events are never consumed, even for these keys.
    return false
}
