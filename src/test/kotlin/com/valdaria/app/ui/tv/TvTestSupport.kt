package com.valdaria.app.ui.tv

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** TV screens are laid out for a 1280×720 dp screen. */
const val TV_SCREEN = "w1280dp-h720dp-land"

/** A unique word, so a test finds its own rows among those of other tests on the shared stand-in. */
fun unique(prefix: String) = "$prefix${System.nanoTime() % 1_000_000_000}"

/** Inserts a PUBLISHED listing (an app unless the extra fields say otherwise) and returns its id. */
fun insertListing(title: String, owner: String = StandIn.ADMIN_ID, extra: JsonObjectBuilder.() -> Unit = {}): String {
    val id = unique("tv-")
    val now = System.currentTimeMillis()
    StandIn.insert("listings", buildJsonObject {
        put("id", id); put("ownerId", owner); put("ownerName", "admin")
        put("categoryId", "apk_cat_1"); put("categoryName", "Araçlar"); put("categoryIds", JsonArray(listOf(JsonPrimitive("apk_cat_1"))))
        put("type", "APK"); put("title", title); put("description", "$title açıklaması")
        put("logoUrl", ""); put("screenshots", JsonArray(emptyList())); put("fileHost", "CATBOX")
        put("fileUrl", "https://files.catbox.moe/$id.apk"); put("activationType", "none"); put("status", "PUBLISHED")
        put("version", "2.0"); put("downloadCount", 0); put("createdAt", now); put("updatedAt", now)
        extra()
    })
    return id
}

fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.content

/** Signs a new user in on the graph's client and returns it. */
fun TestGraph.signedInUser(): StandIn.User {
    val user = StandIn.signUp()
    runBlocking { authRepository.signIn(user.email, StandIn.PASSWORD).getOrThrow() }
    return user
}

fun ComposeContentTestRule.waitForText(text: String, timeoutMs: Long = 15_000) =
    waitRunningMain(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Waits while running the main looper, where view-model coroutines resume; the rule's wait does not run it. */
fun ComposeContentTestRule.waitRunningMain(timeoutMs: Long = 15_000, condition: () -> Boolean) = waitUntil(timeoutMs) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    condition()
}

fun ComposeContentTestRule.waitUntilGone(text: String, timeoutMs: Long = 15_000) =
    waitRunningMain(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

/** Gives 4 stars and the text through the review dialog the button opens; waits until the review is listed and the button is gone. */
fun ComposeContentTestRule.reviewThroughDialog(button: String, text: String) {
    waitForText(button)
    onNodeWithText(button).performClick()
    onNodeWithContentDescription("4 yıldız").performClick()
    onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(text)
    onNodeWithText("Gönder").performClick()
    waitForText(text)
    waitUntilGone(button)
}
