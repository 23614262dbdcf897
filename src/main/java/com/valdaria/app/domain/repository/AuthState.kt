package com.valdaria.app.domain.repository

/**
 * Session state as the app start sees it: Initializing until the stored session has been checked.
 */
sealed class AuthState {
    object Initializing : AuthState()
    object Authenticated : AuthState()
    object Unauthenticated : AuthState()
}
