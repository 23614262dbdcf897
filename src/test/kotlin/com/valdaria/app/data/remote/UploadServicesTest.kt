/*
 * Exercises both upload services against what StandIn.start() prepares before each test. Each
 * returned link is fetched back and compared byte for byte with what was sent. The image service
 * is tried twice: first with no session, where it must fail with a fixed message, then after a
 * fresh user signs in by email.
 */
package com.valdaria.app.data.remote

import android.app.Application
import com.valdaria.app.StandIn
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadServicesTest {
    @Before
    fun start() = StandIn.start()

    @Test
    fun catboxUploadReturnsLinkServingTheSameBytes() = runBlocking {
        // The nanoTime suffix makes the content differ on every run, so a byte match on fetch
        // cannot come from an earlier upload.
        val bytes = "log ${System.nanoTime()}\n".toByteArray()
        val url = CatboxServiceImpl(HttpClient(Android)).uploadFile(bytes, "device_logs.txt").getOrThrow()
        assertTrue(url, url.matches(Regex("https://files\\.catbox\\.moe/\\w{6}\\.txt")))
        assertArrayEquals(bytes, StandIn.fetch(url))
    }

    @Test
    fun imgbbUploadNeedsSessionAndGoesThroughEdgeFunction() = runBlocking {
        val client = StandIn.supabaseClient()
        val service = ImgbbServiceImpl(HttpClient(Android), client)
        val image = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)
        assertEquals("Oturum bulunamadı", service.uploadImage(image).exceptionOrNull()?.message)

        val user = StandIn.signUp()
        client.auth.signInWith(Email) { email = user.email; password = StandIn.PASSWORD }
        // This call passes a file name, and the returned link must end with that name.
        val url = service.uploadImage(image, "logo.png").getOrThrow()
        assertTrue(url, url.startsWith("https://i.ibb.co/") && url.endsWith("/logo.png"))
        assertArrayEquals(image, StandIn.fetch(url))
    }
}
