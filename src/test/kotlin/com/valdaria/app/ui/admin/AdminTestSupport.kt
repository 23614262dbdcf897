package com.valdaria.app.ui.admin

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

/** The app's graph on the stand-in, signed in as the seed's MASTERADMIN. */
fun adminGraph() = TestGraph().also { g ->
    runBlocking { g.authRepository.signIn(StandIn.ADMIN_EMAIL, StandIn.ADMIN_PASSWORD).getOrThrow() }
}

/** Inserts an app listing with the service key and returns its id. */
fun newListing(title: String, status: String = "PUBLISHED", ownerId: String = StandIn.ADMIN_ID): String {
    val id = "t-${UUID.randomUUID()}"
    val now = System.currentTimeMillis()
    StandIn.insert("listings", buildJsonObject {
        put("id", id); put("ownerId", ownerId); put("ownerName", "sahip"); put("categoryId", "apk_cat_1"); put("categoryName", "Araçlar")
        put("categoryIds", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive("apk_cat_1")) }); put("type", "APK")
        put("title", title); put("description", "test"); put("logoUrl", ""); put("screenshots", buildJsonArray {})
        put("fileHost", "CATBOX"); put("fileUrl", "https://files.catbox.moe/t.apk"); put("status", status)
        put("createdAt", now); put("updatedAt", now)
    })
    return id
}

fun column(table: String, query: String, column: String): String? =
    StandIn.select(table, query).firstOrNull()?.let { (it as kotlinx.serialization.json.JsonObject)[column]?.jsonPrimitive?.content }

/** Waits for [condition], idling the main looper between tries (waitUntil alone does not run the ViewModel's resumptions here). */
fun ComposeContentTestRule.until(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in 20 s" }
        Thread.sleep(50)
    }
}

/** Scrolls the lazy list to the card holding [text] and clicks the control matching [control] in it. */
fun ComposeContentTestRule.clickInCard(text: String, control: SemanticsMatcher) {
    onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
    onNode(control and hasAnyAncestor(hasAnyChild(hasText(text)))).performClick()
}
