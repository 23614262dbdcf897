package com.valdaria.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One app installed on a TV; isSynced turns true once the row is in the remote table.
 */
@Entity(tableName = "installation_history")
data class InstallationHistoryEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val appName: String,
    val packageName: String,
    val iconUrl: String?,
    val installedAt: Long,
    val deviceName: String,
    val deviceIp: String,
    val isSynced: Boolean = false
)
