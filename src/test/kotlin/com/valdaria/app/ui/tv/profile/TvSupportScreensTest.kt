/*
 * Walks a bug report through the TV support wizard and checks that it appears both in the TV
 * request list and as a stored support_requests row. A Compose flag swaps the wizard for the list
 * when the wizard calls onDone, and both screens use the same TestGraph repositories. The wizard's
 * view model receives the image, log and file upload services its constructor asks for.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.data.remote.LogUploadService
import com.valdaria.app.ui.mobile.profile.MyRequestsViewModel
import com.valdaria.app.ui.mobile.profile.SupportWizardViewModel
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.signedInUser
import com.valdaria.app.ui.tv.str
import com.valdaria.app.ui.tv.unique
import com.valdaria.app.ui.tv.waitForText
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvSupportScreensTest {
    @get:Rule val rule = createComposeRule()
    private val g = TestGraph()
    // The session is kept in storage that outlives the test; the next tests start signed out.
    @After fun signOut() { runBlocking { g.authRepository.signOut() } }

    @Test
    fun requestSentThroughTheWizardIsListedInMyRequests() {
        val user = g.signedInUser()
        val text = unique("Uygulama açılmıyor ")
        // This is Compose state, so setting it from onDone recomposes the content into the request
        // list.
        var done by mutableStateOf(false)
        rule.setContent {
            if (!done) {
                TvSupportRequestWizardScreen(
                    onDone = { done = true },
                    model = SupportWizardViewModel(
                        g.supportRepository, g.authRepository, g.listingRepository, g.imgbbService,
                        LogUploadService(g.catboxService), g.pixeldrainService, g.context
                    )
                )
            } else {
                TvSupportRequestsScreen(MyRequestsViewModel(g.supportRepository, g.authRepository), onBack = {}, onNewRequest = {})
            }
        }
        // The first step chooses the bug report type, and "İleri" moves on to the text step.
        rule.onNodeWithText("🐞 Hata Bildirimi").performClick()
        rule.onNodeWithText("İleri").performClick()
        // The wizard's only text field is found by its set-text action.
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithText("Gönder").performClick()
        // Sending must reach the success message before the dialog is dismissed.
        rule.waitForText("Başarılı!")
        rule.onNodeWithText("Tamam").performClick()
        // After "Tamam" the request list is expected to show, containing the submitted text.
        rule.waitForText(text)
        // The list labels this type "Hata Düzeltmesi", while the wizard's option reads "Hata
        // Bildirimi"; both stand for the stored type checked below.
        rule.onNodeWithText("🐞 Hata Düzeltmesi", substring = true).assertExists()
        // This is a PostgREST-style filter on the user's id; the first row is read because this
        // user has sent only this request.
        val row = StandIn.select("support_requests", "user_id=eq.${user.id}")[0].jsonObject
        assertEquals("bug_fix", row.str("request_type"))
    }
}
