/*
 * Closes the activation dialog once the unlocked state reads true; otherwise leaves it as it is.
 */
package com.valdaria.app.ui.mobile.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun dismissActivationDialogIfUnlocked(
    isUnlocked: State<Boolean>,
    showActivationDialog: MutableState<Boolean>
) {
    if (isUnlocked.value) {
        showActivationDialog.value = false
    }
}
