/*
 * Turns a shared file link into a URL that downloads the file directly and reports which host it
 * came from. The public convert trims the input and picks a host by plain substring tests, in a
 * fixed order where the first match wins. Dropbox links are rewritten as text only. Google Drive
 * and MediaFire links cost one HTTP GET through the injected Ktor client to scrape the page. Any
 * other known host, and every unknown one, is passed through unchanged.
 */
package com.valdaria.app.util

import com.valdaria.app.data.model.FileHost
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DirectUrlConverter @Inject constructor(
    private val httpClient: HttpClient
) {

    /**
     * Dropbox linklerini doğrudan indirme URL'sine çevirir.
     * www.dropbox.com/...?dl=0  →  dl.dropboxusercontent.com/...?dl=1
     */
    private fun convertDropbox(url: String): String {
        return url.replace("www.dropbox.com", "dl.dropboxusercontent.com")
            .replace("dl=0", "dl=1")
            .let {
                // Eğer hiç dl parametresi yoksa sonuna ekle
                if (!it.contains("dl=")) "$it${if (it.contains("?")) "&" else "?"}dl=1"
                else it
            }
    }

    /**
     * Google Drive paylaşım linklerini doğrudan indirme URL'sine çevirir.
     * drive.google.com/file/d/FILE_ID/view  →  drive.google.com/uc?export=download&id=FILE_ID
     */
    private suspend fun convertGoogleDrive(url: String): String {
        // Only the /file/d/ID form is handled; any other Drive link falls through to the final
        // return unchanged.
        val fileIdRegex = Regex("""/file/d/([a-zA-Z0-9_-]+)""")
        val match = fileIdRegex.find(url)
        if (match != null) {
            val fileId = match.groupValues[1]
            val directUrl = "https://drive.google.com/uc?export=download&id=$fileId"
            // Büyük dosyalar için onay gerekebilir, ilk token'ı al
            try {
                // The fetched body is searched for a confirm token. A network or body error is
                // swallowed, so the plain export URL is returned instead.
                val response = httpClient.get(directUrl)
                val text = response.body<String>()
                val confirmRegex = Regex("""confirm=([0-9A-Za-z_-]+)""")
                val confirmMatch = confirmRegex.find(text)
                if (confirmMatch != null) {
                    return "$directUrl&confirm=${confirmMatch.groupValues[1]}"
                }
            } catch (_: Exception) { }
            return directUrl
        }
        return url
    }

    /**
     * MediaFire linklerini doğrudan indirme URL'sine çevirir.
     * Sayfadan download linkini çeker, bulunamazsa URL'yi aynen döner.
     */
    private suspend fun convertMediaFire(url: String): String {
        try {
            val html = httpClient.get(url).body<String>()
            // MediaFire sayfasında download linkini bul
            val downloadRegex = Regex("""href="(https://download\d*\.mediafire\.com/[^"]+)"""")
            val match = downloadRegex.find(html)
            if (match != null) {
                return match.groupValues[1]
            }
        } catch (_: Exception) { }
        return url
    }

    /**
     * These are substring tests, not host parsing, so a host name appearing in a path or query
     * also counts.
     */
    private fun isDropboxUrl(url: String) =
        url.contains("dropbox.com")

    private fun isGoogleDriveUrl(url: String) =
        url.contains("drive.google.com")

    private fun isMediaFireUrl(url: String) =
        url.contains("mediafire.com")

    private fun isPixeldrainUrl(url: String) =
        url.contains("pixeldrain.com")

    private fun isCatboxUrl(url: String) =
        url.contains("catbox.moe") || url.contains("litterbox.moe")

    private fun isGithubUrl(url: String) =
        url.contains("github.com")

    /**
     * URL'yi doğrudan indirme URL'sine çevirir ve host bilgisini döner.
     */
    suspend fun convert(url: String): Pair<String, FileHost> {
        val cleanUrl = url.trim()
        return when {
            isDropboxUrl(cleanUrl) -> {
                convertDropbox(cleanUrl) to FileHost.DROPBOX
            }
            isGoogleDriveUrl(cleanUrl) -> {
                convertGoogleDrive(cleanUrl) to FileHost.GOOGLE_DRIVE
            }
            isMediaFireUrl(cleanUrl) -> {
                convertMediaFire(cleanUrl) to FileHost.MEDIAFIRE
            }
            isPixeldrainUrl(cleanUrl) -> {
                cleanUrl to FileHost.PIXELDRAIN
            }
            isCatboxUrl(cleanUrl) -> {
                cleanUrl to FileHost.CATBOX
            }
            isGithubUrl(cleanUrl) -> {
                cleanUrl to FileHost.GITHUB
            }
            else -> cleanUrl to FileHost.CUSTOM_URL
        }
    }
}
