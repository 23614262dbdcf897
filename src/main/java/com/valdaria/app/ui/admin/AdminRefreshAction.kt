package com.valdaria.app.ui.admin

/**
 * Wraps refreshData on receiver as a no-argument callback, called on every invoke.
 */
private class AdminRefreshAction(
    private val receiver: AdminViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.refreshData()
    }
}
