/*
 * Bridges gesture callbacks that deliver a pointer position to RemoteControlTabGestureInput,
 * passing along the HapticFeedback and TvRemoteViewModel captured at construction.
 */
package com.valdaria.app.ui.remote.tabs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.valdaria.app.ui.remote.TvRemoteViewModel

// Gesture callbacks receiving the pointer position; classId picks the target.
class RemoteControlTabOffsetLambda(val haptic: HapticFeedback, val viewModel: TvRemoteViewModel, val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(offset: Any?): Any? {
        // classId 0 goes to onFirstOffset and any other value to onSecondOffset. The argument
        // arrives untyped and is cast to Offset, so passing anything else throws.
        return when (classId) {
            0 -> {
                val model = viewModel
                val position = offset as Offset
                RemoteControlTabGestureInput.onFirstOffset(haptic, model, position)
            }
            else -> {
                val model = viewModel
                val position = offset as Offset
                RemoteControlTabGestureInput.onSecondOffset(haptic, model, position)
            }
        }
    }
}
