/*
 * Checks convert on fixed inputs. Dropbox share links are rewritten to dl.dropboxusercontent.com
 * with dl=1. Catbox, Pixeldrain and unknown URLs come back unchanged, each with its host kind.
 */
package com.valdaria.app.util

import com.valdaria.app.data.model.FileHost
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DirectUrlConverterTest {
    private val converter = DirectUrlConverter(HttpClient(Android))

    @Test
    fun dropboxShareLinkBecomesDirectDownload() = runBlocking {
        // The input is trimmed of surrounding spaces, and its dl=0 is replaced by dl=1.
        assertEquals(
            "https://dl.dropboxusercontent.com/s/abc/app.apk?dl=1" to FileHost.DROPBOX,
            converter.convert(" https://www.dropbox.com/s/abc/app.apk?dl=0 ")
        )
        // A link without a query gets dl=1 added.
        assertEquals(
            "https://dl.dropboxusercontent.com/s/abc/app.apk?dl=1" to FileHost.DROPBOX,
            converter.convert("https://www.dropbox.com/s/abc/app.apk")
        )
    }

    @Test
    fun passThroughHostsAndCustomUrls() = runBlocking {
        assertEquals("https://files.catbox.moe/x1.apk" to FileHost.CATBOX, converter.convert("https://files.catbox.moe/x1.apk"))
        assertEquals("https://pixeldrain.com/u/abc" to FileHost.PIXELDRAIN, converter.convert("https://pixeldrain.com/u/abc"))
        // A domain that matches no known host is kept as it is and classed as CUSTOM_URL.
        assertEquals("https://example.org/a.apk" to FileHost.CUSTOM_URL, converter.convert("https://example.org/a.apk"))
    }
}
