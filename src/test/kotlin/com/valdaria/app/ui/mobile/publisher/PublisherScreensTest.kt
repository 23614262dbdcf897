/*
 * Exercises a publisher's view of who unlocked a dynamic-activation listing. The listing, a second
 * user and that user's listing_access grant are seeded in StandIn, then PublisherPanelScreen opens
 * ListingAccessScreen for the listing. A nullable Compose state holds the opened listing id and
 * picks which screen is shown. Banning and code generation are each checked twice, first in the
 * stored rows and then in the visible text.
 */
package com.valdaria.app.ui.mobile.publisher

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.ownListing
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.mobile.signedInUser
import com.valdaria.app.ui.mobile.waitFor
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h2400dp")
class PublisherScreensTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun accessListShowsWhoUnlockedBansOneAndMakesDynamicCode() {
        val g = TestGraph()
        val owner = g.signedInUser()
        // The extra JSON sets the activation type to dynamic and gives the title the panel is
        // searched for.
        val id = ownListing(owner.id, buildJsonObject { put("activationType", "dynamic"); put("title", "Kilitli Uygulama") })
        // A nanoTime suffix keeps the username unique per run, so the text lookup finds only this
        // viewer.
        val name = "izleyici${System.nanoTime()}"
        val viewer = StandIn.signUp(username = name)
        // The grant starts unbanned, so the ban checks below can pass only after the Engelle
        // click.
        StandIn.insert("listing_access", buildJsonObject {
            put("id", "a${System.nanoTime()}"); put("listing_id", id); put("user_id", viewer.id); put("access_type", "dynamic")
            put("code_used", "48213377"); put("granted_at", "2026-12-16T09:30:00"); put("is_banned", false)
        })
        val profile = ProfileViewModel(g.context, g.authRepository, g.userRepository, g.listingRepository, g.notificationRepository,
            g.tvPairingRepository, g.deviceRepository, g.client.postgrest)
        // Null shows the panel; onListingAccess stores the tapped listing's id here, which
        // switches the content to the access screen.
        var open by mutableStateOf<String?>(null)
        rule.setContent {
            // remember keeps one ListingAccessViewModel across recompositions; without it each
            // recomposition would build a new one and load the list again.
            open?.let { ListingAccessScreen(remember { ListingAccessViewModel(g.listingRepository, SavedStateHandle(mapOf("listingId" to it))) }) {} }
                ?: PublisherPanelScreen(profile, onBack = {}, onListingAccess = { open = it })
        }
        rule.waitFor { rule.onAllNodes(androidx.compose.ui.test.hasText("Kilitli Uygulama")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Kilitli Uygulama").performClick()
        rule.waitFor { rule.onAllNodes(androidx.compose.ui.test.hasText(name)).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Engelle").performClick()
        // Here and below the stand-in stores the row before the app reads its answer.
        rule.waitFor { StandIn.select("listing_access", "listing_id=eq.$id")[0].jsonObject["is_banned"] == JsonPrimitive(true) }
        rule.waitFor { rule.onAllNodes(androidx.compose.ui.test.hasText("ENGELLENDİ")).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Kod Üret").performClick()
        rule.waitFor { StandIn.select("dynamic_codes", "listing_id=eq.$id").isNotEmpty() }
        val code = StandIn.select("dynamic_codes", "listing_id=eq.$id")[0].jsonObject["code"]!!.jsonPrimitive.content
        rule.waitFor { rule.onAllNodes(androidx.compose.ui.test.hasText(code)).fetchSemanticsNodes().isNotEmpty() }
        // Exactly one row shows that the single click produced a single code.
        assertEquals(1, StandIn.select("dynamic_codes", "listing_id=eq.$id").size)
    }
}
