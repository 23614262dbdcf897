/*
 * Seeds two devices for a newly signed-in user, shows ActiveDevicesScreen, deletes one through its
 * long-press menu and checks both the ViewModel's list and the StandIn rows.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.signedInUser
import com.valdaria.app.ui.mobile.waitFor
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
class ActiveDevicesScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun listsUsersDevicesAndDeletesOneOnServer() {
        val g = TestGraph()
        // signedInUser signs a new account in on g, so the devices below belong to the screen's
        // current user.
        val user = g.signedInUser()
        for (name in listOf("Pixel 8", "Salon TV")) StandIn.insert("devices", buildJsonObject {
            put("id", "d${System.nanoTime()}"); put("user_id", user.id); put("device_fingerprint", "fp-$name"); put("device_name", name)
            put("device_type", "mobile"); put("first_seen_at", "2026-12-01T10:00:00Z"); put("last_seen_at", "2026-12-16T10:00:00Z"); put("is_blocked", false)
        })
        val vm = ActiveDevicesViewModel(g.deviceRepository, g.authRepository)
        rule.setContent { ActiveDevicesScreen(onBack = {}, viewModel = vm) }
        // waitFor idles the UI between polls and fails after 20 s.
        rule.waitFor { vm.devices.value.size == 2 }
        rule.onNodeWithText("Pixel 8").assertExists()

        // A long press on a row brings up the "Kaydı Sil" action.
        rule.onNodeWithText("Salon TV").performTouchInput { longClick() }
        rule.onNodeWithText("Kaydı Sil").performClick()
        rule.waitFor { vm.devices.value.size == 1 }
        // The server must hold only the other device for this user.
        val left = StandIn.select("devices", "user_id=eq.${user.id}")
        assertEquals(listOf("Pixel 8"), left.map { it.jsonObject["device_name"]!!.jsonPrimitive.content })
    }
}
