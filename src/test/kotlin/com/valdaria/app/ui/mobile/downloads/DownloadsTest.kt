/*
 * Runs one composition through a whole download flow: an app download from a seeded detail page, a
 * filtered playlist download, then deleting one item and then all from DownloadsScreen. The shown
 * screen lives in a mutableStateOf, so assigning screen recomposes the rule's content, which
 * setContent can set only once. Checks read the InAppDownloadManager instance's downloads and the
 * files on disk.
 */
package com.valdaria.app.ui.mobile.downloads

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.data.model.DownloadStatus
import com.valdaria.app.ui.mobile.MobileFixtures.inDialog
import com.valdaria.app.ui.mobile.MobileFixtures.json
import com.valdaria.app.ui.mobile.MobileFixtures.listing
import com.valdaria.app.ui.mobile.MobileFixtures.signIn
import com.valdaria.app.ui.mobile.MobileFixtures.waitText
import com.valdaria.app.ui.mobile.detail.ListingDetailScreen
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.util.InAppDownloadManager
import com.valdaria.app.util.PlaylistFilterToken
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w800dp-h2400dp")
class DownloadsTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun downloadsFromDetailFilterPlaylistsAndDeleteOneThenAll() {
        StandIn.start()
        val m3u = "https://files.catbox.moe/list-${System.nanoTime()}.m3u"
        // A two-entry playlist: one channel in group "TR ULUSAL", one in group "XXX".
        StandIn.putFile(m3u, ("#EXTM3U\n#EXTINF:-1 group-title=\"TR ULUSAL\",TRT\nhttp://h/1.ts\n" +
            "#EXTINF:-1 group-title=\"XXX\",A\nhttp://h/2.ts\n").toByteArray())
        // The encoded token, stored in the listing's playlist_filter_token column, asks for the TR
        // filter with adult removal and live group "TR ULUSAL".
        val token = PlaylistFilterToken.encode(PlaylistFilterToken.Token(tr = true, adultRemove = true, live = listOf("TR ULUSAL")))
        val list = listing("Filtreli Liste", "m3u_cat_1", "M3U", "fileUrl" to json(m3u), "playlist_filter_token" to json(token))
        val g = TestGraph()
        signIn(g)
        // getInstance returns a shared manager, so earlier downloads are cleared to let single
        // below see only this test's.
        val manager = InAppDownloadManager.getInstance().apply { clearAllDownloads(g.context) }
        fun detail(id: String) = ListingDetailViewModel(g.listingRepository, g.virusTotalService, g.httpClient, g.client.auth,
            g.authRepository, g.client.postgrest, g.gitHubReleaseService, g.notificationRepository, g.messageRepository,
            g.reviewRepository, g.userRepository, g.credentialsRepository, g.stalkerPortalService, SavedStateHandle(mapOf("listingId" to id)))
        // "seed-app-1" is a listing already in StandIn; its title "Örnek Araç" and its file
        // content are checked below.
        val app = detail("seed-app-1")
        var screen: @Composable () -> Unit by mutableStateOf({ ListingDetailScreen({}, {}, { _, _ -> }, app) })
        rule.setContent { screen() }

        rule.waitText("Örnek Araç")
        rule.onNodeWithText("İndir").performClick()
        // "Kur" appears once the download has finished, so the file can be read next.
        rule.waitText("Kur")
        val apk = manager.downloads.value.single()
        assertEquals("PK stand-in apk bytes", File(apk.localFilePath!!).readText())

        val playlist = detail(list)
        screen = { ListingDetailScreen({}, {}, { _, _ -> }, playlist) }
        rule.waitText("Filtreli Liste")
        rule.onNodeWithText("İndir").performClick()
        // Picks the filtered option and confirms with the dialog's "İndir", not the page's.
        rule.onNodeWithText("TR Kategori Filtreli (adult hariç)").performClick()
        rule.inDialog("İndir").performClick()
        screen = { DownloadsScreen(onBack = {}) }
        rule.waitText("Aç")
        rule.onNodeWithText("🇹🇷 Türkiye Filtreli").assertExists()
        val filtered = manager.downloads.value.single { it.localFilePath!!.endsWith(".m3u") }
        assertEquals(DownloadStatus.COMPLETED, filtered.status)
        // Only the "TR ULUSAL" entry survives the filter; the "XXX" entry is dropped.
        assertEquals("#EXTM3U\n#EXTINF:-1 group-title=\"TR ULUSAL\",TRT\nhttp://h/1.ts\n", File(filtered.localFilePath!!).readText())

        // Index 1 is the app download's row, as the wait for "Örnek Araç" to vanish confirms.
        rule.onAllNodesWithContentDescription("Sil")[1].performClick()
        rule.inDialog("Sil").performClick()
        rule.waitText("Örnek Araç", present = false)
        // Deleting a download also removes its file.
        assertFalse(File(apk.localFilePath!!).exists())

        rule.onNodeWithContentDescription("Tümünü Sil").performClick()
        rule.inDialog("Tümünü Sil").performClick()
        rule.waitText("Henüz bir içerik indirmediniz.")
        // Delete-all removes the playlist file too.
        assertFalse(File(filtered.localFilePath!!).exists())
    }
}
