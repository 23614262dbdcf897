/*
 * Follows one install record through InstallationHistoryRepository and its DAO on an in-memory
 * Room database. An added row starts unsynced. Marking it synced removes it from the unsynced
 * query, and the repository's flow shows the change. Deleting it empties the list. The Supabase
 * client passed in keeps sessions and code verifiers in memory only and is never signed in.
 */
package com.valdaria.app.data.local

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.valdaria.app.data.repository.InstallationHistoryRepository
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemoryCodeVerifierCache
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstallationHistoryRepositoryTest {
    @Test
    fun recordedInstallIsListedMarkedSyncedAndDeleted() = runBlocking {
        // The database lives in memory, so nothing outlasts db.close() and each run starts from an
        // empty table.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), ValdaRiaDatabase::class.java).build()
        val dao = db.installationHistoryDao()
        // Signed out: the repository keeps to the local table.
        val client = createSupabaseClient("https://project-ref.example", "anon") {
            install(Auth) {
                sessionManager = MemorySessionManager()
                codeVerifierCache = MemoryCodeVerifierCache()
                enableLifecycleCallbacks = false
            }
            install(Postgrest)
        }
        val repo = InstallationHistoryRepository(dao, client.auth, client.postgrest)

        repo.addInstallation("Oynatıcı", "com.example.player", null, "Salon TV", "192.168.1.20")
        // single() also checks that exactly one row exists after one addInstallation call, so a
        // duplicate insert would fail here.
        val row = repo.getLocalHistory().first().single()
        assertEquals("com.example.player", row.packageName)
        assertEquals(listOf(row.id), dao.getUnsyncedHistory().map { it.id })

        // The row is marked through the DAO directly, not the repository. The next two asserts
        // check the result from both sides: the DAO's unsynced query and the repository's flow.
        dao.markAsSynced(listOf(row.id))
        assertTrue(dao.getUnsyncedHistory().isEmpty())
        assertTrue(repo.getLocalHistory().first().single().isSynced)

        repo.deleteInstallation(row.id)
        assertTrue(repo.getLocalHistory().first().isEmpty())
        db.close()
    }
}
