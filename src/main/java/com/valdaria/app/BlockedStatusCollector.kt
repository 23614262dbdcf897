/*
 * Reacts to each emitted device-blocked flag: a true value signs the user out and then shows the
 * blocked dialog, while a false value does nothing.
 */
package com.valdaria.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class BlockedStatusCollector(
    private val activity: MainActivity,
    private val showBlockedDialog: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.authRepository.signOut()
            MainActivity.setBlockedDialogVisible(showBlockedDialog, visible = true)
        }
    }
}
