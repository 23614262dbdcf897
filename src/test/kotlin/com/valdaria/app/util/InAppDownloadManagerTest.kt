/*
 * Runs a real playlist download through InAppDownloadManager from a local JDK HttpServer. The
 * served M3U has three entries, and the download carries a filter token. The test then checks that
 * the saved file keeps only the chosen group, that the hash passed to the status provider is the
 * SHA-256 of the saved file, and that deleting removes both the file and the list entry. The
 * manager is a singleton, so its two hook properties are replaced for this test.
 */
package com.valdaria.app.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.valdaria.app.data.model.DownloadStatus
import com.valdaria.app.data.model.ListingType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InAppDownloadManagerTest {
    @Test
    fun filteredPlaylistIsSavedHashedAndDeleted() = runBlocking {
        // The body has three entries: TR ULUSAL, XXX and SPORTS.
        val body = "#EXTM3U\n#EXTINF:-1 group-title=\"TR ULUSAL\",TRT\nhttp://h/1.ts\n" +
            "#EXTINF:-1 group-title=\"XXX\",A\nhttp://h/2.ts\n#EXTINF:-1 group-title=\"SPORTS\",S\nhttp://h/3.ts\n"
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/list.m3u") { ex ->
                ex.sendResponseHeaders(200, body.length.toLong()); ex.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = InAppDownloadManager.getInstance()
        var hashSeen: String? = null
        var sizeReported = false
        // The provider records the hash it is given and returns a value; the wait below needs a
        // non-null vtStatus.
        manager.vtStatusProvider = { hash -> hashSeen = hash; "clean" }
        // This flags any call to the size resolver, which is checked below.
        manager.fileSizeResolver = { _, _ -> sizeReported = true }
        try {
            // The token keeps Turkish live channels in the TR ULUSAL group and removes adult
            // groups.
            manager.enqueueDownload(context, "Liste", "", "http://127.0.0.1:${server.address.port}/list.m3u",
                ListingType.M3U, "listing-1", PlaylistFilterToken.Token(tr = true, adultRemove = true, live = listOf("TR ULUSAL")), "Filtreli")
            val item = withTimeout(10_000) {
                // && binds tighter than ||, so the wait ends when an item is (not downloading and
                // has a vtStatus) or has failed. A failure therefore stops the wait early and is
                // reported by the status check, and the whole wait is capped at 10 s.
                manager.downloads.first { l -> l.any { it.status != DownloadStatus.DOWNLOADING && it.vtStatus != null || it.status == DownloadStatus.FAILED } }
            }.single()
            assertEquals(DownloadStatus.COMPLETED, item.status)
            val file = File(item.localFilePath!!)
            // Only TRT remains: XXX is removed as adult, and SPORTS is not in the token's live
            // list.
            assertEquals("#EXTM3U\n#EXTINF:-1 group-title=\"TR ULUSAL\",TRT\nhttp://h/1.ts\n", file.readText())
            // Each byte is formatted as two hex digits; Java formats a negative Byte as its
            // unsigned 8-bit value, so -1 gives "ff" and the string is 64 characters long.
            val sha = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
            assertEquals(sha, hashSeen)
            // The size resolver is never called for this M3U download.
            assertFalse(sizeReported)

            manager.deleteDownload(context, item.id)
            assertFalse(file.exists())
            assertTrue(manager.downloads.value.isEmpty())
        } finally {
            // The server is stopped in finally, so it closes even when an assertion fails.
            server.stop(0)
        }
    }
}
