/*
 * Fetches a Stalker-style portal's catalogue and turns it into a playlist. fetchPlaylist validates
 * the portal address and MAC, then sends a handshake request to get a token. It then sends one
 * authorised request per content section and passes each JSON reply to StalkerPortalParser. The
 * session value carries endpoint, MAC, optional serial and device id, and later the token, and
 * request reads it to shape every call. Failures come back through the returned Result.
 */
package com.valdaria.app.data.remote

import com.valdaria.app.util.PlaylistProtocolDetector
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.JsonElement

@Singleton
class StalkerPortalService @Inject constructor(
    private val httpClient: HttpClient
) {

    suspend fun fetchPlaylist(
        portalUrl: String,
        macAddress: String,
        serialNumber: String? = null,
        deviceId: String? = null
    ): Result<StalkerPlaylist> = runCatching {
        val endpoint = PlaylistProtocolDetector.normalizeStalkerEndpoint(portalUrl)
        // The normalised endpoint must have an explicit http or https scheme; otherwise the Result
        // fails before any network call.
        require(endpoint.startsWith("https://") || endpoint.startsWith("http://")) {
            "Portal adresi http:// veya https:// ile başlamalıdır"
        }
        // normalizeMac returns null for an unusable address, which requireNotNull turns into a
        // failed Result.
        val mac = requireNotNull(PlaylistProtocolDetector.normalizeMac(macAddress)) {
            "MAC adresi AA:BB:CC:DD:EE:FF biçiminde olmalı"
        }

        val session = StalkerSession(
            endpoint = endpoint,
            macAddress = mac,
            serialNumber = serialNumber,
            deviceId = deviceId
        )

        // The handshake goes out without a token, since the session has none yet; if its reply
        // yields no token, the whole fetch fails.
        val handshake = request(session, type = "stb", action = "handshake")
        val token = StalkerPortalParser.extractToken(handshake)
            ?: error("Portal oturumu başlatılamadı")
        // copy keeps the other session fields and adds the token, so every section request sends
        // the Authorization header.
        val authorized = session.copy(token = token)

        val groupRequests = listOf(
            Section("itv", "get_all_channels", "Canlı"),
            Section("vod", "get_ordered_list", "Film"),
            Section("series", "get_ordered_list", "Dizi")
        )

        val allItems = buildList {
            for (section in groupRequests) {
                // A section that fails to load or parse contributes nothing; the others still count.
                val items = runCatching {
                    StalkerPortalParser.parseItems(
                        request(authorized, type = section.type, action = section.action),
                        section.group
                    )
                }.onFailure { if (it is CancellationException) throw it }
                    .getOrDefault(emptyList())
                addAll(items)
            }
        }

        // The fetch fails only when all three sections fail or return nothing.
        check(allItems.isNotEmpty()) { "Portal içerik döndürmedi" }

        StalkerPlaylist(
            endpoint = endpoint,
            items = allItems,
            m3u = StalkerPortalParser.toM3u(allItems)
        )
    }

    suspend fun testConnection(
        portalUrl: String,
        macAddress: String,
        serialNumber: String? = null,
        deviceId: String? = null
    ): Result<Unit> =
        fetchPlaylist(portalUrl, macAddress, serialNumber, deviceId).map { }

    private suspend fun request(
        session: StalkerSession,
        type: String,
        action: String
    ): JsonElement {
        val response = httpClient.request {
            url(session.endpoint)
            this.method = HttpMethod.Get
            parameter("type", type)
            parameter("action", action)
            parameter("JsHttpRequest", "1-xml")
            header(HttpHeaders.UserAgent, USER_AGENT)
            header("X-User-Agent", "Model: MAG250; Link: Ethernet")
            header(HttpHeaders.Cookie, "mac=${session.macAddress}; stb_lang=en; timezone=Europe/London")
            session.token?.let { header(HttpHeaders.Authorization, "Bearer $it") }
            // Serial and device id are sent only when supplied.
            session.serialNumber?.let { parameter("sn", it) }
            session.deviceId?.let { parameter("device_id", it) }
        }
        // Any status outside 2xx fails the call and names the code.
        check(response.status.value in 200..299) { "Portal HTTP ${response.status.value}" }
        val payload = response.bodyAsText()
        return StalkerPortalParser.parseResponse(payload) ?: error("Portal yanıtı tanınmadı")
    }

    data class StalkerPlaylist(
        val endpoint: String,
        val items: List<StalkerItem>,
        val m3u: String
    )

    private data class StalkerSession(
        val endpoint: String,
        val macAddress: String,
        val serialNumber: String?,
        val deviceId: String?,
        val token: String? = null
    )

    private data class Section(
        val type: String,
        val action: String,
        val group: String
    )

    private companion object {
        const val USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36"
    }
}
