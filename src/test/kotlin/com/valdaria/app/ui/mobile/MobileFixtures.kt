/*
 * Seeds StandIn with listing rows, signs accounts in on a TestGraph's AuthRepository, and adds two
 * ComposeContentTestRule helpers: one that polls for text and one that finds a node inside a
 * dialog. json and arr build the JsonElement values that callers pass to listing as column
 * overrides.
 */
package com.valdaria.app.ui.mobile

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import com.valdaria.app.StandIn
import com.valdaria.app.TestGraph
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/** Rows and waits shared by the phone screen tests (data goes to the network stand-in with the service key). */
object MobileFixtures {
    /** Inserts a PUBLISHED listing; `more` overrides or adds columns. Returns its id. */
    fun listing(title: String, categoryId: String = "apk_cat_1", type: String = "APK", vararg more: Pair<String, JsonElement>): String {
        // Starts StandIn first, so a test can seed listings before it builds any TestGraph.
        StandIn.start()
        // A random UUID keeps each id apart from rows that other tests leave in StandIn.
        val id = "t-" + UUID.randomUUID()
        val now = System.currentTimeMillis()
        val row = buildJsonObject {
            put("id", id); put("ownerId", StandIn.ADMIN_ID); put("ownerName", "yayinci"); put("categoryId", categoryId); put("categoryName", "")
            put("categoryIds", buildJsonArray { add(JsonPrimitive(categoryId)) }); put("type", type); put("title", title)
            put("description", "Test açıklaması"); put("logoUrl", ""); put("screenshots", buildJsonArray {}); put("fileHost", "CATBOX")
            put("fileUrl", "https://files.catbox.moe/$id.bin"); put("activationType", "none"); put("status", "PUBLISHED")
            put("version", "1.0"); put("createdAt", now); put("updatedAt", now)
        }
        // Map plus lets entries of more replace same-named columns and add new ones: passing
        // "version" to json("2.1") turns "1.0" into "2.1", while "staticCode" is simply added.
        StandIn.insert("listings", JsonObject(row + more))
        return id
    }

    fun arr(vararg v: String): JsonElement = buildJsonArray { v.forEach { add(JsonPrimitive(it)) } }

    /**
     * Numbers and booleans become their own primitives; anything else is cast to String?, so null
     * gives a JSON null and any other type throws.
     */
    fun json(v: Any?): JsonElement = when (v) { is Number -> JsonPrimitive(v); is Boolean -> JsonPrimitive(v); else -> JsonPrimitive(v as String?) }

    /** Signs a new (or the given) account in on the graph's client, as the login screen does. */
    fun signIn(g: TestGraph, email: String = StandIn.signUp().email, password: String = StandIn.PASSWORD): String = runBlocking {
        // The default email is evaluated on each call, so a call without one signs up a new
        // account; getOrThrow turns a failed sign-in into a test failure.
        g.authRepository.signIn(email, password).getOrThrow()
        g.authRepository.getCurrentUserId()!!
    }

    /**
     * Polls for up to 15 s until matching nodes exist, or until none do when present is false;
     * substring switches to contains matching, and a timeout fails the test.
     */
    fun ComposeContentTestRule.waitText(text: String, present: Boolean = true, substring: Boolean = false) =
        waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() == present }

    /**
     * Only nodes under a dialog match, so a label such as "İndir" that is on both the page and a
     * dialog resolves to the dialog's copy.
     */
    fun ComposeContentTestRule.inDialog(text: String): SemanticsNodeInteraction = onNode(hasText(text) and hasAnyAncestor(isDialog()))
}
