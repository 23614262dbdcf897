/*
 * Drives the admin editor, the app management list and the support requests screen under
 * Robolectric, each with a real ViewModel built from adminGraph repositories. Every test seeds
 * rows in StandIn, sets the screen, waits with until for the ViewModel's data, clicks through the
 * UI and then polls StandIn through column or select for the server effect. The suffix n keeps
 * titles and texts apart from rows left by other tests.
 */
package com.valdaria.app.ui.mobile.admin

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.valdaria.app.StandIn
import com.valdaria.app.ui.admin.adminGraph
import com.valdaria.app.ui.admin.column
import com.valdaria.app.ui.admin.newListing
import com.valdaria.app.ui.admin.until
import com.valdaria.app.ui.theme.ValdaRiaTheme
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdminMobileScreensTest {
    @get:Rule val rule = createComposeRule()
    private val n = System.nanoTime()

    @Before fun start() = StandIn.start()

    @Test
    fun editorSavesTheChangeAndSetsTheDailyFeatured() {
        val id = newListing("Eski $n")
        val g = adminGraph()
        val vm = AdminEditListingViewModel(g.listingRepository, g.categoryRepository, g.client.postgrest)
        rule.setContent { ValdaRiaTheme { AdminEditListingScreen(id, {}, vm) } }
        // The title field is replaced only after the listing has loaded and isLoading is false.
        rule.until { vm.listing.value != null && !vm.isLoading.value }
        rule.onNodeWithText("Başlık").performTextReplacement("Yeni $n")
        rule.onNodeWithText("Değişiklikleri Kaydet").performScrollTo().performClick()
        // Success is read back from the listing's row in StandIn, not from the screen.
        rule.until { column("listings", "id=eq.$id", "title") == "Yeni $n" }
        rule.onNodeWithText("Günün Öne Çıkanı Yap").performScrollTo().performClick()
        // Making it featured stores the listing id as the value of the app_config row keyed
        // daily_featured_listing_id.
        rule.until { column("app_config", "key=eq.daily_featured_listing_id", "value") == id }
    }

    @Test
    fun appManagementRowOpensTheEditorAndDeleteAsksFirst() {
        val id = newListing("Yönetim $n")
        // Puts the second listing at a later millisecond, which the newest-first order relied on
        // below needs.
        Thread.sleep(5)
        val newest = newListing("Silinecek $n")
        val vm = AdminAppManagementViewModel(adminGraph().listingRepository)
        var opened: String? = null
        rule.setContent { ValdaRiaTheme { AdminAppManagementScreen({}, { opened = it }, vm) } }
        rule.until { vm.listings.value.any { it.id == newest } }
        // Rows of the lazy list outside the viewport are not composed, so the list is scrolled to
        // the row before it is found by text.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Yönetim $n"))
        rule.onNodeWithText("Yönetim $n").performClick()
        // The row click hands the listing id to the screen's second callback.
        assertEquals(id, opened)
        // Newest first: the first row's delete button is the new listing's.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Silinecek $n"))
        rule.onAllNodesWithContentDescription("Sil").onFirst().performClick()
        rule.onNodeWithText("\"Silinecek $n\" kalıcı olarak silinsin mi?").assertExists()
        // The row icons carry "Sil" only as a content description, so this text match finds the
        // dialog's confirm button.
        rule.onNodeWithText("Sil").performClick()
        // Both the server row and the ViewModel's list must drop the listing.
        rule.until { StandIn.select("listings", "id=eq.$newest").isEmpty() && vm.listings.value.none { it.id == newest } }
    }

    @Test
    fun supportRequestIsResolvedAndGrantDeveloperGrants() {
        val u = StandIn.signUp()
        // Inserts a request for u and returns the id that StandIn.insert reports for the new row.
        fun request(type: String, text: String) = StandIn.insert("support_requests", buildJsonObject {
            put("user_id", u.id); put("request_type", type); put("description", text)
        })["id"]!!.jsonPrimitive.content
        val bug = request("bug_fix", "Hata $n")
        val dev = request("developer_application", "Geliştirici $n")
        val vm = AdminSupportViewModel(adminGraph().supportRepository)
        rule.setContent { ValdaRiaTheme { AdminSupportRequestsScreen({}, vm) } }
        rule.until { vm.requests.value.any { it.id == dev } }
        fun open(text: String) {
            // A status change reloads the list, which the screen hides while loading.
            rule.until { rule.onAllNodes(hasText("Talep Detayı")).fetchSemanticsNodes().isEmpty() && !vm.isLoading.value }
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
            rule.onNodeWithText(text).performClick()
            // "Talep Detayı" shows that the detail view for the clicked request is open.
            rule.until { rule.onAllNodes(hasText("Talep Detayı")).fetchSemanticsNodes().isNotEmpty() }
        }
        open("Hata $n")
        rule.onNodeWithText("Çözüldü Olarak İşaretle").performClick()
        rule.until { column("support_requests", "id=eq.$bug", "status") == "resolved" }
        open("Geliştirici $n")
        rule.onNodeWithText("Geliştirici Yetkisi Ver").performClick()
        // Granting developer rights is seen as the DEVELOPER role on the user's row.
        rule.until { column("users", "id=eq.${u.id}", "role") == "DEVELOPER" }
        // Granting also leaves that application marked resolved, with no separate click.
        assertEquals("resolved", column("support_requests", "id=eq.$dev", "status"))
    }
}
