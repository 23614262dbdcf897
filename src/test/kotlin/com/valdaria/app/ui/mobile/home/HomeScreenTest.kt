/*
 * Checks that HomeScreen lists only published, unexpired listings under each of their categories
 * and that the playlist chip narrows the rows. Three fresh categories with sortOrder 1000 hold
 * this test's listings, and the click callback records the id it is given.
 */
package com.valdaria.app.ui.mobile.home

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.MobileFixtures.arr
import com.valdaria.app.ui.mobile.MobileFixtures.json
import com.valdaria.app.ui.mobile.MobileFixtures.listing
import com.valdaria.app.ui.mobile.MobileFixtures.waitText
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w800dp-h2400dp")
class HomeScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun listsPublishedByCategoryFiltersByChipAndHidesExpiredPlaylists() {
        // Own categories (listed last): the stand-in keeps other classes' listings, which fill the seed rows past the screen.
        StandIn.start()
        // Each id gets its own nanoTime, giving two app categories and one playlist category.
        val (a1, a2, m) = listOf("app", "app", "playlist").map { type ->
            "home_${System.nanoTime()}".also { id -> StandIn.insert("categories", buildJsonObject {
                put("id", id); put("name", "Kat $id"); put("type", type); put("sortOrder", 1000); put("createdBy", "system"); put("createdAt", 0L) }) }
        }
        // Primary a2 and categoryIds a2 and a1, so the listing can appear under both categories.
        val app = listing("Ev Aracı", a2, "APK", "categoryIds" to arr(a2, a1))
        // A PENDING listing must not appear.
        listing("Bekleyen Araç", a1, "APK", "status" to json("PENDING"))
        // Expired two days ago, so it is hidden.
        listing("Eski Liste", m, "M3U", "expiration_date" to json(System.currentTimeMillis() - 2 * 86_400_000L))
        // Five days left, so it stays listed.
        listing("Güncel Liste", m, "M3U", "expiration_date" to json(System.currentTimeMillis() + 5 * 86_400_000L))
        // Six hours left, shown as one day below.
        listing("Bugün Biten Liste", m, "M3U", "expiration_date" to json(System.currentTimeMillis() + 6 * 3_600_000L))
        val g = TestGraph()
        var opened: String? = null
        rule.setContent { HomeScreen(HomeViewModel(g.listingRepository, g.categoryRepository), { opened = it }, { _, _ -> }, {}) }

        rule.waitText("Güncel Liste")
        rule.waitText("Kat $a2")
        // Listed under its primary category and under the second of its categoryIds.
        assertEquals(2, rule.onAllNodesWithText("Ev Aracı").fetchSemanticsNodes().size)
        rule.onNodeWithText("Eski Liste").assertDoesNotExist()
        // Hours left count as a day, not as expired.
        rule.waitText("Bugün Biten Liste")
        rule.onAllNodesWithText("⏳ 1 Gün")[0].assertExists()
        rule.onNodeWithText("Bekleyen Araç").assertDoesNotExist()
        // The first "Ev Aracı" row hands its id to the click callback.
        rule.onAllNodesWithText("Ev Aracı")[0].performClick()
        assertEquals(app, opened)

        // The playlist chip drops app rows while playlists stay.
        rule.onNodeWithText("📺 Playlistler").performClick()
        rule.waitText("Ev Aracı", present = false)
        rule.onAllNodesWithText("Güncel Liste")[0].assertExists()
    }
}
