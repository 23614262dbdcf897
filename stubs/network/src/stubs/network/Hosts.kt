// Network stand-in: the outside services the app names, each with the endpoints its code calls.
// catbox.moe (upload API; files.catbox.moe serves the upload), pixeldrain.com (files), api.github.com
// (releases of a repository; github.com serves the assets), drive.google.com (a uc?export=download
// page with a confirm= token, then the file), MediaFire (a file page with its download….mediafire.com
// link), Dropbox (share links and dl.dropboxusercontent.com), ip-api.com (the caller's address),
// api.dicebear.com (an avatar PNG made from the seed) and i.ibb.co (stored images).
package stubs.network

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.net.URI
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** Bytes stored under host + path; each outside host serves them back. */
object Files {
    class Blob(val bytes: ByteArray, val type: String)

    private val blobs = HashMap<String, Blob>()

    fun key(url: String): String = URI(url).let { it.host.lowercase() + (it.path ?: "") }

    fun put(url: String, bytes: ByteArray, type: String? = null) {
        blobs[key(url)] = Blob(bytes, type ?: typeOf(url))
    }

    fun get(key: String) = blobs[key]

    fun typeOf(name: String) = when (name.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "apk" -> "application/vnd.android.package-archive"
        "m3u", "m3u8" -> "audio/x-mpegurl"
        "txt" -> "text/plain; charset=utf-8"
        "json" -> "application/json"
        else -> "application/octet-stream"
    }

    fun serve(key: String): Res = blobs[key]?.let { Res(200, it.bytes, it.type) } ?: text("Not Found", 404)
}

/** Releases per "owner/repo", added by tests or the seed. */
object Github {
    private val releases = HashMap<String, MutableList<JsonObject>>()

    /** `release`: tag_name, name, body, draft, prerelease, published_at, assets [{name, base64}]. */
    fun addRelease(repo: String, release: JsonObject): JsonObject {
        val tag = release.str("tag_name") ?: throw RestError(400, "422", "tag_name missing")
        val assets = (release["assets"] as? JsonArray).orEmpty().mapIndexed { i, a ->
            val asset = a as JsonObject
            val name = asset.str("name")!!
            val bytes = Base64.getDecoder().decode(asset.str("base64").orEmpty())
            val url = "https://github.com/$repo/releases/download/$tag/$name"
            Files.put(url, bytes)
            buildJsonObject {
                put("id", i + 1); put("name", name); put("size", bytes.size)
                put("content_type", Files.typeOf(name)); put("browser_download_url", url)
            }
        }
        val full = JsonObject(release - "assets").with(
            "id" to (releases.values.sumOf { it.size } + 1), "html_url" to "https://github.com/$repo/releases/tag/$tag",
            "published_at" to (release.str("published_at") ?: Db.now()), "assets" to JsonArray(assets)
        )
        releases.getOrPut(repo.lowercase()) { mutableListOf() } += full
        return full
    }

    fun handle(req: Req): Res {
        if (req.header("user-agent").isNullOrBlank()) return error(403, "Request forbidden by administrative rules. Please make sure your request has a User-Agent header")
        val m = Regex("/repos/([^/]+/[^/]+)/releases(/latest)?/?").matchEntire(req.path) ?: return notFound()
        val list = releases[m.groupValues[1].lowercase()].orEmpty().sortedByDescending { it.str("published_at") }
        // per_page has no upper bound and no page parameter is read, while GitHub caps it at 100
        // and pages the rest. Drafts are also listed to every caller here, which GitHub allows
        // only to users with push access.
        if (m.groupValues[2].isEmpty()) return json(JsonArray(list.take(req.param("per_page")?.toIntOrNull() ?: 30)))
        return list.firstOrNull { !it.bool("draft") && !it.bool("prerelease") }?.let { json(it) } ?: notFound()
    }

    private fun notFound() = json(buildJsonObject { put("message", "Not Found"); put("documentation_url", "https://docs.github.com/rest") }, 404)
}

object Hosts {
    private val driveTokens = HashMap<String, String>()

    fun handle(req: Req): Res = when (req.host) {
        "catbox.moe" -> if (req.method == "POST" && req.path == "/user/api.php") catbox(req) else text("Not Found", 404)
        "files.catbox.moe", "i.ibb.co", "github.com" -> Files.serve(req.host + req.path)
        "pixeldrain.com" -> Files.serve("pixeldrain.com/api/file/" + req.path.removePrefix("/api/file/").removePrefix("/u/"))
        "api.github.com" -> Github.handle(req)
        "drive.google.com" -> drive(req)
        "www.mediafire.com", "mediafire.com" -> mediafire(req)
        "download1.mediafire.com" -> Files.serve("www.mediafire.com/file/" + req.path.split('/').drop(2).joinToString("/"))
        "www.dropbox.com", "dropbox.com" ->
            if (req.param("dl") == "1" || req.param("raw") == "1") Files.serve("www.dropbox.com" + req.path)
            else Files.get("www.dropbox.com" + req.path)?.let { page("Dropbox", "${req.path}?dl=1", req.path.substringAfterLast('/')) } ?: text("Not Found", 404)
        "dl.dropboxusercontent.com" -> Files.serve("www.dropbox.com" + req.path)
        "ip-api.com" -> json(buildJsonObject {
            // Every caller gets the same placeholder place. Fields that ip-api gives, such as lat,
            // lon, zip and org, are missing.
            put("status", "success"); put("country", "Yerel ağ"); put("countryCode", "LO"); put("regionName", "Yerel")
            put("city", "Yerel"); put("timezone", ZoneId.systemDefault().id); put("isp", "network stand-in"); put("query", req.remote)
        })
        "api.dicebear.com" -> if (req.path.endsWith("/png")) Res(200, png(req.param("seed") ?: req.path), "image/png") else text("Not Found", 404)
        else -> text("unknown host ${req.host}", 404)
    }

