/*
 * Tests TvPlaylistDetailScreen, which lists the other playlists of the same category next to the
 * opened one. show builds a ListingDetailViewModel from a TestGraph the test creates, with the
 * listing id passed in through SavedStateHandle. One test picks a sibling playlist, passes the
 * parental PIN, and waits until the sibling's file completes in InAppDownloadManager. The other
 * test adds a review as a signed-in user and checks the stored rows. Categories get unique names,
 * so only this test's listings count as siblings.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvPlaylistDetailScreenTest {
    @get:Rule val rule = createComposeRule()

    private fun show(g: TestGraph, id: String) {
        val vm = ListingDetailViewModel(
            g.listingRepository, g.virusTotalService, g.httpClient, g.client.auth, g.authRepository, g.client.postgrest,
            g.gitHubReleaseService, g.notificationRepository, g.messageRepository, g.reviewRepository, g.userRepository,
            g.credentialsRepository, g.stalkerPortalService, SavedStateHandle(mapOf("listingId" to id))
        )
        rule.setContent { TvPlaylistDetailScreen(onBack = {}, viewModel = vm) }
    }

    @Test
    fun chosenSiblingPlaylistIsDownloaded() {
        val g = TestGraph()
        ParentalLock(ParentalLock.AndroidStore(g.context)).setPin("2468")
        // A category no other test uses, so the opened listing and its sibling are the only
        // playlists in it.
        val category = unique("m3u_cat_t")
        val first = unique("Liste A ")
        val sibling = unique("Liste B ")
        val url = "https://files.catbox.moe/${unique("pl")}.m3u"
        StandIn.putFile(url, "#EXTM3U\n#EXTINF:-1 group-title=\"Ulusal\",Kanal 1\nhttp://tv.example/1\n".toByteArray())
        // The opened listing keeps insertListing's default fileUrl, and only the sibling points at
        // the served playlist. A completed download of url can therefore only be the sibling's.
        val id = insertListing(first) { put("type", "M3U"); put("categoryId", category) }
        insertListing(sibling) { put("type", "M3U"); put("categoryId", category); put("fileUrl", url) }
        show(g, id)
        rule.waitForText(sibling)
        rule.onNodeWithText(sibling, substring = true).performClick()
        // The chosen playlist is shown on the right, so its title now stands twice.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(sibling, substring = true).fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("⬇️ Playlisti İndir").performClick()
        // The first İndir inside the dialog is the full-list choice, which is the one that asks
        // for the PIN.
        rule.onNode(hasText("İndir") and hasAnyAncestor(isDialog())).performClick()
        "2468".forEach { rule.onNode(hasText("$it") and hasAnyAncestor(isDialog())).performClick() }
        rule.onNodeWithText("Onayla").performClick()
        // Matching on title as well checks that the download is recorded under the sibling's
        // title, not the opened listing's.
        rule.waitRunningMain {
            InAppDownloadManager.instance.downloads.value.any { it.fileUrl == url && it.title == sibling && it.status == DownloadStatus.COMPLETED }
        }
    }

    @Test
    fun signedInUserReviewsThePlaylistAndIsNotOfferedASecond() {
        val g = TestGraph()
        val user = g.signedInUser()
        // A category of its own, so no other playlist appears beside this one.
        val id = insertListing(unique("Yorumlu Liste ")) { put("type", "M3U"); put("categoryId", unique("m3u_cat_r")) }
        show(g, id)
        rule.reviewThroughDialog("💬 Yorum Ekle", "Kanallar açılıyor")
        // There must be exactly one review row for the listing, and it must be this user's.
        assertEquals(listOf(user.id), StandIn.select("reviews", "listing_id=eq.$id").map { it.jsonObject.str("user_id") })
        // This class has no @After, so the test signs out here. Otherwise the stored session would
        // carry over into later tests.
        runBlocking { g.authRepository.signOut() }
    }
}
