/*
 * Builds the player_api.php URL for an IPTV account from a server address and credentials. The
 * server address may lack a scheme. Invalid input throws IllegalArgumentException.
 */
package com.valdaria.app.util

import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object IptvAccountUrlBuilder {

    fun build(
        host: String,
        username: String,
        password: String,
        forceHttps: Boolean = true
    ): String {
        require(username.isNotBlank()) { "Kullanıcı adı boş olamaz" }
        require(password.isNotBlank()) { "Şifre boş olamaz" }

        val normalizedHost = host.trim().let { raw ->
            when {
                raw.startsWith("https://") || raw.startsWith("http://") -> raw
                else -> "${if (forceHttps) "https" else "http"}://$raw"
            }
        }

        val uri = runCatching { URI(normalizedHost) }.getOrNull()
            ?: throw IllegalArgumentException("Sunucu adresi geçersiz")

        // A null host is how URI reports an address it parsed but could not split into a host.
        require(!uri.host.isNullOrBlank()) { "Sunucu adresi geçersiz" }
        require(uri.userInfo == null) { "Sunucu adresinde kullanıcı bilgisi kullanılamaz" }

        val scheme = if (uri.scheme.equals("http", ignoreCase = true)) "http" else "https"
        // URI.port is -1 when absent, so no port is written; any path in the address is dropped.
        val portPart = if (uri.port > 0) ":${uri.port}" else ""
        // Form encoding turns a space into "+" and "&" into "%26", so the credentials cannot break
        // the query string.
        val encodedUsername = URLEncoder.encode(username, StandardCharsets.UTF_8.name())
        val encodedPassword = URLEncoder.encode(password, StandardCharsets.UTF_8.name())

        return "$scheme://${uri.host}$portPart/player_api.php?username=$encodedUsername&password=$encodedPassword"
    }
}
