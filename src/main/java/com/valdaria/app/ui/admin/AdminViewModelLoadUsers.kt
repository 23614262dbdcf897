/*
 * Publishes every emitted user list to _allUsers unchanged, suspending while the flow emits.
 */
package com.valdaria.app.ui.admin

internal suspend fun AdminViewModel.loadUsers() {
    userRepository.getAllUsers().collect { _allUsers.value = it }
}
