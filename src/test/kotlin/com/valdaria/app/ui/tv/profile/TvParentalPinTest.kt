/*
 * Runs the parental PIN flow of the TV profile screen end to end: create, change and remove. After
 * each step the result is checked against a ParentalLock reading the same Android store the screen
 * writes. The PIN dialog is driven only through its on-screen keypad, found by being inside a
 * dialog node.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valdaria.app.TestGraph
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.ui.tv.TV_SCREEN
import com.valdaria.app.ui.tv.signedInUser
import com.valdaria.app.ui.tv.waitForText
import com.valdaria.app.ui.tv.waitUntilGone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = TV_SCREEN)
class TvParentalPinTest {
    @get:Rule val rule = createComposeRule()
    /**
     * JUnit makes a new instance per test method, so this graph is shared only by this test and
     * its signOut hook.
     */
    private val g = TestGraph()
    // The session is kept in storage that outlives the test; the next tests start signed out.
    @After fun signOut() { runBlocking { g.authRepository.signOut() } }

    @Test
    fun pinIsCreatedChangedAndRemovedFromTheProfile() {
        g.signedInUser()
        rule.setContent { TvProfileScreen(viewModel = g.profileViewModel()) }
        rule.waitForText("Ebeveyn Kilidi (PIN)")
        // This is a separate lock over the same context's store, so it reads back what the screen
        // saved.
        val lock = ParentalLock(ParentalLock.AndroidStore(g.context))
        val inDialog = hasAnyAncestor(isDialog())
        // Keys 1-9, backspace, 0, then the submit key.
        fun enter(pin: String) {
            // Digit keys are matched inside the dialog only, so text elsewhere on the profile
            // screen cannot be clicked by mistake.
            pin.forEach { rule.onNode(hasText("$it") and inDialog).performClick() }
            // Index 11 is the twelfth clickable node in the dialog, the submit key, which holds
            // only while nothing clickable comes before the keypad.
            rule.onAllNodes(hasClickAction() and inDialog)[11].performClick()
        }
        fun open() = rule.onNodeWithText("Ebeveyn Kilidi (PIN)").performClick()

        open()
        // Creating a PIN takes it twice: an entry and a confirmation.
        enter("1234"); enter("1234")
        // The dialog title disappearing marks the end of the flow before the store is read.
        rule.waitUntilGone("Ebeveyn Kilidi Oluştur")
        assertTrue(lock.verify("1234"))

        open()
        // Changing the PIN takes the current PIN first, then the new one twice.
        enter("1234"); enter("5678"); enter("5678")
        rule.waitUntilGone("Ebeveyn Kilidini Değiştir")
        assertTrue(lock.verify("5678"))

        open()
        // Removal starts from "Kaldır" and then asks for the current PIN once.
        rule.onNodeWithText("Kaldır").performClick()
        enter("5678")
        rule.waitUntilGone("Ebeveyn Kilidini Kaldır")
        assertFalse(lock.isSet())
    }
}
