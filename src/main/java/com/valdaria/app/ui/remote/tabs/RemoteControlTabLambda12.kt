/*
 * Packs seven no-argument callbacks into one Function0 class. Two captured values are stored
 * untyped and cast at invoke time, and classId picks the handler. In every case except 1 the first
 * capture is the actor (a function, launcher, view model or text) and the second is its target.
 */
package com.valdaria.app.ui.remote.tabs

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valdaria.app.ui.remote.TvRemoteViewModel

// Shared no-argument callback; classId picks the target.
class RemoteControlTabLambda12(val first: Any?, val second: Any?, val classId: Int) : Function0<Any?> {
    /**
     * Stores the arguments swapped (first = otherState, second = state) and fixes classId 1. Case
     * 1 swaps them back, so onStatePairAction receives (state, otherState) in the order given
     * here.
     */
    constructor(state: MutableState<*>, otherState: MutableState<*>) : this(otherState, state, 1)

    override fun invoke(): Any? {
        return when (classId) {
            0 -> submitStateValue(first as Function1<*, *>, second as MutableState<*>)
            1 -> onStatePairAction(second as MutableState<*>, first as MutableState<*>)
            2 -> launchWithState(first as ManagedActivityResultLauncher<*, *>, second as MutableState<*>)
            3 -> onViewModelStateAction(first as TvRemoteViewModel, second as State<*>)
            4 -> onContextAction(first as TvRemoteViewModel, second as Context)
            5 -> onBluetoothDeviceSelected(first as TvRemoteViewModel, second as BluetoothDevice)
            else -> {
                // Any classId of 6 or above lands here, with first cast to String and second to
                // MutableState.
                val text = first as String
                setStateText(second as MutableState<*>, text)
            }
        }
    }
}
