/*
 * Hide handler that, like the dismiss handler, sets the shared dialog flag to false.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.runtime.MutableState

internal class HideConfirmDialog(private val state: MutableState<Boolean>): Function0<Unit> {
    override operator fun invoke() {
        setConfirmDialogVisible(this.state, false)
    }
}
