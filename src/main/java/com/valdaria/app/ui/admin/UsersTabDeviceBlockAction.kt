/*
 * A click handler that forwards the user id, the device id and the device's current blocked flag
 * to adminToggleDeviceBlock on the view model.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.domain.repository.DeviceSession

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
private class UsersTabDeviceBlockAction(private val viewModel: AdminViewModel, private val user: UserProfile, private val device: DeviceSession) : () -> Unit {
    override fun invoke() {
        viewModel.adminToggleDeviceBlock(user.id, device.id, device.isBlocked)
        return
    }
}
