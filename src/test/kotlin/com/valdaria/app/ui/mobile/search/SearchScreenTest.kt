/*
 * Drives SearchScreen with two seeded listings that share a title word, one created without a
 * category argument and one in apk_cat_2. The test types a lower-case query and submits it,
 * narrows by the Araçlar category and opens the remaining result. It then clears the query and the
 * recent searches. waitText polls for text to appear or, with present set to false, to vanish. A
 * second SearchViewModel at the end reads the recent searches again to confirm the clearing was
 * stored.
 */
package com.valdaria.app.ui.mobile.search

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.MobileFixtures.listing
import com.valdaria.app.ui.mobile.MobileFixtures.waitText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w800dp-h2400dp")
class SearchScreenTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun findsByTitleNarrowsByCategoryAndKeepsThenClearsRecentSearches() {
        // listing returns the created listing's id, which is later compared with the id the open
        // callback received.
        val tool = listing("Kwazar Araç")
        listing("Kwazar Oynatıcı", "apk_cat_2")
        val g = TestGraph()
        val vm = SearchViewModel(g.context, g.listingRepository, g.categoryRepository)
        var opened: String? = null
        rule.setContent { SearchScreen("", null, {}, { opened = it }, vm) }

        // The lower-case query must still find both capitalised titles.
        rule.onNode(hasSetTextAction()).performTextInput("kwazar")
        rule.waitText("Kwazar Oynatıcı")
        rule.waitText("Kwazar Araç")
        // Submitting with the IME action is what the later check relies on to find kwazar under
        // Son Aramalar.
        rule.onNode(hasSetTextAction()).performImeAction()

        rule.onNodeWithText("Araçlar").performClick()
        rule.waitText("Kwazar Oynatıcı", present = false)
        rule.onNodeWithText("Kwazar Araç").performClick()
        assertEquals(tool, opened)

        // The field's clear icon is found by content description; the text Temizle further down is
        // a different node.
        rule.onNodeWithContentDescription("Temizle").performClick()
        rule.onNodeWithText("Araçlar").performClick()
        rule.waitText("Son Aramalar")
        rule.onNodeWithText("kwazar").assertExists()
        rule.onNodeWithText("Temizle").performClick()
        rule.waitText("Son Aramalar", present = false)
        // A fresh view model built on the same context must see an empty list, so the clearing was
        // persisted and not only held in memory.
        assertEquals(emptyList<String>(), SearchViewModel(g.context, g.listingRepository, g.categoryRepository).recentSearches.value)
    }
}
