package com.valdaria.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface InstallationHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: InstallationHistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<InstallationHistoryEntity>)

    /** Newest first. */
    @Query("SELECT * FROM installation_history ORDER BY installedAt DESC")
    fun getAllHistory(): Flow<List<InstallationHistoryEntity>>

    @Query("SELECT * FROM installation_history WHERE isSynced = 0")
    suspend fun getUnsyncedHistory(): List<InstallationHistoryEntity>

    @Query("UPDATE installation_history SET isSynced = 1 WHERE id IN (:ids)")
    suspend fun markAsSynced(ids: List<String>)

    @Query("DELETE FROM installation_history")
    suspend fun clearAll()

    @Query("DELETE FROM installation_history WHERE id = :id")
    suspend fun deleteById(id: String)
}
