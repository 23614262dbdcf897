/*
 * Immutable snapshot of wizard progress; change it with copy(), and the defaults describe a fresh,
 * idle start.
 */
package com.valdaria.app.ui.mobile.profile

data class WizardState(
    val selectedTypes: Set<String> = emptySet(),
    val currentStepIndex: Int = 0,
    val isUploading: Boolean = false,
    val uploadStatusText: String? = null,
    val isSuccess: Boolean = false,
    val error: String? = null
)
