/*
 * Checks the profile screen against rows seeded in StandIn: a listing owned by the signed-in user
 * and an unread REPORT notification that points at it. Navigation is counted through
 * ProfileScreen's callback lambdas. Marking as read and signing out finish asynchronously, so both
 * are confirmed by polling the stored rows or the auth repository.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.ownListing
import com.valdaria.app.ui.mobile.signedInUser
import com.valdaria.app.ui.mobile.waitFor
import io.github.jan.supabase.postgrest.postgrest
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
class ProfileScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun listsOwnListingsAndNotificationsOpensOneAndSignsOut() {
        val g = TestGraph()
        val user = g.signedInUser()
        val listingId = ownListing(user.id)
        // nanoTime makes the notification id unique per run, so the select below matches only this
        // row.
        val note = "n${System.nanoTime()}"
        StandIn.insert("notifications", buildJsonObject {
            put("id", note); put("userId", user.id); put("type", "REPORT"); put("title", "⚠️ Uygulama Bildirildi")
            put("message", "Sebep: test"); put("relatedId", listingId); put("isRead", false); put("createdAt", System.currentTimeMillis())
        })
        val vm = ProfileViewModel(g.context, g.authRepository, g.userRepository, g.listingRepository, g.notificationRepository,
            g.tvPairingRepository, g.deviceRepository, g.client.postgrest)
        var opened: String? = null
        var toAuth = 0
        rule.setContent {
            // Callbacks are passed by position: the third counts moves to sign-in and the eighth
            // records the id of the opened item, so a change in ProfileScreen's parameter order
            // changes what this test observes.
            ProfileScreen(vm, {}, {}, { toAuth++ }, {}, {}, {}, {}, { opened = it }, {}, {}, {}, {})
        }
        // Both lists load separately; clicking before either is filled would find no nodes.
        rule.waitFor { vm.myListings.value.isNotEmpty() && vm.notifications.value.isNotEmpty() }
        rule.onNodeWithText("Benim Uygulamam").assertExists()

        rule.onNodeWithText("Bildirimler").performClick()
        rule.onNodeWithText("⚠️ Uygulama Bildirildi").performClick()
        assertEquals(listingId, opened)
        // isRead is stored as a JSON boolean, whose content reads as true once the screen has
        // marked it.
        rule.waitFor { StandIn.select("notifications", "id=eq.$note")[0].jsonObject["isRead"]!!.jsonPrimitive.content == "true" }

        rule.onNodeWithText("Çıkış Yap").performClick()
        rule.waitFor { g.authRepository.getCurrentUserId() == null }
        // Exactly one navigation to sign-in; a second call would mean the callback fired twice.
        assertEquals(1, toAuth)
    }
}
