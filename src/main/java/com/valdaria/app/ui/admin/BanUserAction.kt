/*
 * Callback that asks the admin view model to ban the captured user's id when invoked.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.UserProfile

internal class BanUserAction(private val viewModel: AdminViewModel, private val user: UserProfile) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.banUser(user.id)
    }
}
