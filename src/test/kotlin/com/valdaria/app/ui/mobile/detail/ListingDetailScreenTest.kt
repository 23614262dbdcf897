/*
 * Renders ListingDetailScreen with a ListingDetailViewModel built from a TestGraph whose client is
 * signed in, and checks what the page shows against rows seeded in StandIn. The tests cover a
 * static activation code, adding, editing and deleting a review with its rating summary, a report
 * read back by an admin's SupabaseReportRepository, and the virus-scan badge. show passes the
 * listing id to the ViewModel only through the listingId key of a SavedStateHandle.
 */
package com.valdaria.app.ui.mobile.detail

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.data.model.ReportReason
import com.valdaria.app.data.model.ReportStatus
import com.valdaria.app.data.repository.SupabaseReportRepository
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import com.valdaria.app.ui.mobile.MobileFixtures.inDialog
import com.valdaria.app.ui.mobile.MobileFixtures.json
import com.valdaria.app.ui.mobile.MobileFixtures.listing
import com.valdaria.app.ui.mobile.MobileFixtures.signIn
import com.valdaria.app.ui.mobile.MobileFixtures.waitText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w800dp-h2400dp")
class ListingDetailScreenTest {
    @get:Rule val rule = createComposeRule()

    private fun show(g: TestGraph, id: String) {
        val vm = ListingDetailViewModel(g.listingRepository, g.virusTotalService, g.httpClient, g.client.auth, g.authRepository,
            g.client.postgrest, g.gitHubReleaseService, g.notificationRepository, g.messageRepository, g.reviewRepository,
            g.userRepository, g.credentialsRepository, g.stalkerPortalService, SavedStateHandle(mapOf("listingId" to id)))
        // The three callbacks are no-ops, so leaving the page does nothing here.
        rule.setContent { ListingDetailScreen({}, {}, { _, _ -> }, vm) }
    }

    private fun typeCode(code: String) {
        rule.onNodeWithText("Kodu Gir").performClick()
        // Each character becomes a tap on the dialog button with that text, so "4321" taps 4, 3,
        // 2, then 1; inDialog keeps the match to the keypad in the dialog.
        code.forEach { rule.inDialog("$it").performClick() }
        rule.onNodeWithText("GÖNDER").performClick()
    }

    @Test
    fun showsListingAndReviewsAndUnlocksOnlyWithTheRightCode() {
        // A static activationType with staticCode "4321" puts the lock on the page; the version
        // override shows as "v2.1".
        val id = listing("Kilitli Uygulama", "apk_cat_1", "APK", "activationType" to json("static"),
            "staticCode" to json("4321"), "version" to json("2.1"))
        val critic = StandIn.signUp(username = "elestirmen")
        // The review is inserted straight into StandIn under the critic's id, so "elestirmen"
        // appears as its author.
        StandIn.insert("reviews", buildJsonObject { put("listing_id", id); put("user_id", critic.id); put("rating", 4); put("comment", "Harika uygulama") })
        val g = TestGraph()
        signIn(g)
        show(g, id)

        rule.waitText("Harika uygulama")
        rule.onNodeWithText("yayinci").assertExists()
        rule.onNodeWithText("v2.1").assertExists()
        rule.onNodeWithText("elestirmen").assertExists()
        rule.waitText("🔒 Bu içerik kilitli")
        // A wrong code shows "Geçersiz kod." and, once the dialog is cancelled, the download
        // button is still absent.
        typeCode("9999")
        rule.waitText("Geçersiz kod.")
        rule.onNodeWithText("İPTAL").performClick()
        rule.onNodeWithText("İndir").assertDoesNotExist()

        // The right code removes the lock text and the dialog and shows the download button.
        typeCode("4321")
        rule.waitText("İndir")
        rule.onNodeWithText("🔒 Bu içerik kilitli").assertDoesNotExist()
        rule.onNodeWithText("GÖNDER").assertDoesNotExist()
    }

