/*
 * Parses portal JSON responses into playlist items and writes them out as an M3U playlist.
 * parseResponse turns a raw body into an object or array, unwrapping any "js" envelope first.
 * extractToken and parseItems then read such an element, taking each field from the first of
 * several alternative keys that holds a non-blank string. toM3u writes each resulting item as one
 * EXTINF line followed by one URL line.
 */
package com.valdaria.app.data.remote

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object StalkerPortalParser {
    fun extractToken(response: JsonElement): String? = asObject(response)?.let { obj ->
        obj.firstString("token", "js_token", "session_token")
    }

    /**
     * Items come from a top-level array or from the first array found under data, items, channels
     * or results; otherwise the list is empty. Non-object elements and entries without a name or
     * stream address are skipped.
     */
    fun parseItems(response: JsonElement, defaultGroup: String): List<StalkerItem> =
        when (val js = unwrap(response)) {
            is JsonArray -> js
            is JsonObject -> listOf("data", "items", "channels", "results")
                .firstNotNullOfOrNull { key -> (js[key] as? JsonArray) }
                ?: JsonArray(emptyList())
            else -> JsonArray(emptyList())
        }.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val name = obj.firstString("name", "title") ?: return@mapNotNull null
            val rawUrl = obj.firstString("cmd", "url", "stream_url", "media_url") ?: return@mapNotNull null
            // A leading "ffmpeg " prefix is stripped, so a value that was only that prefix ends up
            // blank and is dropped on the next line.
            val url = rawUrl.removePrefix("ffmpeg ").trim()
            if (url.isBlank()) return@mapNotNull null
            StalkerItem(name, url, obj.firstString("tv_genre", "genre", "category_name", "group") ?: defaultGroup, obj.firstString("logo", "icon", "cover"))
        }

    fun parseResponse(body: String): JsonElement? = runCatching {
        unwrap(Json.parseToJsonElement(body)).let { if (it is JsonObject || it is JsonArray) it else null }
    }.getOrNull()

    fun toM3u(items: Iterable<StalkerItem>): String = buildString {
        appendLine("#EXTM3U")
        items.forEach { item ->
            val logo = item.logo?.let { " tvg-logo=\"${it.sanitizeAttribute()}\"" }.orEmpty()
            append("#EXTINF:-1 group-title=\"${item.group.sanitizeAttribute()}\"$logo,").appendLine(item.name.sanitizeAttribute())
            appendLine(item.url)
        }
    }

    private fun asObject(element: JsonElement): JsonObject? = unwrap(element) as? JsonObject

    /** Portals may wrap the payload in a "js" field, sometimes as a JSON-encoded string. */
    private fun unwrap(element: JsonElement): JsonElement {
        val obj = element as? JsonObject ?: return element
        val js = obj["js"] ?: return element
        return when {
            // A string payload that fails to parse as JSON is kept as the primitive, which
            // parseResponse then rejects.
            js is JsonPrimitive && js.contentOrNull != null -> runCatching { Json.parseToJsonElement(js.content) }.getOrDefault(js)
            else -> js
        }
    }

    private fun JsonObject.firstString(vararg keys: String): String? = keys.firstNotNullOfOrNull { key ->
        (this[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
    }

    /**
     * Quotes become apostrophes and line breaks become spaces, so a value cannot close an
     * attribute or end the EXTINF line early.
     */
    private fun String.sanitizeAttribute(): String = replace("\"", "'").replace("\r", " ").replace("\n", " ").trim()
}
