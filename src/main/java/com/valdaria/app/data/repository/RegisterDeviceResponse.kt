/*
 * Serializable reply with a required blocked flag; isNewDevice becomes null when absent.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class RegisterDeviceResponse(
    val blocked: Boolean,
    val isNewDevice: Boolean? = null
)
