/*
 * Signs the user out, then hides the exit dialog by setting its state to false.
 */
package com.valdaria.app

import androidx.compose.runtime.MutableState

internal class ExitSignOut(
    private val activity: MainActivity,
    private val showExitDialog: MutableState<Boolean>
) {
    suspend fun run() {
        activity.authRepository.signOut()
        MainActivity.setShowExitDialog(showExitDialog, value = false)
    }
}
