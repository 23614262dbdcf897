/*
 * Tests the notification bell and theme button of TvTopNavigationBar against the shared StandIn
 * tables and SettingsPreferences. Each test renders the bar with its callbacks wired to a real
 * view model: the profile view model for notifications, TvThemeViewModel for the theme. The icon
 * buttons are reached through clickNavButton. The notification test inserts an unread row for a
 * newly signed-in user, opens the list, selects the row, and checks both the screen and the stored
 * isRead flag. The theme test toggles once and checks the stored setting and TvThemeState.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.requestFocus
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.TvThemeViewModel
import com.valdaria.app.ui.tv.profile.profileViewModel
import com.valdaria.app.ui.tv.signedInUser
import com.valdaria.app.ui.tv.str
import com.valdaria.app.ui.tv.unique
import com.valdaria.app.ui.tv.waitForText
import com.valdaria.app.ui.tv.waitRunningMain
import com.valdaria.app.ui.tv.waitUntilGone
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TV top bar: notifications and the theme button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvTopBarTest {
    @get:Rule val rule = createComposeRule()
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own TestGraph.
     */
    private val g = TestGraph()
    // The session is kept in storage that outlives the test; the next tests start signed out.
    @After fun signOut() { runBlocking { g.authRepository.signOut() } }

    // The bar's icon buttons show their label only while focused: focus each until it shows.
    private fun ComposeContentTestRule.clickNavButton(label: String) {
        // Focus moves through the clickable nodes in index order and stops at the first one whose
        // focus makes the label appear. The label search covers the whole tree, so a label that is
        // already visible elsewhere would match at index 0.
        val buttons = onAllNodes(hasClickAction())
        for (i in 0 until buttons.fetchSemanticsNodes().size) {
            buttons[i].requestFocus()
            if (onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty()) {
                onNodeWithText(label).performClick()
                return
            }
        }
        // Reached when no button's focus made the label appear, so a renamed label fails here with
        // its name.
        error("no button $label")
    }

    @Test
    fun bellShowsUnreadNotificationsAndMarksThemRead() {
        val user = g.signedInUser()
        // The title and id are unique so that this test's row can be told apart from rows other
        // tests leave in the shared tables.
        val title = unique("Yeni sürüm ")
        val id = unique("n-")
        StandIn.insert("notifications", buildJsonObject {
            put("id", id); put("userId", user.id); put("type", "LISTING_STATUS"); put("title", title)
            put("message", "İçeriğiniz yayında."); put("isRead", false); put("createdAt", System.currentTimeMillis())
        })
        val vm = g.profileViewModel()
        rule.setContent {
            val notifications by vm.notifications.collectAsState()
            TvTopNavigationBar(
                currentRoute = "home", userProfile = null, currentCategory = "all", onCategorySelect = {},
                onBackClick = {}, onDownloadsClick = {}, onProfileClick = {}, onSettingsClick = {},
                notifications = notifications, onNotificationSelect = vm::markNotificationRead
            )
        }
        // Waits for the inserted row to arrive in the view model before opening the bell. Opening
        // it earlier could show a list without the row.
        rule.waitRunningMain { vm.notifications.value.any { it.id == id } }
        rule.clickNavButton("Bildirimler")
        rule.waitForText(title)
        rule.onNodeWithText("Okunmadı", substring = true).assertExists()
        rule.onNodeWithText(title, substring = true).performClick()
        // Selecting the row calls markNotificationRead. The unread marker disappearing shows the
        // screen updated, and the stored row then confirms the write. isRead is read as primitive
        // content, so the boolean comes back as the text "true".
        rule.waitUntilGone("Okunmadı")
        assertEquals("true", StandIn.select("notifications", "id=eq.$id")[0].jsonObject.str("isRead"))
    }

    @Test
    fun themeToggleIsKeptInSettings() {
        val vm = TvThemeViewModel(SettingsPreferences(g.context))
        rule.setContent {
            val light by vm.isLightTheme.collectAsState()
            TvTopNavigationBar(
                currentRoute = "home", userProfile = null, currentCategory = "all", onCategorySelect = {},
                onBackClick = {}, onDownloadsClick = {}, onProfileClick = {}, onSettingsClick = {},
                isDarkMode = !light, onToggleTheme = vm::toggleTheme
            )
        }
        // The button shows "Koyu Tema" while the bar is dark and "Açık Tema" after toggling, so
        // this step expects the stored theme to start dark.
        rule.clickNavButton("Koyu Tema")
        rule.waitForText("Açık Tema")
        assertTrue(SettingsPreferences(g.context).isLightTheme.value)
        // The toggle is expected to update both the stored setting and TvThemeState, and each is
        // checked separately.
        assertTrue(TvThemeState.isLight())
    }
}
