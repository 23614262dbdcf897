/*
 * Zero-argument callback that asks the given AdminViewModel to refresh its data.
 */
package com.valdaria.app.ui.admin

internal class AdminRefreshAction(
    private val receiver: AdminViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.refreshData()
    }
}
