/*
 * Checks that a Google Drive share link becomes a uc?export=download URL carrying a confirm token,
 * and that the URL downloads the exact bytes placed under that file id with StandIn.
 */
package com.valdaria.app.util

import com.valdaria.app.StandIn
import com.valdaria.app.data.model.FileHost
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DirectUrlConverterDriveTest {
    @Test
    fun driveShareLinkTakesTheConfirmTokenFromTheWarningPage() = runBlocking {
        StandIn.start()
        // The nanoTime suffix gives each run its own file id.
        val id = "drive${System.nanoTime()}"
        val bytes = "large apk".toByteArray()
        StandIn.putFile("https://drive.google.com/file/d/$id", bytes)

        val (url, host) = DirectUrlConverter(HttpClient(Android)).convert("https://drive.google.com/file/d/$id/view?usp=sharing")
        assertEquals(FileHost.GOOGLE_DRIVE, host)
        // The token may contain word characters and hyphens; the URL itself is the message shown
        // on failure.
        assertTrue(url, url.matches(Regex("https://drive\\.google\\.com/uc\\?export=download&id=$id&confirm=[\\w-]+")))
        assertArrayEquals(bytes, StandIn.fetch(url))
    }
}
