/*
 * Keeps installation records in a local store and mirrors them to the Supabase
 * "installation_history" table. A new record is written locally first and then triggers a sync. A
 * sync pushes unsynced local rows tagged with the signed-in user's id and marks them synced, then
 * pulls the rows the table's select returns into the local store flagged as synced. Clear and
 * delete act locally first and touch the remote table only when a user is signed in, logging
 * remote failures instead of throwing them.
 */
package com.valdaria.app.data.repository

import android.util.Log
import com.valdaria.app.data.local.InstallationHistoryDao
import com.valdaria.app.data.local.InstallationHistoryEntity
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InstallationHistoryRepository @Inject constructor(
    private val dao: InstallationHistoryDao,
    private val auth: Auth,
    private val postgrest: Postgrest
) {
    private val TAG = "InstHistoryRepo"

    suspend fun addInstallation(appName: String, packageName: String, iconUrl: String?, deviceName: String, deviceIp: String) {
        val entity = InstallationHistoryEntity(
            appName = appName,
            packageName = packageName,
            iconUrl = iconUrl,
            installedAt = System.currentTimeMillis(),
            deviceName = deviceName,
            deviceIp = deviceIp
        )
        dao.insert(entity)
        // The local insert has already happened, so the record is kept even when the user is
        // signed out or the network fails; syncWithRemote catches its own exceptions.
        syncWithRemote()
    }

    fun getLocalHistory(): Flow<List<InstallationHistoryEntity>> = dao.getAllHistory()

    suspend fun syncWithRemote() {
        try {
            // Returning here skips both push and pull, so local rows stay unsynced until a later
            // sync runs with a signed-in user.
            val userId = auth.currentUserOrNull()?.id ?: run {
                Log.d(TAG, "User not logged in, skipping sync")
                return
            }

            // 1. Push unsynced
            val unsynced = dao.getUnsyncedHistory()
            if (unsynced.isNotEmpty()) {
                val supaList = unsynced.map { 
                    SupabaseInstallationHistory(
                        id = it.id,
                        user_id = userId,
                        app_name = it.appName,
                        package_name = it.packageName,
                        icon_url = it.iconUrl,
                        installed_at = it.installedAt,
                        device_name = it.deviceName,
                        device_ip = it.deviceIp
                    )
                }
                postgrest["installation_history"].insert(supaList)
                // This runs only after the insert returns; if the insert throws, the catch skips
                // this call and the same rows are pushed again on the next sync.
                dao.markAsSynced(unsynced.map { it.id })
            }

            // 2. Pull remote
            val remote = postgrest["installation_history"]
                .select()
                .decodeList<SupabaseInstallationHistory>()
            
            val local = remote.map {
                InstallationHistoryEntity(
                    id = it.id,
                    appName = it.app_name,
                    packageName = it.package_name,
                    iconUrl = it.icon_url,
                    installedAt = it.installed_at,
                    deviceName = it.device_name,
                    deviceIp = it.device_ip,
                    isSynced = true
                )
            }
            if (local.isNotEmpty()) {
                dao.insertAll(local)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Sync failed: ${e.message}", e)
        }
    }

    suspend fun clearHistory() {
        // The local store is cleared whether or not a user is signed in.
        dao.clearAll()
        try {
            val userId = auth.currentUserOrNull()?.id ?: return
            postgrest["installation_history"]
                .delete { filter { eq("user_id", userId) } }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to clear remote history: ${e.message}")
        }
    }

    suspend fun deleteInstallation(id: String) {
        dao.deleteById(id)
        try {
            // The user is checked only for sign-in; the remote delete filters by record id alone.
            auth.currentUserOrNull() ?: return
            postgrest["installation_history"]
                .delete { filter { eq("id", id) } }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to delete from remote: ${e.message}")
        }
    }
}
