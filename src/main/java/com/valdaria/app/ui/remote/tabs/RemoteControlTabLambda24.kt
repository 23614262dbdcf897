package com.valdaria.app.ui.remote.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback

// Haptic click callbacks that also update a state; classId picks the target.
class RemoteControlTabLambda24(val haptic: HapticFeedback, val state: MutableState<Boolean>, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Every classId other than 0 runs secondHapticToggle, and both receive the same haptic and
        // state.
        return when (classId) {
            0 -> firstHapticToggle(haptic, state)
            else -> secondHapticToggle(haptic, state)
        }
    }
}
