/*
 * Walks a user-to-admin chat through MessagesScreen and ChatScreen on one composition whose
 * content is swapped through screen. The user writes first; then the admin's graph opens the same
 * thread, which marks the message read, and closes and reopens it. Read state is checked on the
 * message's row in StandIn.
 */
package com.valdaria.app.ui.mobile.messages

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import com.valdaria.app.ui.mobile.MobileFixtures.signIn
import com.valdaria.app.ui.mobile.MobileFixtures.waitText
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w800dp-h2400dp")
class MessagesTest {
    @get:Rule val rule = createComposeRule()
    /**
     * Assigning a new composable recomposes the content that the test sets only once.
     */
    private var screen: @Composable () -> Unit by mutableStateOf({})

    /** The messages list of the graph's user; a row (or the admin button) opens its chat, as the nav graph does. */
    private fun inbox(g: TestGraph) {
        // Passed to MessagesScreen as its open-chat callback: builds a ChatViewModel for the other
        // user's id and swaps screen to ChatScreen.
        val chat = { id: String ->
            val vm = ChatViewModel(SavedStateHandle(mapOf("userId" to id)), g.messageRepository, g.authRepository, g.userRepository)
            screen = { ChatScreen({}, vm) }
        }
        val vm = MessagesViewModel(g.messageRepository, g.authRepository, g.client.postgrest)
        screen = { MessagesScreen(chat, {}, vm) }
    }

    /**
     * single throws unless exactly one message from senderId exists, which holds here because the
     * test user sends one.
     */
    private fun isRead(senderId: String) =
        StandIn.select("messages", "senderId=eq.$senderId").single().jsonObject["isRead"]!!.jsonPrimitive.boolean

    @Test
    fun userWritesToTheAdminWhoReadsClosesAndReopensTheThread() {
        StandIn.start()
        val name = "mesajci${System.nanoTime()}"
        // The admin's inbox is expected to show name, the local part of this email.
        val user = StandIn.signUp("$name@test.example")
        val g = TestGraph()
        signIn(g, user.email)
        rule.setContent { screen() }
        inbox(g)

        rule.waitText("Henüz mesajınız yok.")
        rule.onNodeWithText("Yönetici ile iletişim").performClick()
        rule.waitText("admin")
        rule.onNode(hasSetTextAction()).performTextInput("Merhaba yönetici")
        rule.onNodeWithContentDescription("Gönder").performClick()
        rule.waitText("Merhaba yönetici")
        // The message stays unread until the admin opens the thread.
        assertEquals(false, isRead(user.id))

        val admin = TestGraph()
        signIn(admin, StandIn.ADMIN_EMAIL, StandIn.ADMIN_PASSWORD)
        // The same composition now shows the admin's inbox.
        inbox(admin)
        rule.waitText(name)
        rule.onNodeWithText("Merhaba yönetici").assertExists()
        // The thread shows one unread message.
        rule.onNodeWithText("1").assertExists()
        rule.onNodeWithText(name).performClick()
        rule.waitText("Çözümlendi (Kapat)")
        // Each poll idles the main looper, so the ViewModel's posted work runs before the row is
        // read.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); isRead(user.id) }

        rule.onNodeWithText("Çözümlendi (Kapat)").performClick()
        // Closing shows "Bu sohbet kapatıldı."; reopening removes it and brings back the close
        // button.
        rule.waitText("Bu sohbet kapatıldı.")
        rule.onNodeWithText("🔓 Yeniden Aç").performClick()
        rule.waitText("Bu sohbet kapatıldı.", present = false)
        rule.onNodeWithText("Çözümlendi (Kapat)").assertExists()
    }
}
