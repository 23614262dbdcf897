/*
 * Delegates entirely to loadSecurityStatus, suspending until that call returns.
 */
package com.valdaria.app.ui.admin

internal suspend fun AdminViewModel.loadSecurity() {
    loadSecurityStatus()
}
