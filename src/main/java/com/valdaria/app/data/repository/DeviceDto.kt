/*
 * Carries one device record whose snake_case property names match JSON keys directly under
 * kotlinx.serialization.
 */
package com.valdaria.app.data.repository

import kotlinx.serialization.Serializable

/**
 * Only last_ip and last_location may be absent when decoding; they then default to null.
 */
@Serializable
data class DeviceDto(
    val id: String,
    val user_id: String,
    val device_fingerprint: String,
    val device_name: String,
    val device_type: String,
    val first_seen_at: String,
    val last_seen_at: String,
    val last_ip: String? = null,
    val last_location: String? = null,
    val is_blocked: Boolean
)
