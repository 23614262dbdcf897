package com.valdaria.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [InstallationHistoryEntity::class], version = 1, exportSchema = false)
abstract class ValdaRiaDatabase : RoomDatabase() {
    abstract fun installationHistoryDao(): InstallationHistoryDao
}
