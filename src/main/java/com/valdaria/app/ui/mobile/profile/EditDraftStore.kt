/*
 * Keeps one unsaved edit draft per listing as a JSON string in private SharedPreferences.
 * saveDraft writes every Draft field plus a savedAt timestamp under a key derived from the listing
 * id. getDraft reads that JSON back, deletes and ignores drafts older than DRAFT_TTL_MS, and fills
 * any missing field with a default. The three category sets are percent-encoded and joined with
 * UNIT on save, and decodeSet splits them apart again on load.
 */
package com.valdaria.app.ui.mobile.profile

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.valdaria.app.util.PlaylistFilterToken
import org.json.JSONObject

object EditDraftStore {
    private const val PREFS_NAME = "valdaria_edit_drafts"
    private const val UNIT = "@@PRIMESTORE_UNIT@@"
    /**
     * 24 hours in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private const val DRAFT_TTL_MS = 24L * 60L * 60L * 1000L

    data class Draft(
        val currentStep: Int,
        val title: String,
        val developer: String,
        val description: String,
        val version: String,
        val activationType: String,
        val activationCode: String,
        val playlistUrl: String,
        val playlistHost: String,
        val playlistUsername: String,
        val playlistPassword: String,
        val playlistSubType: String?,
        val trFilterEnabled: Boolean,
        val adultRemoveEnabled: Boolean,
        val screenshotsBlurred: Boolean,
        val publisherMode: String,
        val categorySelection: PlaylistFilterToken.Selection
    )

    fun getDraft(context: Context, listingId: String): Draft? {
        return try {
            // A listing with no stored draft returns null here, before any parsing.
            val raw = preferences(context).getString(key(listingId), null) ?: return null
            val json = JSONObject(raw)
            // A draft without savedAt counts as saved at epoch 0, so the age check below always
            // expires it.
            val savedAt = json.optLong("savedAt", 0L)
            // Example: a draft saved at T and read at T + 25 h is 90,000,000 ms old, which exceeds
            // 86,400,000, so it is removed and null is returned.
            if (System.currentTimeMillis() - savedAt > DRAFT_TTL_MS) {
                clearDraft(context, listingId)
                null
            } else {
                // Each field falls back to a default when its key is absent, e.g. currentStep 1,
                // version "1.0", activationType "none", publisherMode "developer".
                Draft(
                    currentStep = json.optInt("currentStep", 1),
                    title = json.optString("title", ""),
                    developer = json.optString("developer", ""),
                    description = json.optString("description", ""),
                    version = json.optString("version", "1.0"),
                    activationType = json.optString("activationType", "none"),
                    activationCode = json.optString("activationCode", ""),
                    playlistUrl = json.optString("playlistUrl", ""),
                    playlistHost = json.optString("playlistHost", ""),
                    playlistUsername = json.optString("playlistUsername", ""),
                    playlistPassword = json.optString("playlistPassword", ""),
                    playlistSubType = json.takeUnless { it.isNull("playlistSubType") }?.optString("playlistSubType"),
                    trFilterEnabled = json.optBoolean("trFilterEnabled", false),
                    adultRemoveEnabled = json.optBoolean("adultRemoveEnabled", false),
                    screenshotsBlurred = json.optBoolean("screenshotsBlurred", false),
                    publisherMode = json.optString("publisherMode", "developer"),
                    categorySelection = PlaylistFilterToken.Selection(
                        live = decodeSet(json, "sel_live"),
                        vod = decodeSet(json, "sel_vod"),
                        series = decodeSet(json, "sel_series")
                    )
                )
            }
        } catch (_: Exception) {
            // Any parse or read error yields null, and unlike expiry it leaves the stored string
            // in place.
            null
        }
    }

    fun saveDraft(context: Context, listingId: String, draft: Draft) {
        try {
            val json = JSONObject().apply {
                put("currentStep", draft.currentStep)
                put("title", draft.title)
                put("developer", draft.developer)
                put("description", draft.description)
                put("version", draft.version)
                put("activationType", draft.activationType)
                put("activationCode", draft.activationCode)
                put("playlistUrl", draft.playlistUrl)
                put("playlistHost", draft.playlistHost)
                put("playlistUsername", draft.playlistUsername)
                put("playlistPassword", draft.playlistPassword)
                // A null subtype is written as JSON null so that getDraft's isNull check reads it
                // back as null instead of a string.
                put("playlistSubType", draft.playlistSubType ?: JSONObject.NULL)
                put("trFilterEnabled", draft.trFilterEnabled)
                put("adultRemoveEnabled", draft.adultRemoveEnabled)
                put("screenshotsBlurred", draft.screenshotsBlurred)
                put("publisherMode", draft.publisherMode)
                // Each entry is percent-encoded before joining, so its '@' characters become %40
                // and cannot form the separator. Example: {"a b", "c"} becomes
                // "a%20b@@PRIMESTORE_UNIT@@c". An empty set becomes "".
                put("sel_live", draft.categorySelection.live.joinToString(UNIT) { Uri.encode(it) })
                put("sel_vod", draft.categorySelection.vod.joinToString(UNIT) { Uri.encode(it) })
                put("sel_series", draft.categorySelection.series.joinToString(UNIT) { Uri.encode(it) })
                // The timestamp is refreshed on every save, so each save restarts the 24-hour
                // expiry window.
                put("savedAt", System.currentTimeMillis())
            }
            // apply() commits the write asynchronously. Any exception while building or storing
            // the JSON is swallowed, so a failed save leaves the previous draft as it was.
            preferences(context).edit().putString(key(listingId), json.toString()).apply()
        } catch (_: Exception) {
        }
    }

    /**
     * getDraft also calls this when a draft has expired.
     */
    fun clearDraft(context: Context, listingId: String) {
        preferences(context).edit().remove(key(listingId)).apply()
    }

    // Entries are stored URL-encoded and joined with UNIT.
    private fun decodeSet(json: JSONObject, key: String): Set<String> {
        // A missing key gives "", which splits into one blank piece that is filtered out, so the
        // result is an empty set. Blank entries are dropped, and repeated entries collapse into
        // one.
        return json.optString(key, "")
            .split(UNIT)
            .filter { it.isNotBlank() }
            .map(Uri::decode)
            .toSet()
    }

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Drafts for different listings use separate keys, so saving or clearing one never touches
     * another.
     */
    private fun key(listingId: String) = "draft:$listingId"
}
