/*
 * A click handler for a user row that flips the row's expanded state and, on expanding, asks the
 * view model for that user's devices unless userDevices already has an entry under the user id.
 */
package com.valdaria.app.ui.admin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.domain.repository.DeviceSession

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal class UsersTabToggleAction(private val user: UserProfile, private val viewModel: AdminViewModel, private val isExpanded: MutableState<Boolean>, private val userDevices: State<Map<String, List<DeviceSession>>>) : () -> Unit {
    override fun invoke() {
        // The state is flipped first, so the check below sees the new value, and collapsing never
        // starts a load.
        isExpanded.value = !isExpanded.value
        // Devices are loaded lazily the first time a user row is expanded
        if (isExpanded.value && !userDevices.value.containsKey(user.id)) {
            viewModel.loadUserDevices(user.id)
            return
        }
        return
    }
}
