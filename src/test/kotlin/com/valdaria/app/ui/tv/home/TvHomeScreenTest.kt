/*
 * Drives the TV home screen under Robolectric's TV screen configuration. It checks that each
 * filter tab shows only its own listings, and that a shelf's "see all" button replaces the home
 * screen with the category screen. Two listings are inserted: one with default fields and one
 * marked as an M3U playlist with its own category. The selected tab and the opened category are
 * Compose state, so assigning them from the test body recomposes the content. The see-all callback
 * stores its three arguments, and the content then renders TvCategoryScreen from them in the same
 * order.
 */
package com.valdaria.app.ui.tv.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.home.HomeViewModel
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.category.TvCategoryScreen
import com.valdaria.app.ui.tv.insertListing
import com.valdaria.app.ui.tv.unique
import com.valdaria.app.ui.tv.waitForText
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvHomeScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun shelvesFollowTheTabAndSeeAllOpensTheCategory() {
        val g = TestGraph()
        val app = unique("Uygulama ")
        val playlist = unique("Liste ")
        insertListing(app)
        // The second listing is given type M3U and a playlist category, so it belongs under the
        // playlist tab only.
        insertListing(playlist) { put("type", "M3U"); put("categoryId", "m3u_cat_1"); put("categoryName", "Türkiye Tam Liste") }
        // This is Compose state rather than a plain var, so later assignments from the test body
        // recompose TvHomeScreen with the new filterType.
        var tab by mutableStateOf("app")
        var opened by mutableStateOf<List<String>?>(null)
        rule.setContent {
            val category = opened
            if (category == null) {
                TvHomeScreen(
                    filterType = tab,
                    viewModel = HomeViewModel(g.listingRepository, g.categoryRepository),
                    onListingClick = {},
                    onSeeAllClick = { id, name, from -> opened = listOf(id, name, from) }
                )
            } else {
                TvCategoryScreen(category[0], category[1], category[2], HomeViewModel(g.listingRepository, g.categoryRepository)) {}
            }
        }
        rule.waitForText(app)
        // The match is by substring, so any node whose text merely contains the playlist title
        // also fails the check.
        rule.onNodeWithText(playlist, substring = true).assertDoesNotExist()
        tab = "playlist"
        rule.waitForText(playlist)
        rule.onNodeWithText(app, substring = true).assertDoesNotExist()
        // Switching back shows that the app listing returns after a round trip through the other
        // tab.
        tab = "app"
        rule.waitForText(app)

        // The "see all" button in the header row of the Araçlar shelf.
        val shelfTitle = rule.onNode(hasText("Araçlar") and !hasClickAction()).fetchSemanticsNode().boundsInRoot.center.y
        val seeAll = rule.onAllNodesWithText("Tümünü Gör")
        // Every shelf has its own "Tümünü Gör", so the button in the same header row is chosen:
        // the first one whose centre lies within 40 px of the title's centre. If none matches,
        // index is -1 and the next line fails.
        val index = seeAll.fetchSemanticsNodes().indexOfFirst { abs(it.boundsInRoot.center.y - shelfTitle) < 40 }
        seeAll[index].performClick()
        // The callback's arguments are the shelf's category id, its name and the tab it was opened
        // from.
        assertEquals(listOf("apk_cat_1", "Araçlar", "app"), opened)
        // Once opened is non-null the content switches to TvCategoryScreen, which must show its
        // "İçerik" text and the app listing.
        rule.waitForText("İçerik")
        rule.waitForText(app)
    }
}
