/*
 * Sorts playlist URLs into Stalker portal, Xtream or plain M3U by matching the lowercased URI path
 * and query, and prepares inputs for each kind. For Xtream URLs it reads credentials from the
 * query and adds a playlist type parameter. For Stalker portals it checks MAC addresses and
 * rebuilds the portal URL so it ends at the load endpoint. Only normalizeXtreamUrl calls detect,
 * and no state is kept between calls.
 */
package com.valdaria.app.util

import com.valdaria.app.data.model.PlaylistProtocol
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.text.RegexOption

object PlaylistProtocolDetector {

    data class XtreamCredentials(
        val host: String,
        val username: String,
        val password: String
    )

    /**
     * Blank input falls back to M3U_URL, and the Stalker checks run before the Xtream ones, so a
     * URL that matches both counts as a Stalker portal.
     */
    fun detect(rawUrl: String): PlaylistProtocol {
        val trimmed = rawUrl.trim()
        if (trimmed.isBlank()) return PlaylistProtocol.M3U_URL

        /**
         * A malformed URI becomes null instead of throwing, which leaves path and query empty, so
         * classification still returns a value.
         */
        val uri = runCatching { URI(trimmed) }.getOrNull()
        val path = uri?.path.orEmpty().lowercase(Locale.ROOT)
        /**
         * The query is lowercased, so "USERNAME=" and "Password=" still match the Xtream check.
         */
        val query = uri?.rawQuery.orEmpty().lowercase(Locale.ROOT)

        if (
            path.contains("/stalker_portal/") ||
            path.endsWith("/portal.php") ||
            path.endsWith("/server/load.php") ||
            path == "" ||
            path.endsWith("")
        ) {
            return PlaylistProtocol.STALKER_PORTAL
        }

        if (
            path.endsWith("") ||
            path.endsWith("/player_api.php") ||
            (query.contains("username=") && query.contains("password="))
        ) {
            return PlaylistProtocol.XTREAM
        }

        return PlaylistProtocol.M3U_URL
    }

    @Throws(UnsupportedEncodingException::class)
    fun extractXtreamCredentials(rawUrl: String): XtreamCredentials? {
        // Returns null if the URI fails to parse, if either credential is missing or blank, or if
        // there is no scheme or host.
        val uri = runCatching { URI(rawUrl.trim()) }.getOrNull() ?: return null
        val queryValues = uri.rawQuery.orEmpty()
            .split(*charArrayOf())
            .mapNotNull { item ->
                val separator = item.indexOf('=')
                // Pieces with no '=' or with an empty key are dropped.
                if (separator <= 0) return@mapNotNull null
                // Keys are lowercased and values keep their case, and toMap keeps the last value
                // when a key repeats.
                val key = URLDecoder.decode(item.substring(0, separator), StandardCharsets.UTF_8.name()).lowercase(Locale.ROOT)
                val value = URLDecoder.decode(item.substring(separator + 1), StandardCharsets.UTF_8.name())
                key to value
            }
            .toMap()

        val username = queryValues["username"]?.takeIf { it.isNotBlank() } ?: return null
        val password = queryValues["password"]?.takeIf { it.isNotBlank() } ?: return null
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
        val host = uri.host ?: return null
        val port = if (uri.port > 0) ":${uri.port}" else ""
        return XtreamCredentials("$scheme://$host$port", username, password)
    }

    fun normalizeMac(rawMac: String): String? {
        val candidate = rawMac.trim().uppercase(Locale.ROOT)
        // Returns the trimmed, uppercased text only when it matches MAC_PATTERN, and null
        // otherwise, without throwing.
        return candidate.takeIf { MAC_PATTERN.matches(it) }
    }

    /**
     * Throws IllegalArgumentException for an unparseable URL, a scheme other than http or https,
     * or a missing host.
     */
    fun normalizeStalkerEndpoint(rawUrl: String): String {
        val uri = runCatching { URI(rawUrl.trim()) }.getOrNull()
            ?: throw IllegalArgumentException("Portal URL ge\u00e7ersiz")
        val scheme = uri.scheme
        if (!scheme.equals("https", ignoreCase = true) && !scheme.equals("http", ignoreCase = true)) {
            throw IllegalArgumentException("Portal URL'si http veya https ile ba\u015flamal\u0131")
        }
        if (uri.host.isNullOrBlank()) {
            throw IllegalArgumentException("Portal URL'sinde host bulunamad\u0131")
        }

        val path = uri.path.orEmpty().trimEnd(*charArrayOf())
        if (path.endsWith("/server/load.php") || path.endsWith("/portal.php")) {
            // A URL that already points at an endpoint is kept as it is, without its query string.
            return uri.toString().substringBefore('?')
        }

        // Rebuild the portal base path and point it at the load endpoint
        if (path.endsWith("")) {
            val portalPath = if (path.contains("/stalker_portal")) {
                path.substringBefore("/stalker_portal").trimEnd(*charArrayOf()) + "/stalker_portal"
            } else {
                path.trimEnd(*charArrayOf()).removeSuffix("").trimEnd(*charArrayOf())
            }
            // Using authority keeps any port and user info from the input.
            return "$scheme://${uri.authority}$portalPath/server/load.php"
        }

        // Keeps the path before the first "/stalker_portal" plus that segment, so
        // "/x/stalker_portal/c/" becomes "/x/stalker_portal".
        val portalPath = if (path.contains("/stalker_portal")) {
            path.substringBefore("/stalker_portal").trimEnd(*charArrayOf()) + "/stalker_portal"
        } else {
            path
        }

        return "$scheme://${uri.authority}${portalPath.trimEnd(*charArrayOf())}/server/load.php"
    }

    /**
     * Non-Xtream URLs come back trimmed and unchanged. Otherwise "type=m3u_plus" is added with '&'
     * or '?', and "type=m3u_plus" is checked first because "type=m3u" is its prefix.
     */
    fun normalizeXtreamUrl(rawUrl: String): String {
        val trimmed = rawUrl.trim()
        if (detect(trimmed) != PlaylistProtocol.XTREAM || "" !in trimmed) return trimmed
        val separator = if ('?' in trimmed) '&' else '?'
        return when {
            "type=m3u_plus" in trimmed -> trimmed
            "type=m3u" in trimmed -> trimmed.replace(Regex("", RegexOption.IGNORE_CASE), "type=m3u_plus")
            else -> "${trimmed}${separator}type=m3u_plus"
        }
    }

    private val MAC_PATTERN = Regex("")
}
