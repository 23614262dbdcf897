package com.valdaria.app.ui.remote.tabs

import androidx.compose.runtime.MutableState
import com.valdaria.app.ui.remote.TvRemoteViewModel

// View model callbacks that also update a state; classId picks the target.
class RemoteControlTabLambda8(val viewModel: TvRemoteViewModel, val state: MutableState<Boolean>, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // classId 0 and 1 are matched explicitly; every value from 2 upward runs
        // secondViewModelStateAction with the same view model and state.
        return when (classId) {
            0 -> firstViewModelStateAction(viewModel, state)
            1 -> onViewModelStateChange(viewModel, state)
            else -> secondViewModelStateAction(viewModel, state)
        }
    }
}
