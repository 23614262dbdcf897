package com.valdaria.app.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class PlaylistProtocol {
    M3U_URL,

    XTREAM,

    STALKER_PORTAL;

    /**
     * Kotlin's lowercase() ignores device locale, so "XTREAM_API" maps to XTREAM on every device.
     */
    companion object {
        // Maps legacy protocol names; null or unknown values fall back to M3U_URL.
        fun fromLegacy(value: String?): PlaylistProtocol = when (value?.lowercase()) {
            "xtream", "xtream_api", "xtreamapi" -> XTREAM
            "stalker_portal", "stalker", "portal", "middleware" -> STALKER_PORTAL
            else -> M3U_URL
        }
    }
}
