/*
 * Runs the listing edit flow end to end under Robolectric. TestGraph supplies every repository and
 * remote service, and ownListing seeds a listing owned by the signed-in user. EditListingViewModel
 * receives that listing's id through its SavedStateHandle. The screen sits under a Picker
 * registered as the activity result registry owner, so pressing the logo button returns a temp
 * file instead of opening a system chooser. After saving, the test reads the listing row back from
 * StandIn, so it checks what was stored and not only the view model's state.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.Picker
import com.valdaria.app.ui.mobile.ownListing
import com.valdaria.app.ui.mobile.signedInUser
import com.valdaria.app.ui.mobile.tempFile
import com.valdaria.app.ui.mobile.waitFor
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h2400dp")
class EditListingScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun ownersChangedDescriptionAndLogoReachServerAndStatusStays() {
        val g = TestGraph()
        val id = ownListing(g.signedInUser().id)
        val vm = EditListingViewModel(SavedStateHandle(mapOf("listingId" to id)), g.context, g.listingRepository, g.credentialsRepository,
            g.categoryRepository, g.userRepository, g.imgbbService, g.directUrlConverter, g.catboxService, g.pixeldrainService,
            g.virusTotalService, g.stalkerPortalService)
        rule.setContent {
            // Picker answers the logo chooser with this temp file; the test checks where the logo
            // was stored, not its bytes.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides Picker(tempFile("yeni.png", byteArrayOf(-119, 80, 78, 71, 9)))) {
                EditListingScreen(onBack = {}, viewModel = vm)
            }
        }
        // Input waits until the loaded title is in state, so the typed description replaces text
        // on a listing that has already been loaded.
        rule.waitFor({ vm.state.value }) { vm.state.value.title.isNotEmpty() }
        rule.onNode(hasSetTextAction() and hasText("Açıklama")).performTextReplacement("Yeni açıklama")
        rule.onNodeWithText("Logo Seç").performClick()
        // Four presses of İleri move through the remaining wizard steps to the page with Kaydet; a
        // change in the number of steps changes this count.
        repeat(4) { rule.onNodeWithText("İleri").performClick() }
        rule.onNodeWithText("Kaydet").performClick()
        // Waiting on success or error ends the poll at once on failure, so the assertion below
        // reports the error text instead of a timeout.
        rule.waitFor({ vm.state.value }) { vm.state.value.isSuccess || vm.state.value.error != null }
        assertEquals(null, vm.state.value.error)

        val row = StandIn.select("listings", "id=eq.$id")[0].jsonObject
        assertEquals("Yeni açıklama", row["description"]!!.jsonPrimitive.content)
        assertTrue(row["logoUrl"].toString(), row["logoUrl"]!!.jsonPrimitive.content.startsWith("https://i.ibb.co/"))
        // An owner's edit is no approval: the listing stays pending.
        assertEquals("PENDING", row["status"]!!.jsonPrimitive.content)
    }
}
