/*
 * Dispatches clicks for a set of remote buttons. One class holds the haptic feedback and
 * TvRemoteViewModel shared by every button, and classId, fixed when the button's callback is
 * created, selects which of fourteen handlers receives both when the click fires.
 */
package com.valdaria.app.ui.remote.tabs

import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.valdaria.app.ui.remote.TvRemoteViewModel

// Remote button click handlers; classId picks which button was pressed.
class RemoteControlTabLambda26(val haptic: HapticFeedback, val viewModel: TvRemoteViewModel, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Each classId from 0 to 12 maps to its own handler. Any value of 13 or above, including
        // ids outside the expected range, goes to the fourteenth handler, so a wrong id triggers
        // that button instead of failing.
        return when (classId) {
            0 -> firstRemoteButtonClick(haptic, viewModel)
            1 -> secondRemoteButtonClick(haptic, viewModel)
            2 -> thirdRemoteButtonClick(haptic, viewModel)
            3 -> fourthRemoteButtonClick(haptic, viewModel)
            4 -> fifthRemoteButtonClick(haptic, viewModel)
            5 -> sixthRemoteButtonClick(haptic, viewModel)
            6 -> seventhRemoteButtonClick(haptic, viewModel)
            7 -> eighthRemoteButtonClick(haptic, viewModel)
            8 -> ninthRemoteButtonClick(haptic, viewModel)
            9 -> tenthRemoteButtonClick(haptic, viewModel)
            10 -> eleventhRemoteButtonClick(haptic, viewModel)
            11 -> twelfthRemoteButtonClick(haptic, viewModel)
            12 -> thirteenthRemoteButtonClick(haptic, viewModel)
            else -> fourteenthRemoteButtonClick(haptic, viewModel)
        }
    }
}
