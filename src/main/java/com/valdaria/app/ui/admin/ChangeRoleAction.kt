/*
 * Click callback that hands the shared userToChangeRole state and the captured user to a UsersTab
 * helper in AdminPanelScreenKt.
 */
package com.valdaria.app.ui.admin

import androidx.compose.runtime.MutableState

import com.valdaria.app.data.model.UserProfile

internal class ChangeRoleAction(private val user: UserProfile, private val userToChangeRole: MutableState<UserProfile?>) :
    Function0<Unit> {
    override fun invoke() {
        AdminPanelScreenKt.`UsersTab$lambda$8`(userToChangeRole, user)
    }
}
