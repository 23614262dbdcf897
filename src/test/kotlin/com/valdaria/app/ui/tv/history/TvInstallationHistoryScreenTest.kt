/*
 * Tests TvInstallationHistoryScreen over an InstallationHistoryRepository backed by an in-memory
 * Room database and the graph's auth and postgrest clients. Two installs are recorded and the
 * screen must list them. One row is then removed with its Sil button. Finally, Tümünü Temizle
 * empties the list down to its empty-state text.
 */
package com.valdaria.app.ui.tv.history

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import com.valdaria.app.TestGraph
import com.valdaria.app.data.local.ValdaRiaDatabase
import com.valdaria.app.data.repository.InstallationHistoryRepository
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.waitForText
import com.valdaria.app.ui.tv.waitUntilGone
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvInstallationHistoryScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun recordedInstallsAreListedDeletedAndCleared() {
        val g = TestGraph()
        // The database is in memory, so each run starts from an empty table. It is closed at the
        // end of the test.
        val db = Room.inMemoryDatabaseBuilder(g.context, ValdaRiaDatabase::class.java).build()
        // Signed out: the history stays in the local table.
        val repo = InstallationHistoryRepository(db.installationHistoryDao(), g.client.auth, g.client.postgrest)
        runBlocking {
            repo.addInstallation("Oynatıcı", "com.example.player", null, "Salon TV", "192.168.1.20")
            // A short pause so the two records are not written in the same millisecond, keeping
            // the newest-first order below predictable.
            Thread.sleep(5)
            repo.addInstallation("Tarayıcı", "com.example.browser", null, "Yatak Odası", "192.168.1.21")
        }
        rule.setContent { TvInstallationHistoryScreen(onBack = {}, viewModel = TvInstallationHistoryViewModel(repo)) }
        rule.waitForText("Oynatıcı")
        rule.waitForText("Salon TV")
        // Newest first: the browser's row comes first.
        rule.onAllNodesWithContentDescription("Sil")[0].performClick()
        // Only the browser row may go. The player row must still be there until the clear-all
        // step.
        rule.waitUntilGone("Tarayıcı")
        rule.onNodeWithText("Oynatıcı").assertExists()
        rule.onNodeWithText("Tümünü Temizle").performClick()
        rule.waitForText("Henüz bir cihaza kurulum yapılmadı.")
        db.close()
    }
}
