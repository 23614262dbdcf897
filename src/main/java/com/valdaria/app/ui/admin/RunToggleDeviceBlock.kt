/*
 * Flips a device's blocked flag through deviceRepository, auditing the request first and the
 * completed action once the local _userDevices map is updated.
 */
package com.valdaria.app.ui.admin

internal suspend fun AdminViewModel.runToggleDeviceBlock(
    deviceId: String,
    userId: String,
    currentBlockedStatus: Boolean
) {
    // The current status picks the action: true requests an unblock, false a block.
    val action = if (currentBlockedStatus) "device.unblock.requested" else "device.block.requested"
    if (!audit(action, "device", deviceId, "Kullanıcı: $userId")) return
    val result = deviceRepository.adminSetDeviceBlock(deviceId, !currentBlockedStatus)
    if (result.isSuccess) {
        // Update local state
        val currentMap = _userDevices.value.toMutableMap()
        // If the user has no entry in the map, the function returns without a completion audit.
        val userDevList = currentMap[userId]?.toMutableList() ?: return
        val index = userDevList.indexOfFirst { it.id == deviceId }
        // Only a device found in the user's list updates state and logs completion.
        if (index != -1) {
            userDevList[index] = userDevList[index].copy(isBlocked = !currentBlockedStatus)
            currentMap[userId] = userDevList
            // Assigning a new map copy publishes the change.
            _userDevices.value = currentMap
            val done = if (currentBlockedStatus) "device.unblock" else "device.block"
            audit(done, "device", deviceId, "Kullanıcı: $userId")
        }
    }
}
