/*
 * Serializable payload of device fingerprint, name and type; clientLocation defaults to null when
 * omitted.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class RegisterDeviceRequest(
    val fingerprint: String,
    val deviceName: String,
    val deviceType: String,
    val clientLocation: String? = null
)
