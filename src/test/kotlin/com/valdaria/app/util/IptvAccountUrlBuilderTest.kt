/*
 * Checks that the player_api.php URL is built from server, user name and password. The host is
 * trimmed, https is the default, credentials are form-encoded and any path or query is dropped. An
 * explicit http scheme is kept, while blank credentials and user info in the server are rejected.
 */
package com.valdaria.app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class IptvAccountUrlBuilderTest {
    @Test
    fun buildsPlayerApiUrl() {
        // The space in "ali veli" becomes +, "p&s=1" becomes p%26s%3D1, and a server with no
        // scheme gets https.
        assertEquals("https://tv.example:8080/player_api.php?username=ali+veli&password=p%26s%3D1",
            IptvAccountUrlBuilder.build(" tv.example:8080 ", "ali veli", "p&s=1"))
        // The path get.php and its query are dropped, and forceHttps = false gives http.
        assertEquals("http://tv.example/player_api.php?username=u&password=p",
            IptvAccountUrlBuilder.build("tv.example/get.php?x=1", "u", "p", forceHttps = false))
        // An http scheme written in the server is kept even with the default forceHttps.
        assertEquals("http://tv.example/player_api.php?username=u&password=p",
            IptvAccountUrlBuilder.build("http://tv.example", "u", "p"))
    }

    @Test
    fun refusesBlankCredentialsAndUserInfo() {
        assertThrows(IllegalArgumentException::class.java) { IptvAccountUrlBuilder.build("tv.example", " ", "p") }
        assertThrows(IllegalArgumentException::class.java) { IptvAccountUrlBuilder.build("tv.example", "u", "") }
        // User info (a:b@) in the server is refused.
        assertThrows(IllegalArgumentException::class.java) { IptvAccountUrlBuilder.build("https://a:b@tv.example", "u", "p") }
    }
}
