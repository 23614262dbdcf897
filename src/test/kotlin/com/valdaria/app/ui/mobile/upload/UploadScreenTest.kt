/*
 * Publishes new listings through the upload wizard and reads the results back from StandIn: an app
 * package with a logo, and an M3U playlist with portal credentials. open builds a fresh TestGraph
 * with a signed-in user, a full UploadViewModel and the screen under the given Picker. It can run
 * only once per test, since the compose rule accepts one setContent. Each test then walks the
 * wizard with type and button clicks, and published waits for the outcome and returns the stored
 * listing row.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.Picker
import com.valdaria.app.ui.mobile.signedInUser
import com.valdaria.app.ui.mobile.tempFile
import com.valdaria.app.ui.mobile.waitFor
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h2400dp")
class UploadScreenTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Returns the graph together with the view model; both tests use only the view model.
     */
    private fun open(picker: Picker): Pair<TestGraph, UploadViewModel> {
        val g = TestGraph()
        g.signedInUser()
        val vm = UploadViewModel(g.catboxService, g.pixeldrainService, g.imgbbService, g.virusTotalService, g.listingRepository,
            g.credentialsRepository, g.categoryRepository, g.authRepository, g.userRepository, g.directUrlConverter,
            g.stalkerPortalService, g.gitHubReleaseService, g.client)
        rule.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) { UploadScreen(onBack = {}, viewModel = vm) } }
        return g to vm
    }

    /**
     * Finds the single editable node whose text matches the label and appends text; onNode fails
     * if none or several match.
     */
    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    /**
     * Polls until a published id or an error is set, fails on an error, and otherwise returns the
     * listing row stored under that id.
     */
    private fun published(vm: UploadViewModel) = run {
        rule.waitFor({ vm.state.value }) { vm.state.value.publishedId != null || vm.state.value.error != null }
        assertEquals(null, vm.state.value.error)
        StandIn.select("listings", "id=eq.${vm.state.value.publishedId}")[0].jsonObject
    }

    @Test
    fun appListingReachesServerAsPendingAndNeedsTitle() {
        val apk = "PK apk ${System.nanoTime()}".toByteArray()
        // Two files are given to Picker, logo first and package second, in the order the test
        // later presses Logo Seç and Dosya Seç.
        val (_, vm) = open(Picker(tempFile("logo.png", byteArrayOf(-119, 80, 78, 71, 7)), tempFile("app.apk", apk)))
        // Pressing İleri with an empty title must keep the first step and show the validation
        // message.
        rule.onNodeWithText("İleri").performClick()
        rule.onNodeWithText("Lütfen bir başlık girin.").assertExists()

        type("Başlık", "Yeni Araç")
        type("Açıklama", "Açıklama metni")
        // Categories load asynchronously; the Araçlar chip is clicked only once they are present.
        rule.waitFor { vm.state.value.availableCategories.isNotEmpty() }
        rule.onNodeWithText("Araçlar").performClick()
        rule.onNodeWithText("Logo Seç").performClick()
        rule.onNodeWithText("İleri").performClick()
        rule.onNodeWithText("Dosya Seç").performClick()
        rule.onNodeWithText("İleri").performClick()
        rule.onNodeWithText("İleri").performClick()
        rule.onNodeWithText("Yayınla").performClick()

        val row = published(vm)
        fun f(k: String) = row[k]!!.jsonPrimitive.content
        // apk_cat_1 is the id expected for the Araçlar category chosen above, and the new listing
        // must be stored as PENDING.
        assertEquals(listOf("PENDING", "APK", "Yeni Araç", "Açıklama metni", "apk_cat_1"), listOf(f("status"), f("type"), f("title"), f("description"), f("categoryId")))
        assertTrue(f("logoUrl"), f("logoUrl").startsWith("https://i.ibb.co/"))
        assertTrue(f("fileUrl"), f("fileUrl").startsWith("https://files.catbox.moe/"))
        // The stored file URL serves exactly the picked bytes.
        assertArrayEquals(apk, StandIn.fetch(f("fileUrl")))
    }

    @Test
    fun playlistFromM3uIsAnalysedAndItsAccessStored() {
        // StandIn is started directly because putFile runs before open builds its TestGraph.
        StandIn.start()
        // A nanoTime suffix keeps the file address unique per run.
        val url = "https://pixeldrain.com/api/file/m3u${System.nanoTime()}"
        // Four entries across three group titles: two under TR Ulusal, one under Yabancı Filmler
        // and one under Dizi Arşivi.
        StandIn.putFile(url, """
            #EXTM3U
            #EXTINF:-1 group-title="TR Ulusal",Kanal 1
            http://127.0.0.1/live/1.ts
            #EXTINF:-1 group-title="TR Ulusal",Kanal 2
            http://127.0.0.1/live/2.ts
            #EXTINF:-1 group-title="Yabancı Filmler",Film 1
            http://127.0.0.1/movie/1.mp4
            #EXTINF:-1 group-title="Dizi Arşivi",Bölüm 1
            http://127.0.0.1/series/1.mkv
        """.trimIndent().toByteArray())
        // The picked file holds the bytes StandIn serves at that URL, read back with fetch.
        val (_, vm) = open(Picker(tempFile("liste.m3u", StandIn.fetch(url))))
        rule.onNodeWithText("Playlist").performClick()
        type("Başlık", "Benim Listem")
        // Waits for the M3U categories, detected by the id m3u_cat_1, before clicking one by name.
        rule.waitFor { vm.state.value.availableCategories.any { it.id == "m3u_cat_1" } }
        rule.onNodeWithText("Türkiye Tam Liste").performClick()
        rule.onNodeWithText("İleri").performClick()
        rule.onNodeWithText("Dosya Seç").performClick()
        type("MAC Adresi", "00:1A:79:12:34:56")
        type("Seri Numarası", "SN123")
        rule.onNodeWithText("Analiz Et").performClick()
        // Analysis runs asynchronously; waiting on error as well stops the poll early if it fails.
        rule.waitFor { vm.state.value.m3uMetadata != null || vm.state.value.error != null }
        // Worked from the file above: the two TR Ulusal entries count as live, the Yabancı Filmler
        // entry as film and the Dizi Arşivi entry as series. The groups are listed in the order
        // they first appear.
        rule.onNodeWithText("Canlı: 2 • Film: 1 • Dizi: 1").assertExists()
        rule.onNodeWithText("Kategoriler: TR Ulusal, Yabancı Filmler, Dizi Arşivi").assertExists()
        rule.onNodeWithText("İleri").performClick()
        rule.onNodeWithText("İleri").performClick()
        rule.onNodeWithText("Yayınla").performClick()

        val row = published(vm)
        assertEquals("M3U", row["type"]!!.jsonPrimitive.content)
        assertEquals("PENDING", row["status"]!!.jsonPrimitive.content)
        val creds = StandIn.select("listing_credentials", "listing_id=eq.${row["id"]!!.jsonPrimitive.content}")[0].jsonObject
        assertEquals("00:1A:79:12:34:56", creds["mac_address"]!!.jsonPrimitive.content)
        assertEquals("SN123", creds["serial_number"]!!.jsonPrimitive.content)
        // The credentials row, found by listing_id, must carry the listing's own stored file URL
        // as its portal URL.
        assertEquals(row["fileUrl"]!!.jsonPrimitive.content, creds["portal_url"]!!.jsonPrimitive.content)
    }
}
