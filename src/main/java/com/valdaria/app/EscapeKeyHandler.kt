/*
 * Treats an Escape key release as a back press and reports the event as consumed; every other key
 * event returns false so it passes on.
 */
package com.valdaria.app

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class EscapeKeyHandler(
    private val backDispatcher: OnBackPressedDispatcher?
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Matching KeyUp alone keeps one Escape press from triggering back twice.
        if (event.key == Key.Escape && event.type == KeyEventType.KeyUp) {
            backDispatcher?.onBackPressed()
            return true
        }
        return false
    }
}
