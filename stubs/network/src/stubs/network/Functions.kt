// Network stand-in: the project's edge functions (/functions/v1/<name> on project-ref.example,
// api-proxy.example and update-proxy.example): register-device, imgbb-upload, pixeldrain-upload,
// virustotal-proxy and valdaria_update. Uploads are stored by Files and served at the URL returned;
// the VirusTotal proxy scans the bytes of the URL it is given with the stand-in's one engine (the
// EICAR test signature) and answers in VirusTotal's v3 shape.
package stubs.network

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

object Functions {
    private val analyses = HashMap<String, String>()   // analysis id -> sha256
    private val reports = HashMap<String, JsonObject>() // sha256 -> file object
    private const val EICAR = "EICAR-STANDARD-ANTIVIRUS-TEST-FILE"

    private fun shortId() = UUID.randomUUID().toString().replace("-", "").take(8)

    fun handle(name: String, req: Req): Res {
        if (name == "valdaria_update") return update(req)
        val c = caller(req)
        val uid = c.userId ?: return json(buildJsonObject { put("code", 401); put("message", "Invalid JWT") }, 401)
        return when (name) {
            "register-device" -> registerDevice(uid, req)
            "imgbb-upload" -> {
                val bytes = runCatching { Base64.getDecoder().decode(req.obj.str("image").orEmpty()) }.getOrNull()
                    ?.takeIf { it.isNotEmpty() } ?: return error(400, "image missing or not base64")
                val name = req.obj.str("name")?.substringAfterLast('/')?.ifBlank { null } ?: "image.png"
                val id = shortId()
                val url = "https://i.ibb.co/$id/$name"
                Files.put(url, bytes)
                json(buildJsonObject {
                    put("data", buildJsonObject { put("id", id); put("url", url); put("display_url", url); put("size", bytes.size) })
                    put("success", true); put("status", 200)
                })
            }
            "pixeldrain-upload" -> {
                if (req.body.isEmpty()) return json(buildJsonObject { put("success", false); put("error", "empty file") }, 400)
                val id = shortId()
                Files.put("https://pixeldrain.com/api/file/$id", req.body, Files.typeOf(req.header("x-file-name").orEmpty()))
                json(buildJsonObject { put("success", true); put("id", id); put("direct_url", "https://pixeldrain.com/api/file/$id") })
            }
            "virustotal-proxy" -> virusTotal(req.obj)
            else -> error(404, "Function not found")
        }
    }

    /** Upserts the caller's `devices` row by fingerprint; answers whether it is blocked. */
    private fun registerDevice(uid: String, req: Req): Res {
        val b = req.obj
        val fingerprint = b.str("fingerprint") ?: return error(400, "fingerprint missing")
        val mine: (JsonObject) -> Boolean = { it.str("user_id") == uid && it.str("device_fingerprint") == fingerprint }
        val seen = mapOf("device_name" to b.str("deviceName"), "device_type" to b.str("deviceType"), "last_seen_at" to Db.now(),
            "last_ip" to req.remote, "last_location" to b.str("clientLocation"))
        val known = Db.update("devices", mine) { it.with(*seen.toList().toTypedArray()) }.firstOrNull()
        val row = known ?: Db.insert("devices", JsonObject(mapOf("user_id" to jsonOf(uid), "device_fingerprint" to jsonOf(fingerprint)))
            .with(*seen.toList().toTypedArray()))
        return json(buildJsonObject { put("blocked", row.bool("is_blocked")); put("isNewDevice", known == null) })
    }

    private fun virusTotal(b: JsonObject): Res = when (b.str("action")) {
        "uploadFile" -> {
            val bytes = b.str("fileUrl")?.let { NetworkStandIn.fetch(it) } ?: return error(400, "could not fetch fileUrl")
            val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
            val infected = String(bytes, Charsets.ISO_8859_1).contains(EICAR)
            // The file object has only the stats, one engine's result, meaningful_name and size.
            // VirusTotal's also holds hashes such as sha256 and md5, the file type and dates.
            reports[sha] = buildJsonObject {
                put("last_analysis_stats", buildJsonObject {
                    put("malicious", if (infected) 1 else 0); put("suspicious", 0); put("undetected", if (infected) 0 else 1); put("harmless", 0)
                })
                put("last_analysis_results", buildJsonObject {
                    put("StandIn-EICAR", buildJsonObject {
                        put("category", if (infected) "malicious" else "undetected"); put("result", if (infected) "EICAR-Test-File" else null)
                    })
                })
                put("meaningful_name", b.str("fileName")); put("size", bytes.size)
            }
            val id = "an-" + shortId()
            analyses[id] = sha
            json(buildJsonObject { put("data", buildJsonObject { put("type", "analysis"); put("id", id) }) })
        }
        "getAnalysis" -> if (b.str("analysisId") in analyses) json(buildJsonObject {
            put("data", buildJsonObject { put("id", b.str("analysisId")); put("attributes", buildJsonObject { put("status", "completed") }) })
        }) else notFound()
        "getFileReport" -> reports[b.str("sha256")?.lowercase()]?.let { attrs ->
            json(buildJsonObject { put("data", buildJsonObject { put("id", b.str("sha256")); put("type", "file"); put("attributes", attrs) }) })
        } ?: notFound()
        else -> error(400, "unknown action")
    }

    private fun notFound() = json(buildJsonObject { put("error", buildJsonObject { put("code", "NotFoundError"); put("message", "not found") }) }, 404)

    /** The update proxy: streams the file at `url` (a GitHub release asset this stand-in serves). */
    private fun update(req: Req): Res {
        val url = req.param("url") ?: return error(400, "url missing")
        val bytes = NetworkStandIn.fetch(url) ?: return error(404, "file not found")
        return Res(200, bytes, "application/vnd.android.package-archive",
            mapOf("Content-Disposition" to "attachment; filename=\"${url.substringAfterLast('/')}\""))
    }
}
