/*
 * Plain value for one registered device of a user, as returned by both device listing calls.
 */
package com.valdaria.app.domain.repository

data class DeviceSession(
    val id: String,
    val userId: String,
    val deviceFingerprint: String,
    val deviceName: String,
    val deviceType: String,
    val firstSeenAt: String,
    val lastSeenAt: String,
    val lastIp: String?,
    val lastLocation: String?,
    val isBlocked: Boolean
)
