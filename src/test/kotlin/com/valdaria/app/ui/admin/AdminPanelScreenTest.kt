/*
 * Drives AdminPanelScreen through its tabs and checks each action in the server's tables as well
 * as on screen. Rows are seeded through helpers, and the panel is opened on one tab. until then
 * waits for the view model's lists to hold the seeded ids before controls are clicked by text or
 * content description. The stamp n keeps titles, names and actions unique, so rows left by earlier
 * runs do not match.
 */
package com.valdaria.app.ui.admin

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import com.valdaria.app.StandIn
import com.valdaria.app.ui.theme.ValdaRiaTheme
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdminPanelScreenTest {
    @get:Rule val rule = createComposeRule()
    /**
     * JUnit makes a new instance for each test, so every test gets its own stamp.
     */
    private val n = System.nanoTime()

    @Before fun start() = StandIn.start()

    /**
     * Builds the view model on the admin-signed-in graph and selects the tab before content is
     * set. It returns the view model so tests can wait on its state flows. The tabs used below are
     * 0 pending, 1 all listings, 2 users, 3 categories and 4 security.
     */
    private fun panel(tab: Int): AdminViewModel {
        val g = adminGraph()
        val vm = AdminViewModel(g.listingRepository, g.categoryRepository, g.userRepository, g.notificationRepository,
            g.deviceRepository, g.adminAuditRepository, g.adminSecurityRepository)
        vm.setTab(tab)
        rule.setContent { ValdaRiaTheme { AdminPanelScreen(onBack = {}, onSupport = {}, onEdit = {}, viewModel = vm) } }
        return vm
    }

    /**
     * True once at least one audit row targets id with exactly this action. It is polled inside
     * until.
     */
    private fun audited(id: String, action: String) = StandIn.select("admin_audit_log", "target_id=eq.$id&action=eq.$action").isNotEmpty()

    @Test
    fun approveNotifiesTheOwnerAndRejectIsAudited() {
        val owner = StandIn.signUp()
        val a = newListing("Onay $n", "PENDING", owner.id)
        val b = newListing("Red $n", "PENDING", owner.id)
        val vm = panel(0)
        // Both cards must be loaded before clickInCard scrolls to them.
        rule.until { vm.pendingListings.value.map { it.id }.containsAll(listOf(a, b)) }
        rule.clickInCard("Onay $n", hasText("Onayla"))
        // Approval must write an audit row and also create a notification for the owner before the
        // status is checked.
        rule.until { audited(a, "listing.approve") && StandIn.select("notifications", "userId=eq.${owner.id}").isNotEmpty() }
        assertEquals("PUBLISHED", column("listings", "id=eq.$a", "status"))
        rule.clickInCard("Red $n", hasText("Reddet"))
        rule.until { audited(b, "listing.reject") }
        assertEquals("REJECTED", column("listings", "id=eq.$b", "status"))
    }

    @Test
    fun deleteNeedsAReasonAndIsAudited() {
        val id = newListing("Silinecek $n")
        val vm = panel(1)
        rule.until { vm.allListings.value.any { it.id == id } }
        // Typing the title must leave exactly one delete control, as the wait on the next line
        // requires, so the click below has a single target.
        rule.onNode(hasSetTextAction()).performTextInput("Silinecek $n")
        rule.until { rule.onAllNodes(hasContentDescription("Sil")).fetchSemanticsNodes().size == 1 }
        rule.clickInCard("Silinecek $n", hasContentDescription("Sil"))
        // The permanent delete button stays disabled until a reason is typed.
        rule.onNodeWithText("Kalıcı sil").assertIsNotEnabled()
        rule.onNodeWithText("Zorunlu işlem gerekçesi").performTextInput("Kopya içerik")
        rule.onNodeWithText("Kalıcı sil").performClick()
        rule.until { column("admin_audit_log", "target_id=eq.$id&action=eq.listing.delete", "reason") == "Kopya içerik" }
        assertTrue(StandIn.select("listings", "id=eq.$id").isEmpty())
        rule.until { rule.onAllNodes(hasContentDescription("Sil")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun banRoleAndDeviceBlockReachTheServer() {
        val u = StandIn.signUp()
        // Seeds a device for the new user. Its id is read from the returned row and used later to
        // read is_blocked.
        val device = StandIn.insert("devices", buildJsonObject {
            put("user_id", u.id); put("device_fingerprint", "fp-$n"); put("device_name", "Salon TV"); put("device_type", "tv"); put("last_ip", "10.0.0.5")
        })["id"]!!.jsonPrimitive.content
        val vm = panel(2)
        rule.until { vm.allUsers.value.any { it.id == u.id } }
        rule.onNode(hasSetTextAction()).performTextInput(u.email)
        rule.until { rule.onAllNodes(hasContentDescription("Genişlet")).fetchSemanticsNodes().size == 1 }
        rule.onNodeWithContentDescription("Genişlet").performClick()

        // Each toggle flips the button label. Waiting for the opposite label shows the UI has
        // taken in the change before the column is read.
        rule.until { rule.onAllNodes(hasText("Cihazı At")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Cihazı At").performScrollTo().performClick()
        rule.until { rule.onAllNodes(hasText("Cihaza İzin Ver")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("true", column("devices", "id=eq.$device", "is_blocked"))
        rule.onNodeWithText("Cihaza İzin Ver").performScrollTo().performClick()
        rule.until { rule.onAllNodes(hasText("Cihazı At")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("false", column("devices", "id=eq.$device", "is_blocked"))

        rule.onNodeWithText("Kullanıcıyı Banla").performScrollTo().performClick()
        rule.until { column("users", "id=eq.${u.id}", "is_banned") == "true" }
        rule.until { rule.onAllNodes(hasText("Kullanıcıyı Etkinleştir")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Kullanıcıyı Etkinleştir").performScrollTo().performClick()
        rule.until { column("users", "id=eq.${u.id}", "is_banned") == "false" }

        // Adding hasClickAction picks the clickable node that carries this text.
        rule.onNode(hasText("Rol Değiştir") and hasClickAction()).performScrollTo().performClick()
        rule.onNodeWithText("EDITOR").performClick()
        rule.onNodeWithText("Kaydet").performClick()
        rule.until { column("users", "id=eq.${u.id}", "role") == "EDITOR" && audited(u.id, "user.role_change") }
    }

    @Test
    fun categoryIsAddedMovedUpAndDeleted() {
        val name = "Kategori $n"
        val vm = panel(3)
        rule.onNodeWithText("Kategori Adı").performTextInput(name)
        // The add button is found by its Button role and by sitting beside the text field, not by
        // its label.
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasSetTextAction())).performClick()
        rule.until { vm.categories.value.any { it.name == name } }
        // Names of app categories in the server's sortOrder.
        fun appOrder() = StandIn.select("categories", "type=eq.app&order=sortOrder")
            .map { it.jsonObject["name"]!!.jsonPrimitive.content }
        assertEquals(name, appOrder().last())
        rule.clickInCard(name, hasContentDescription("Yukarı Taşı"))
        // The new category was last, so one move up must put it second to last.
        rule.until { appOrder().let { it.size > 1 && it[it.size - 2] == name } }
        // The id is read before deletion, while the view model still lists the category.
        val id = vm.categories.value.first { it.name == name }.id
        rule.clickInCard(name, hasContentDescription("Sil"))
        rule.until { StandIn.select("categories", "id=eq.$id").isEmpty() && audited(id, "category.delete") }
    }

    @Test
    fun securityTabShowsTheStatusAndAuditTabListsNewestFirst() {
        StandIn.insert("admin_audit_log", buildJsonObject { put("actor_id", StandIn.ADMIN_ID); put("action", "test.first.$n"); put("target_type", "test") })
        StandIn.insert("admin_audit_log", buildJsonObject { put("actor_id", StandIn.ADMIN_ID); put("action", "test.second.$n"); put("target_type", "test") })
        val vm = panel(4)
        rule.until { vm.securityStatus.value != null }
        // The expected counts come from the admin_get_security_status RPC. The label must show
        // users.total followed by the masteradmins count in parentheses.
        val users = Json.parseToJsonElement(StandIn.rpc("admin_get_security_status")).jsonObject["users"]!!.jsonObject
        rule.onNodeWithText("${users["total"]!!.jsonPrimitive.int} (MasterAdmin ${users["masteradmins"]!!.jsonPrimitive.int})").assertExists()
        rule.onNodeWithText("Denetim Günlüğü").performClick()
        fun top(t: String) = rule.onNodeWithText(t).getUnclippedBoundsInRoot().top
        // Newest first means the entry inserted second must sit higher on screen, so its top bound
        // is smaller.
        assertTrue(top("test.second.$n") < top("test.first.$n"))
    }
}
