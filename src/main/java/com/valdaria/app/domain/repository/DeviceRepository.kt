/*
 * Contract for a user's device sessions: registering the current device by fingerprint, listing
 * devices, deleting them, and blocking them either as an admin or as the owner.
 */
package com.valdaria.app.domain.repository

import kotlinx.coroutines.flow.Flow

interface DeviceRepository {
    suspend fun registerDevice(fingerprint: String, deviceName: String, deviceType: String, clientLocation: String? = null): Result<Boolean>
    suspend fun getUserDevices(userId: String): Result<List<DeviceSession>>
    suspend fun getMyDevices(): Result<List<DeviceSession>>
    suspend fun deleteDevice(deviceId: String): Result<Unit>
    suspend fun adminSetDeviceBlock(deviceId: String, isBlocked: Boolean): Result<Unit>
    suspend fun blockOwnDevice(deviceId: String): Result<Unit>
    suspend fun unblockOwnDevice(deviceId: String): Result<Unit>
    
    /**
     * This is the only member that returns a stream: one Boolean stream per fingerprint, which a
     * caller collects over time.
     */
    fun observeCurrentDeviceStatus(fingerprint: String): Flow<Boolean>
}
