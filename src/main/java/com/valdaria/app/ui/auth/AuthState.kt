/*
 * Immutable authentication UI state whose defaults describe an idle state with no error and no
 * success.
 */
package com.valdaria.app.ui.auth

data class AuthState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isSuccess: Boolean = false
)
