/*
 * End-to-end tests that launch MainActivity under Robolectric against the StandIn backend and
 * drive the Compose UI as a user would: sign-in and mode choice, installing a listing, category
 * pages, device blocking, the registration lock, the exit dialog, the parental PIN, the Bluetooth
 * remote, chat, the mode switch, the editor panel and spoken search. Every test calls launch, most
 * then sign in with a user made by whitelisted, and each step waits for visible text through
 * waitUntil. close runs after every test, signing out and resetting the UI mode type. Nodes are
 * matched by their Turkish labels, so changing a label in the app breaks the matching test.
 */
package com.valdaria.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.UiModeManager
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.speech.RecognizerIntent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.ui.mobile.MobileFixtures
import com.valdaria.app.ui.tv.insertListing
import com.valdaria.app.ui.tv.unique
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.android.ShadowHidDevice

/** The app as it starts: MainActivity under ValdaRiaApp (the manifest's application, Hilt through the checked-in component). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w420dp-h960dp")
class MainActivityTest {
    /**
     * An empty rule starts no activity, so launch can start StandIn and grant permissions before
     * ActivityScenario creates MainActivity.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Set only by launch; close checks isInitialized so a test that fails before launching still
     * tears down without an exception.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the stand-in and MainActivity; the user has answered the permission prompts with yes. */
    private fun launch() {
        // The backend has to be listening before the activity sends its first request; tests that
        // seed data before launching have already called start once.
        StandIn.start()
        // Granted on the application's shadow before launch, so the activity's permission checks
        // already find notifications and both location permissions granted.
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun uiModeType(type: Int) = shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(type)

    /** Auth's session store outlives a test within this sandbox: leave no session behind. */
    @After
    fun close() {
        if (::scenario.isInitialized) {
            // The repository is read from the live activity, then signOut runs on an IO coroutine
            // while this thread idles the main looper every 10 ms until it completes, so any work
            // signOut posts to the main thread still runs instead of stalling the wait.
            var auth: AuthRepository? = null
            scenario.onActivity { auth = it.authRepository }
            val done = CoroutineScope(Dispatchers.IO).async { auth!!.signOut() }
            while (!done.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            // The scenario closes only after sign-out has finished, since the repository came from
            // its activity.
            scenario.close()
        }
        // Runs even when no scenario was launched, so a TV test that fails early still resets the
        // mode type.
        uiModeType(Configuration.UI_MODE_TYPE_NORMAL) // the shadow keeps it across tests
    }

    /**
     * Substring match over all nodes that returns a Boolean instead of asserting, so it serves
     * both waits and negative checks.
     */
    private fun seen(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Waits (up to 20 s) for [condition], letting the main looper run network results meanwhile. */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(20_000) {
        // Idling first delivers whatever was posted to the main looper, such as network results,
        // before the condition is read; the rule fails the test if the condition is still false
        // after 20 000 ms.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
    private fun waitFor(text: String) = waitUntil { seen(text) }
    /**
     * onNode requires exactly one node with this text and a click action; two matches fail the
     * test, which is why the PIN test narrows its matchers with inDialog.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()
    /**
     * Sends back through the activity's OnBackPressedDispatcher on its main thread, reaching the
     * same callbacks a back key press would.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** A user the security check lets through (GUIDE §5): listed in the whitelist table. */
    private fun whitelisted(role: String = "USER") = StandIn.signUp(role = role).also {
        // insert uses the service key by default; the row marks the new user's id as whitelisted,
        // while a role such as EDITOR was already written by signUp.
        StandIn.insert("reverse_engineering_security_whitelist", buildJsonObject { put("user_id", it.id); put("is_whitelisted", true) })
    }

    /** Signs in through the login screen, then picks the mode. */
    private fun signIn(user: StandIn.User, mode: String) {
        // The password field's label marks the sign-in form; fields are found by their label
        // texts, and mode is the label of the button picked after sign-in, Mobil Mod or TV Modu.
        waitFor("Şifre")
        rule.onNodeWithText("E-posta").performTextInput(user.email)
        rule.onNodeWithText("Şifre").performTextInput(StandIn.PASSWORD)
        click("Giriş Yap")
        waitFor(mode)
        click(mode)
    }

    @Test
    fun startShowsTheSplashThenTheSignIn() {
        launch()
        waitFor("AKLINIZDAN GEÇENLERİN BİR FAZLASI..")
        waitFor("Hesabınız yok mu? Kayıt Olun")
    }

    @Test
    fun phoneSignInLandsOnHomeInstallsAListingAndSignsOut() {
        launch()
        signIn(whitelisted(), "Mobil Mod")
        waitFor("Örnek Araç")
        listOf("Ana Sayfa", "İndirilen", "Mesajlar", "Profil").forEach { assert(seen(it)) { it } }
        // The title may appear on several nodes, so the first one is clicked.
        rule.onAllNodesWithText("Örnek Araç")[0].performClick()
        waitFor("Stand-in için örnek uygulama.")
        click("İndir")
        // Waits for a clickable Kur button, which the listing shows after the download started by
        // İndir.
        waitUntil { rule.onAllNodes(hasText("Kur") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        click("Kur")
        // nextStartedActivity removes and returns one recorded intent and generateSequence stops
        // at the first null, so each poll drains the queue looking for a VIEW intent with the APK
        // MIME type.
        waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.type == "application/vnd.android.package-archive" } }
        back()
        click("Profil")
        waitFor("Çıkış Yap")
        click("Çıkış Yap")
        waitFor("Hesabınız yok mu? Kayıt Olun")
    }

    @Test
    fun aCategoryNamedWithPercentAndPlusOpensItsSearchPageUnderThatName() {
        // Started here because the category is seeded before launch.
        StandIn.start()
        // A nanoTime suffix keeps the id new on every run, since StandIn is started once per JVM
        // and its data outlives a single test.
        val id = "yuzde_${System.nanoTime()}"
        // Both % and + have special meanings in URL encoding; the test checks that the opened page
        // shows the name unchanged.
        val name = "100% Yerli + Milli"
        StandIn.insert("categories", buildJsonObject {
            put("id", id); put("name", name); put("type", "app"); put("sortOrder", 0); put("createdBy", "system"); put("createdAt", 0L) })
        MobileFixtures.listing("Yüzdelik Araç", id)
        // The app's listing cache is filled as the application starts, before this listing existed.
        val listings = (app as ValdaRiaApp).listingRepository
        // first { it } suspends until the startup load reports done, so the refresh below runs
        // after that load instead of alongside it.
        runBlocking { listings.isListingsLoaded().first { it } }
        listings.refreshListings()
        launch()
        signIn(whitelisted(), "Mobil Mod")
        waitFor(name)
        // The Tümü › link for this category is the one whose vertical span holds the centre of the
        // name's bounds: with a centre at y 300, a link spanning 290..310 matches and one spanning
        // 400..420 does not.
        val row = rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot
        rule.onAllNodes(hasText("Tümü ›"))
            .filter(SemanticsMatcher("in the row of $name") { row.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom })
            .onFirst().performClick()
        // The category page is open when no Tümü › link remains and both the name and the seeded
        // listing are shown.
        waitUntil { !seen("Tümü ›") && seen(name) && seen("Yüzdelik Araç") }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvConfigurationLandsOnTheTvHome() {
        // Set before launch so the activity sees a television UI mode from its first check.
        uiModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        launch()
        waitFor("E-posta ile Giriş")
        click("E-posta ile Giriş")
        signIn(whitelisted(), "TV Modu")
        waitFor("M3U Playlistler")
        waitFor("Örnek Araç")
    }

    @Test
    fun aDeviceTheAdminBlocksGetsTheBlockedDialogAndIsSignedOut() {
        launch()
        val user = whitelisted()
        signIn(user, "Mobil Mod")
        waitFor("Ana Sayfa")
        rule.mainClock.advanceTimeBy(11_000) // registration asks for a location fix first (10 s at most)
        // The devices table is polled with the service key until a row with this user's id exists;
        // its id is what admin_set_device_block takes.
        waitUntil { StandIn.select("devices", "user_id=eq.${user.id}").isNotEmpty() }
        val device = StandIn.select("devices", "user_id=eq.${user.id}")[0].jsonObject["id"]!!.jsonPrimitive.content
        StandIn.rpc("admin_set_device_block", buildJsonObject { put("p_device_id", device); put("p_blocked", true) })
        // A second advance of Compose's clock lets time-driven work in the app run after the
        // block; the test then expects the blocked dialog followed by the sign-in screen.
        rule.mainClock.advanceTimeBy(11_000)
        waitFor("Erişim Engellendi")
        waitFor("Hesabınız yok mu? Kayıt Olun")
    }

    @Test
    fun aPlainUserIsLockedAfterRegisteringAndTheViolationIsReported() {
        val email = "p${System.nanoTime()}@test.example"
        launch()
        waitFor("Hesabınız yok mu? Kayıt Olun")
        click("Hesabınız yok mu? Kayıt Olun")
        rule.onNodeWithText("Kullanıcı Adı").performTextInput("plain")
        rule.onNodeWithText("E-posta").performTextInput(email)
        rule.onNodeWithText("Şifre").performTextInput(StandIn.PASSWORD)
        rule.onNodeWithText("Şifre (Tekrar)").performTextInput(StandIn.PASSWORD)
        // This account is not whitelisted, and the test expects the Güvenlik Uyarısı warning for
        // it.
        click("Kayıt Ol")
        waitFor("Güvenlik Uyarısı")
        // The report is found by searching the standin_outbox table's whole JSON for the address.
        waitUntil { StandIn.select("standin_outbox").toString().contains(email) }
        waitFor("Hesabınız yok mu? Kayıt Olun")
    }

    @Test
    fun backTwiceWithinTwoSecondsOpensTheExitDialog() {
        launch()
        waitFor("Hesabınız yok mu? Kayıt Olun")
        // The first back press must show only a toast; waitForIdle lets it be posted before it is
        // read.
        back()
        rule.waitForIdle()
        assertEquals("Çıkmak için tekrar geri tuşuna basın", ShadowToast.getTextOfLatestToast())
        assertFalse(seen("Uygulamadan Çık"))
        // The second press follows at once, inside the two seconds, and must open the exit dialog.
        back()
        waitFor("Uygulamadan Çık")
    }

    @Test
    fun aParentalPinMadeOnAPlaylistDownloadIsAskedForNextTimeAndAWrongOneIsRefused() {
        launch()
        signIn(whitelisted(), "Mobil Mod")
        waitFor("Örnek Liste")
        rule.onAllNodesWithText("Örnek Liste")[0].performClick()
        // Restricts a matcher to nodes inside a dialog, telling the dialog's İndir and digit keys
        // apart from the same texts elsewhere.
        val inDialog = hasAnyAncestor(isDialog())
        // Waits for the page's clickable İndir, clicks it, then confirms with the İndir in the
        // dialog it opens.
        fun download() {
            waitUntil { rule.onAllNodes(hasText("İndir") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            click("İndir")
            rule.onNode(hasText("İndir") and inDialog).performClick()
        }
        fun type(pin: String) {
            pin.forEach { rule.onNode(hasText("$it") and inDialog).performClick() }
            rule.onNode(hasContentDescription("Tamam") and inDialog).performClick()
        }
        waitFor("Kodu Gir")
        click("Kodu Gir")
        "12345678".forEach { rule.onNode(hasText("$it") and inDialog).performClick() } // the seed's code
        click("GÖNDER")
        download()
        waitFor("Yeni PIN oluşturun")
        // The new PIN is entered twice, once to create it and once to confirm it.
        type("1234"); type("1234")
        waitUntil { !seen("Ebeveyn Kilidi") }
        // A second download must now ask to verify the stored PIN instead of creating one.
        download()
        waitFor("Ebeveyn kilidi doğrulayın")
        type("9999")
        // One wrong entry leaves the count of remaining attempts at 2.
        waitFor("Yanlış PIN — kalan deneme: 2")
    }

    @Test
    fun theBluetoothRemoteConnectsToThePairedTvAndSendsOk() {
        launch()
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        // A bonded device with this address gives the remote screen a TV to list; it is set before
        // that screen opens.
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice("00:11:22:33:44:55")))
        signIn(whitelisted(), "Mobil Mod")
        waitFor("Ana Sayfa")
        click("Profil")
        waitFor("TV Kontrol Paneli")
        // Scrolled into view first, since the entry can lie below the visible part of the profile.
        rule.onNodeWithText("TV Kontrol Paneli").performScrollTo().performClick()
        waitFor("Kumanda")
        click("Kumanda")
        waitFor("Kumanda hazır")
        rule.onAllNodesWithText("00:11:22:33:44:55")[0].performScrollTo().performClick()
        waitFor("TV'ye bağlı")
        rule.onNode(hasText("OK") and hasClickAction()).performScrollTo().performClick()
        // ShadowHidDevice records the reports the app sends; the wait ends at the first one, which
        // must match this pair exactly.
        waitUntil { ShadowHidDevice.reports.isNotEmpty() }
        assertEquals(1 to listOf<Byte>(0, 0, 0x28, 0, 0, 0, 0, 0), ShadowHidDevice.reports[0])
    }

    @Test
    fun aCategoryListIsTitledWithTheCategorysName() {
        launch()
        signIn(whitelisted(), "Mobil Mod")
        waitFor("Türkiye Tam Liste") // the seed's playlist category
        click("📺 Playlistler")
        rule.onAllNodesWithText("Tümü ›")[1].performClick() // after "Tüm Oynatma Listeleri"
        // The list page has no Tümü › links, so their absence marks the navigation as done.
        waitUntil { !seen("Tümü ›") }
        waitFor("Türkiye Tam Liste")
        // The title must be the plain name, not the form-encoded one with + for each space.
        assertFalse(seen("Türkiye+Tam+Liste"))
    }

    @Test
    fun theDevicesBackFromAChatShowsTheConversation() {
        launch()
        signIn(whitelisted(), "Mobil Mod")
        waitFor("Ana Sayfa")
        click("Mesajlar")
        waitFor("Henüz mesajınız yok.")
        click("Yönetici ile iletişim")
        waitUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("Merhaba yönetici")
        rule.onNode(hasContentDescription("Gönder")).performClick()
        waitFor("Merhaba yönetici")
        back()
        // The text field disappearing shows that back left the chat, and the conversation list
        // must then show the sent message.
        waitUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        waitFor("Merhaba yönetici")
    }

    @Test
    fun theProfilesModeSwitchIsNamedForWhatItDoes() {
        launch()
        signIn(whitelisted(), "Mobil Mod")
        waitFor("Ana Sayfa")
        click("Profil")
        waitFor("TV Görünümüne Geç")
        rule.onNodeWithText("TV Görünümüne Geç").performScrollTo().performClick()
        waitFor("Kullanım Modunu Seçin")
    }

    @Test
    fun anEditorOpensTheEditorPanelFromTheProfileViewsAFlaggedListingAndDismissesTheFlag() {
        val title = unique("Öne Çıkan ")
        launch()
        // The test expects a listing with is_featured set to appear in the editor panel's flagged
        // list.
        insertListing(title) { put("is_featured", true) }
        (app as ValdaRiaApp).listingRepository.refreshListings() // the app loaded its listings when it started
        signIn(whitelisted("EDITOR"), "Mobil Mod")
        waitFor("Ana Sayfa")
        click("Profil")
        waitFor("Editör Paneli")
        rule.onNodeWithText("Editör Paneli").performScrollTo().performClick()
        waitFor("Flagged / Reported Listings")
        waitFor(title)
        fun inRow(description: String) {
            // The title's bounds are read again on each call, since the screen changes between the
            // two uses; the action is picked by the same vertical-centre test as in the category
            // test.
            val row = rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot
            rule.onAllNodes(hasContentDescription(description))
                .filter(SemanticsMatcher("in the row of $title") { row.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom })
                .onFirst().performClick()
        }
        inRow("View Listing")
        waitFor("$title açıklaması")
        back()
        // Back is complete once the description is gone; the panel must then show the row again.
        waitUntil { !seen("$title açıklaması") }
        waitFor(title)
        inRow("Dismiss Flag")
        // Dismissing the flag must remove the row from the panel.
        waitUntil { !seen(title) }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aNewSpokenSearchOnTheSearchScreenShowsItsOwnResults() {
        uiModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val first = unique("Birinci Arama ")
        val second = unique("İkinci Arama ")
        StandIn.start()
        insertListing(first)
        insertListing(second)
        launch()
        waitFor("E-posta ile Giriş")
        click("E-posta ile Giriş")
        signIn(whitelisted(), "TV Modu")
        waitFor("M3U Playlistler")
        fun speak(query: String) {
            // The top bar's buttons show their label only while focused.
            val buttons = rule.onAllNodes(hasClickAction())
            (0 until buttons.fetchSemanticsNodes().size).first { buttons[it].requestFocus(); seen("Sesli Arama") }
            rule.onNodeWithText("Sesli Arama").performClick()
            scenario.onActivity {
                // The recognizer request is taken from the shadow and answered with RESULT_OK and
                // a results list holding only the query.
                val request = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK,
                    Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(query)))
            }
        }
        speak(first)
        waitFor(first)
        speak(second)
        waitFor(second)
        // The first query's results must be gone, so the screen shows only the newest search.
        assertFalse(seen(first))
    }
}
