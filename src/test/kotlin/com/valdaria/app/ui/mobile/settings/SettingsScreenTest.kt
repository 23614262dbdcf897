/*
 * Checks two settings paths: choosing an avatar from the gallery and switching animations off. A
 * Picker under LocalActivityResultRegistryOwner returns a temp image file in place of the gallery.
 * The test then reads the users row and the uploaded bytes from StandIn. The switch is verified by
 * reading SettingsPreferences again from the same context.
 */
package com.valdaria.app.ui.mobile.settings

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.ui.mobile.Picker
import com.valdaria.app.ui.mobile.signedInUser
import com.valdaria.app.ui.mobile.tempFile
import com.valdaria.app.ui.mobile.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h2400dp")
class SettingsScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun galleryAvatarReachesUsersRowAndAnimationSwitchIsStored() {
        val g = TestGraph()
        val user = g.signedInUser()
        val image = byteArrayOf(-119, 80, 78, 71, 42)
        val vm = SettingsViewModel(g.context, g.userRepository, g.authRepository, g.imgbbService, g.settings)
        rule.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides Picker(tempFile("avatar.png", image))) { SettingsScreen(viewModel = vm, onBack = {}) } }
        // Buttons are pressed only after the profile has loaded into state.
        rule.waitFor { vm.state.value.userProfile != null }

        rule.onNodeWithText("Galeriden Seç").performClick()
        // orEmpty yields an empty string while avatarUrl is missing or null, so the prefix test
        // below stays false and polling goes on.
        fun avatar() = StandIn.select("users", "id=eq.${user.id}")[0].jsonObject["avatarUrl"]?.jsonPrimitive?.content.orEmpty()
        rule.waitFor { avatar().startsWith("https://i.ibb.co/") }
        // The stored URL serves the same bytes that Picker handed over, so the upload carried the
        // file unchanged.
        assertArrayEquals(image, StandIn.fetch(avatar()))

        // onNode requires exactly one match, so this assumes the screen has a single toggleable
        // node.
        rule.onNode(isToggleable()).performClick()
        assertTrue(runBlocking { SettingsPreferences(g.context).disableAnimations.first() })
    }
}
