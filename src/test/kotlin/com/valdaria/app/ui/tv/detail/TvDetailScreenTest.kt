/*
 * Exercises TvDetailScreen with a ListingDetailViewModel built from the TestGraph's repositories
 * and services. The listing id is passed in through SavedStateHandle. Each test inserts its own
 * PUBLISHED listing, with a unique title, into the shared StandIn tables and registers bytes at
 * the file URL it will fetch. It then drives the screen and checks the result in
 * InAppDownloadManager's process-wide download list, on disk, or in the stored rows. The tests
 * cover a plain download and its counter, the parental PIN on an M3U playlist, downloading an
 * older version, and adding a review. signOut runs after each test.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.data.model.DownloadStatus
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.insertListing
import com.valdaria.app.ui.tv.reviewThroughDialog
import com.valdaria.app.ui.tv.signedInUser
import com.valdaria.app.ui.tv.str
import com.valdaria.app.ui.tv.unique
import com.valdaria.app.ui.tv.waitForText
import com.valdaria.app.ui.tv.waitRunningMain
import com.valdaria.app.util.InAppDownloadManager
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvDetailScreenTest {
    @get:Rule val rule = createComposeRule()
    private val g = TestGraph()
    // The session is kept in storage that outlives the test; the next tests start signed out.
    @After fun signOut() { runBlocking { g.authRepository.signOut() } }

    /**
     * Every test inserts its rows before calling this, so the view model's first load, keyed by
     * id, already finds them.
     */
    private fun show(id: String) {
        val vm = ListingDetailViewModel(
            g.listingRepository, g.virusTotalService, g.httpClient, g.client.auth, g.authRepository, g.client.postgrest,
            g.gitHubReleaseService, g.notificationRepository, g.messageRepository, g.reviewRepository, g.userRepository,
            g.credentialsRepository, g.stalkerPortalService, SavedStateHandle(mapOf("listingId" to id))
        )
        rule.setContent { TvDetailScreen(onBack = {}, onListingClick = {}, viewModel = vm) }
    }

    /**
     * InAppDownloadManager.instance is shared with other tests, so a download is found by its file
     * URL, which is unique per test. The result is null when nothing has been queued for that URL.
     */
    private fun download(url: String) = InAppDownloadManager.instance.downloads.value.firstOrNull { it.fileUrl == url }

    /**
     * Polls while idling the main looper. It fails after waitRunningMain's default 15 seconds if
     * the download never starts or never completes.
     */
    private fun awaitFinished(url: String) = rule.waitRunningMain { download(url)?.status == DownloadStatus.COMPLETED }

    @Test
    fun showsTheAppAndDownloadsIt() {
        val title = unique("Araç ")
        val id = insertListing(title)
        // This is the fileUrl that insertListing writes for this id, so it is the file the İndir
        // button fetches.
        val url = "https://files.catbox.moe/$id.apk"
        StandIn.putFile(url, ByteArray(4096) { it.toByte() })
        show(id)
        rule.waitForText(title)
        rule.onNodeWithText("v2.0", substring = true).assertExists()
        rule.onNodeWithText("⬇️ İndir").performClick()
        awaitFinished(url)
        // 4096 bytes were served at the URL, so the saved file must be exactly that long.
        assertEquals(4096L, File(download(url)!!.localFilePath!!).length())
        // insertListing stores downloadCount as 0, and one download must raise it to 1. The value
        // is read back as primitive content.
        assertEquals("1", StandIn.select("listings", "id=eq.$id")[0].jsonObject.str("downloadCount"))
    }

    @Test
    fun adultPlaylistChoiceAsksForTheParentalPin() {
        // Stores 2468 as the PIN the dialog must accept. The 1357 entered below does not match it.
        ParentalLock(ParentalLock.AndroidStore(g.context)).setPin("2468")
        val url = "https://files.catbox.moe/${unique("pl")}.m3u"
        // A playlist with a single channel, served at the URL that this listing's fileUrl is
        // overridden to.
        StandIn.putFile(url, "#EXTM3U\n#EXTINF:-1 group-title=\"Ulusal\",Kanal 1\nhttp://tv.example/1\n".toByteArray())
        val title = unique("Liste ")
        show(insertListing(title) { put("type", "M3U"); put("categoryId", "m3u_cat_1"); put("fileUrl", url) })
        rule.waitForText(title)
        rule.onNodeWithText("⬇️ İndir").performClick()
        // The first choice, the full list, needs the PIN.
        rule.onNode(hasText("İndir") and hasAnyAncestor(isDialog())).performClick()
        // Taps each digit button inside the dialog, then confirms with Onayla.
        fun enter(pin: String) {
            pin.forEach { rule.onNode(hasText("$it") and hasAnyAncestor(isDialog())).performClick() }
            rule.onNodeWithText("Onayla").performClick()
        }
        enter("1357")
        rule.waitForText("Yanlış PIN")
        // Lets pending work settle so the following null check cannot pass only because a queued
        // download has not appeared yet.
        rule.waitForIdle()
        assertNull(download(url))
        enter("2468")
        // Only after the matching PIN does a download for the URL appear and complete.
        awaitFinished(url)
    }

    @Test
    fun olderVersionIsDownloaded() {
        val id = insertListing(unique("Sürümlü "))
        val url = "https://files.catbox.moe/${unique("old")}.apk"
        StandIn.putFile(url, ByteArray(1024))
        // A version row with its own file URL. A completed download at that URL shows that the
        // older version was fetched, not the listing's current file.
        StandIn.insert("listing_versions", buildJsonObject {
            put("listing_id", id); put("version", "1.0"); put("platform", "MOBILE"); put("architecture", "UNIVERSAL")
            put("file_url", url); put("file_host", "CATBOX"); put("created_at", 1_700_000_000_000)
        })
        show(id)
        rule.waitForText("Sürüm Geçmişi")
        rule.onNodeWithText("Sürüm Geçmişi").performClick()
        rule.waitForText("Versiyon: 1.0")
        rule.onNodeWithText("Versiyon: 1.0", substring = true).performClick()
        awaitFinished(url)
    }

    @Test
    fun signedInUserAddsAReviewAndIsNotOfferedASecond() {
        val user = g.signedInUser()
        val id = insertListing(unique("Yorumlu "))
        show(id)
        // The helper gives 4 stars and waits until the text is listed and "+ Yorum Ekle" is gone.
        // The button's absence is what shows that a second review is not offered.
        rule.reviewThroughDialog("+ Yorum Ekle", "Televizyonda sorunsuz")
        val row = StandIn.select("reviews", "listing_id=eq.$id")[0].jsonObject
        assertEquals(user.id, row.str("user_id"))
        // The stored rating is "4", matching the star the helper clicks.
        assertEquals("4", row.str("rating"))
    }
}
