/*
 * Types a word into the TV search field and checks that the listing whose title contains it
 * appears, and that clicking it reports the listing's id. The title is the word plus a suffix, so
 * a match on the whole typed word is enough to find it.
 */
package com.valdaria.app.ui.tv.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.search.SearchViewModel
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.insertListing
import com.valdaria.app.ui.tv.unique
import com.valdaria.app.ui.tv.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvSearchScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun findsAListingByItsTitle() {
        val g = TestGraph()
        val word = unique("Arama")
        // insertListing returns the new listing's id, which is compared with the click callback's
        // argument.
        val id = insertListing("$word Oynatıcı")
        var opened: String? = null
        rule.setContent {
            TvSearchScreen(onListingClick = { opened = it }, viewModel = SearchViewModel(g.context, g.listingRepository, g.categoryRepository))
        }
        // The search field is the only node with a set-text action.
        rule.onNode(hasSetTextAction()).performTextInput(word)
        rule.waitForText("$word Oynatıcı")
        // The substring match accepts a node whose text contains the title.
        rule.onNodeWithText("$word Oynatıcı", substring = true).performClick()
        // A plain var is enough here, because it is read after the click and never observed by
        // composition.
        assertEquals(id, opened)
    }
}
