/*
 * Checks TV profile screens against data written before composition. A listing owned by the
 * signed-in user must appear in the uploads grid, and a listing granted through a listing_access
 * row must appear in the unlocked grid. Both grids share one ProfileViewModel and sit side by side
 * in a Row. A second test checks that signing out calls the callback and clears the stored
 * session.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.insertListing
import com.valdaria.app.ui.tv.signedInUser
import com.valdaria.app.ui.tv.unique
import com.valdaria.app.ui.tv.waitForText
import com.valdaria.app.ui.tv.waitRunningMain
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvProfileScreenTest {
    @get:Rule val rule = createComposeRule()
    private val g = TestGraph()
    // The session is kept in storage that outlives the test; the next tests start signed out.
    @After fun signOut() { runBlocking { g.authRepository.signOut() } }

    @Test
    fun myUploadsAndUnlockedListingsHaveTheirGrids() {
        val user = g.signedInUser()
        val mine = unique("Yüklediğim ")
        val unlocked = unique("Açtığım ")
        // Passing owner as the user's id makes this listing one of the user's uploads.
        insertListing(mine, owner = user.id)
        // The listing gets a static activation code, but access is granted by the row inserted
        // next rather than by entering the code.
        val unlockedId = insertListing(unlocked) { put("activationType", "static"); put("staticCode", "4321") }
        // This row links the listing to the user with the same access type as the listing's
        // activation.
        StandIn.insert("listing_access", buildJsonObject { put("listing_id", unlockedId); put("user_id", user.id); put("access_type", "static") })
        // The view model is built once outside setContent, so both screens share it and a
        // recomposition does not rebuild it.
        val vm = g.profileViewModel()
        rule.setContent {
            Row {
                // Each box takes half the row's width, so both screens are laid out at the same
                // time.
                Box(Modifier.weight(1f)) { TvMyListingsScreen(vm, onBack = {}, onNavigateToDetail = {}) }
                Box(Modifier.weight(1f)) { TvUnlockedListingsScreen(vm, onBack = {}, onNavigateToDetail = {}) }
            }
        }
        rule.waitForText(mine)
        rule.waitForText(unlocked)
        // The header shows the upload count; it is 1 because only the listing inserted with this
        // owner belongs to the user.
        rule.onNodeWithText("Yüklediğim İçerikler (1)", substring = true).assertExists()
    }

    @Test
    fun signOutEndsTheSession() {
        g.signedInUser()
        var signedOut = false
        rule.setContent { TvProfileScreen(viewModel = g.profileViewModel(), onSignOut = { signedOut = true }) }
        rule.waitForText("Çıkış Yap")
        rule.onNodeWithText("Çıkış Yap").performClick()
        // The callback has already run by the time performClick returns.
        assertTrue(signedOut)
        // The stored session is polled until no user id remains, since clearing it may finish
        // after the callback.
        rule.waitRunningMain { g.authRepository.getCurrentUserId() == null }
    }
}
