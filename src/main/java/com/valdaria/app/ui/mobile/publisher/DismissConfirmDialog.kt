/*
 * Dismiss handler that passes the shared dialog flag to setConfirmDialogVisible with false.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.runtime.MutableState

internal class DismissConfirmDialog(private val state: MutableState<Boolean>): Function0<Unit> {
    override operator fun invoke() {
        setConfirmDialogVisible(this.state, false)
    }
}
