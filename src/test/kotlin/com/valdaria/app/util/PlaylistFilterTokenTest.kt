/*
 * Round-trips a filter token through description text. It appends the token, decodes it, strips it
 * and recognises the token line. A description without a token, or with a malformed one, must give
 * null.
 */
package com.valdaria.app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaylistFilterTokenTest {
    @Test
    fun tokenWrittenIntoDescriptionIsReadBack() {
        val token = PlaylistFilterToken.Token(tr = true, adultRemove = true,
            live = listOf("TR ULUSAL", "Çocuk & Aile"), vod = listOf("TR FILM"), series = listOf("DİZİ; YERLİ"))
        val description = PlaylistFilterToken.appendToDescription("Açıklama", token)
        assertEquals(token, PlaylistFilterToken.decodeFromDescription(description))
        // Stripping gives back the exact original text.
        assertEquals("Açıklama", PlaylistFilterToken.stripFromDescription(description))
        // The token takes the description's last line.
        assertTrue(PlaylistFilterToken.isToken(description.lines().last()))
        // An ordinary URL line is not taken for a token.
        assertFalse(PlaylistFilterToken.isToken("https://i.ibb.co/abc/shot.png"))
    }

    @Test
    fun descriptionWithoutTokenGivesNone() {
        assertNull(PlaylistFilterToken.decodeFromDescription("Açıklama\n\nbelirteç yok"))
        // A marker followed by malformed content gives null rather than an exception.
        assertNull(PlaylistFilterToken.decodeFromDescription("${PlaylistFilterToken.MARKER}\nbozuk"))
    }
}