    /** catbox.moe/user/api.php: `reqtype=fileupload` with `fileToUpload`; answers the file's URL as text. */
    private fun catbox(req: Req): Res {
        val parts = multipart(req)
        // Only reqtype=fileupload is served. catbox also takes urlupload and deletefiles, which
        // get 412 here.
        if (parts["reqtype"]?.second?.let { String(it) } != "fileupload") return text("Invalid reqtype", 412)
        val (name, bytes) = parts["fileToUpload"] ?: return text("No files given", 412)
        if (bytes.isEmpty()) return text("No files given", 412)
        val ext = name?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }?.let { ".$it" } ?: ""
        val url = "https://files.catbox.moe/${UUID.randomUUID().toString().replace("-", "").take(6)}$ext"
        Files.put(url, bytes)
        return text(url)
    }

    /** name -> (filename, bytes) of a multipart/form-data body. */
    private fun multipart(req: Req): Map<String, Pair<String?, ByteArray>> {
        val boundary = req.header("content-type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        val body = String(req.body, Charsets.ISO_8859_1)
        return body.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) return@mapNotNull null
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("[; ]name=\"?([^\";,\r\n]+)").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"?([^\";\r\n]+)").find(head)?.groupValues?.get(1)
            name to (file to content.toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    /** Drive: /file/d/ID/view and uc?export=download&id=ID answer a page with a confirm token; with the token, the file. */
    private fun drive(req: Req): Res {
        val id = req.param("id") ?: Regex("/file/d/([^/]+)").find(req.path)?.groupValues?.get(1) ?: return text("Not Found", 404)
        val blob = Files.get("drive.google.com/file/d/$id") ?: return text("Not Found", 404)
        val token = driveTokens.getOrPut(id) { UUID.randomUUID().toString().take(8) }
        if (req.path == "/uc" && req.param("confirm") == token) {
            return Res(200, blob.bytes, blob.type, mapOf("Content-Disposition" to "attachment"))
        }
        return page("Google Drive - Virus scan warning", "/uc?export=download&amp;confirm=$token&amp;id=$id",
            "Google Drive can't scan this file for viruses (${blob.bytes.size} bytes).")
    }

    /** MediaFire: /file/KEY/NAME/file is a page linking to download1.mediafire.com. */
    private fun mediafire(req: Req): Res {
        val m = Regex("/file/([^/]+)/([^/]+)(/file)?/?").matchEntire(req.path) ?: return text("Not Found", 404)
        val (key, name) = m.destructured
        Files.get("www.mediafire.com/file/$key/$name") ?: return text("Not Found", 404)
        return page("MediaFire", "https://download1.mediafire.com/${UUID.randomUUID().toString().take(12)}/$key/$name", name)
    }

    private fun page(title: String, href: String, label: String) =
        text("<!DOCTYPE html><html><head><title>$title</title></head><body><p>$label</p>" +
            "<a id=\"download\" href=\"$href\">Download</a></body></html>", type = "text/html; charset=utf-8")

    /** A 64×64 PNG: a background colour and a lighter disc, both from the seed. */
    fun png(seed: String, size: Int = 64): ByteArray {
        val h = seed.hashCode()
        val bg = intArrayOf(64 + (h and 0x7f), 64 + (h shr 8 and 0x7f), 64 + (h shr 16 and 0x7f))
        val fg = bg.map { (it + 255) / 2 }
        val raw = ByteArrayOutputStream()
        for (y in 0 until size) {
            raw.write(0)
            for (x in 0 until size) {
                val dx = x - size / 2
                val dy = y - size / 2
                val c = if (dx * dx + dy * dy < size * size / 9) fg else bg.toList()
                c.forEach { raw.write(it) }
            }
        }
        val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            fun int(v: Int) = out.write(byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte()))
            int(data.size)
            val td = type.toByteArray() + data
            out.write(td)
            int(CRC32().apply { update(td) }.value.toInt())
        }
        chunk("IHDR", byteArrayOf(0, 0, 0, size.toByte(), 0, 0, 0, size.toByte(), 8, 2, 0, 0, 0))
        chunk("IDAT", idat)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
