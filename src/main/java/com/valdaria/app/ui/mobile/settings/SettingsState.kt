/*
 * Immutable snapshot of the settings screen, defaulting to idle with no profile; PIN reset tracks
 * its own loading, error and success flags separately from the general ones.
 */
package com.valdaria.app.ui.mobile.settings

import com.valdaria.app.data.model.UserProfile

data class SettingsState(
    val userProfile: UserProfile? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val disableAnimations: Boolean = false,
    val isSuccess: Boolean = false,
    val parentalLockIsSet: Boolean = false,
    // PIN reset
    val pinResetLoading: Boolean = false,
    val pinResetError: String? = null,
    val pinResetSuccess: Boolean = false
)