    @Test
    fun reviewIsAddedEditedDeletedAndAReportReachesTheAdminsReader() {
        val id = listing("Yorumlu Uygulama")
        val g = TestGraph()
        // me is compared below with the report's reportedBy.
        val me = signIn(g)
        show(g, id)

        rule.waitText("Henüz yorum yok.")
        rule.onNodeWithText("Yorum Ekle").performClick()
        rule.onNodeWithContentDescription("4 yıldız").performClick()
        rule.inDialog("Yorumunuz").performTextInput("İyi ama yavaş")
        rule.inDialog("Gönder").performClick()
        rule.waitText("★ 4.0 · 1 değerlendirme")
        rule.waitText("İyi ama yavaş") // the list and the stats reload apart
        // Once the user's own review is posted, the add button is gone.
        rule.onNodeWithText("Yorum Ekle").assertDoesNotExist()

        rule.onNodeWithContentDescription("İşlemler").performClick()
        rule.onNodeWithText("Düzenle").performClick()
        rule.onNodeWithContentDescription("2 yıldız").performClick()
        rule.inDialog("Kaydet").performClick()
        // Editing replaces the rating: the summary moves from 4.0 to 2.0 while the count stays at
        // 1.
        rule.waitText("★ 2.0 · 1 değerlendirme")

        rule.onNodeWithContentDescription("İşlemler").performClick()
        rule.onNodeWithText("Sil").performClick()
        rule.onNodeWithText("Evet, Sil").performClick()
        // With the only review deleted, the average is shown as 0.0 over 0 ratings.
        rule.waitText("★ 0.0 · 0 değerlendirme")

        rule.onNodeWithContentDescription("Sorun Bildir").performClick()
        rule.inDialog("Sorunu Açıklayın").performTextInput("Bağlantı çalışmıyor")
        rule.inDialog("Gönder").performClick()
        // The admin reads reports through a second TestGraph, with its own client and session.
        val admin = TestGraph()
        signIn(admin, StandIn.ADMIN_EMAIL, StandIn.ADMIN_PASSWORD)
        val reports = SupabaseReportRepository(admin.client.auth, admin.client.postgrest)
        // Nothing here waits for the report's insert, so the admin's list is polled for up to 10
        // s, taking the first emission of the flow each time.
        rule.waitUntil(10_000) { runBlocking { reports.getAllReports().first() }.any { it.listingId == id } }
        val report = runBlocking { reports.getAllReports().first() }.single { it.listingId == id }
        assertEquals(listOf("Yorumlu Uygulama", me, "Bağlantı çalışmıyor"), listOf(report.listingTitle, report.reportedBy, report.message))
        // A report sent from this dialog is stored with reason OTHER and status OPEN.
        assertEquals(ReportReason.OTHER to ReportStatus.OPEN, report.reason to report.status)
    }

    @Test
    fun ownersScanUploadsTheFileAndTheBadgeShowsTheProxysResult() {
        // StandIn is started here because putFile runs before listing, which would otherwise start
        // it.
        StandIn.start()
        val owner = StandIn.signUp()
        val url = "https://files.catbox.moe/eicar-${System.nanoTime()}.apk"
        // The expected result below names this content as detected by StandIn's scan, one engine
        // out of one.
        StandIn.putFile(url, "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*".toByteArray())
        val id = listing("Şüpheli Uygulama", "apk_cat_1", "APK", "ownerId" to json(owner.id), "fileUrl" to json(url))
        val g = TestGraph()
        // The test finds the "Tara" button while signed in as the listing's owner.
        signIn(g, owner.email)
        show(g, id)

        rule.waitText("Tara")
        rule.onNodeWithText("Tara").performClick()
        rule.waitText("Analiz Ediliyor...")
        // Tapping the badge opens the scan result.
        rule.onNodeWithText("Taranmadı").performClick()
        rule.waitText("⚠️ Zararlı olarak işaretlendi")
        rule.onNodeWithText("❌ StandIn-EICAR: EICAR-Test-File").assertExists()
        rule.onNodeWithText("Tespit: 1/1").assertExists()
    }

    @Test
    fun aFileWithNoHashSaysItHasNoScanResult() {
        // A listing with default columns has no scan hash, so its badge stays "Taranmadı".
        val id = listing("Taranmamış Uygulama")
        val g = TestGraph()
        signIn(g)
        show(g, id)
        rule.waitText("Taranmadı")
        rule.onNodeWithText("Taranmadı").performClick()
        rule.waitText("Bu dosya için tarama sonucu yok.")
    }
}
