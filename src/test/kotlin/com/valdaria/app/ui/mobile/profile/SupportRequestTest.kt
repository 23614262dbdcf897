/*
 * Sends a support request through the wizard and then finds it in the user's request list, with
 * both view models built on the same supportRepository from one TestGraph. A Compose state flag
 * switches the content from the wizard to MyRequestsScreen when the wizard calls onBack. Both
 * screens therefore run in one composition, in that order.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valdaria.app.TestGraph
import com.valdaria.app.data.remote.LogUploadService
import com.valdaria.app.ui.mobile.signedInUser
import com.valdaria.app.ui.mobile.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h2400dp")
class SupportRequestTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun requestSentThroughWizardAppearsInMyRequestsWithStatus() {
        val g = TestGraph()
        g.signedInUser()
        val wizard = SupportWizardViewModel(g.supportRepository, g.authRepository, g.listingRepository, g.imgbbService,
            LogUploadService(g.catboxService), g.pixeldrainService, g.context)
        // As snapshot state, setting it to false in onBack recomposes the content into the list
        // screen.
        var inWizard by mutableStateOf(true)
        rule.setContent {
            if (inWizard) SupportRequestWizardScreen(onBack = { inWizard = false }, viewModel = wizard)
            else MyRequestsScreen(onBack = {}, onWizard = {}, viewModel = remember { MyRequestsViewModel(g.supportRepository, g.authRepository) })
        }
        rule.onNodeWithText("Prime Store Hata Bildirimi").performClick()
        rule.onNodeWithText("İleri").performClick()
        rule.onNode(hasSetTextAction() and hasText("Açıklama")).performTextInput("Uygulama açılışta kapanıyor")
        rule.onNodeWithText("Gönder").performClick()
        rule.waitFor { wizard.state.value.isSuccess }
        // Tamam is expected to lead to onBack, the only path in this content that shows
        // MyRequestsScreen.
        rule.onNodeWithText("Tamam").performClick()

        // onAllNodes with fetchSemanticsNodes returns an empty list while requests are still
        // loading, where onNodeWithText would throw, so it suits polling.
        rule.waitFor { rule.onAllNodes(hasText("Uygulama açılışta kapanıyor")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Prime Store Hata Bildirimi").assertExists()
        // Yeni is the status label the list is expected to show for a request that was just sent.
        rule.onNodeWithText("Yeni").assertExists()
    }
}
