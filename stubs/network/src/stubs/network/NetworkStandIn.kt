// Network stand-in: ONE local server that answers, on 127.0.0.1:443 (HTTPS) and :80 (HTTP), for every
// outside host the app calls (the Supabase project https://project-ref.example, its edge-function
// hosts api-proxy.example / update-proxy.example, catbox.moe, pixeldrain.com, GitHub, Google Drive,
// MediaFire, Dropbox, ip-api.com, api.dicebear.com, i.ibb.co), routed by the Host header, with all
// data held in memory. The JVM maps those names to 127.0.0.1 with -Djdk.net.hosts.file=stubs/network/hosts
// and trusts stubs/network/stand-in.p12 with -Djavax.net.ssl.trustStore. This file: start-up, routing,
// and the request/response plumbing shared by the other files of this folder.
package stubs.network

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.security.KeyStore
import java.security.Security
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** One HTTP request as the routes see it; `params` keeps repeated query keys in order. */
class Req(
    val method: String,
    val host: String,
    val path: String,
    val params: List<Pair<String, String>>,
    private val headers: Map<String, String>,
    val body: ByteArray,
    val remote: String = "127.0.0.1"
) {
    fun param(name: String) = params.firstOrNull { it.first == name }?.second
    fun header(name: String) = headers[name.lowercase()]
    val json: JsonElement? by lazy { if (body.isEmpty()) null else Json.parseToJsonElement(String(body, Charsets.UTF_8)) }
    val obj: JsonObject get() = json as? JsonObject ?: JsonObject(emptyMap())
}

class Res(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val type: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap()
)

/** A failure answered as `{code, message, details, hint}` (PostgREST's error shape). */
class RestError(val status: Int, val code: String, override val message: String) : RuntimeException(message)

fun json(body: JsonElement?, status: Int = 200, headers: Map<String, String> = emptyMap()) =
    Res(status, body.toString().toByteArray(), headers = headers)

fun text(body: String, status: Int = 200, type: String = "text/plain; charset=utf-8") =
    Res(status, body.toByteArray(), type)

fun error(status: Int, message: String) = json(buildJsonObject { put("error", message); put("message", message) }, status)

object NetworkStandIn {
    const val SUPABASE_URL = "https://project-ref.example"
    val ANON_KEY: String get() = Tokens.ANON_KEY
    val SERVICE_KEY: String get() = Tokens.SERVICE_KEY

    private const val HEALTH = "/__standin/health"
    private const val HEALTH_TEXT = "valdaria network stand-in"
    private var running = false
    private val lock = Any()

    /**
     * Starts the server once per JVM. A second call from another class loader (each Robolectric
     * sandbox has its own) finds the ports taken, checks that the stand-in answers there and reuses it.
     */
    @Synchronized
    fun start() {
        if (running) return
        allowPatch()
        // Each Robolectric sandbox loads its own, instrumented copy of this class (with a fake clock):
        // the server always runs from the system class loader's copy, shared by all sandboxes.
        val root = runCatching { Class.forName(javaClass.name, true, ClassLoader.getSystemClassLoader()) }.getOrNull()
        if (root != null && root != javaClass) {
            root.getMethod("start").invoke(root.getField("INSTANCE").get(null))
            running = true
            return
        }
        val dir = File(System.getProperty("standin.dir") ?: "stubs/network")
        val http: HttpServer
        val https: HttpsServer
        try {
            http = HttpServer.create(InetSocketAddress("127.0.0.1", 80), 0)
            https = try {
                HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
            } catch (e: BindException) {
                http.stop(0); throw e
            }
        } catch (e: BindException) {
            check(healthy()) { "ports 80/443 are taken by something other than the network stand-in" }
            running = true
            return
        }
        Seed.load(File(dir, "seed.json"))
        https.httpsConfigurator = HttpsConfigurator(sslContext(dir))
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "network-stand-in").apply { isDaemon = true } }
        for (server in listOf(http, https)) {
            server.executor = pool
            server.createContext("/") { serve(it) }
            server.start()
        }
        running = true
    }

    /**
     * Android's HttpURLConnection sends PATCH (supabase-kt's updates, through Ktor's Android engine);
     * the JDK's refuses it. TRACE, which nothing here sends, gives its place to PATCH in the JDK's
     * list of methods (needs --add-opens java.base/java.net=ALL-UNNAMED).
     */
    private fun allowPatch() {
        runCatching {
            val field = HttpURLConnection::class.java.getDeclaredField("methods").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val methods = field.get(null) as Array<String>
            if ("PATCH" !in methods) methods[methods.indexOf("TRACE")] = "PATCH"
        }.onFailure { System.err.println("network stand-in: PATCH stays unavailable ($it)") }
    }

    private fun healthy(): Boolean = try {
        val c = URL("http://127.0.0.1$HEALTH").openConnection() as HttpURLConnection
        c.connectTimeout = 2000; c.readTimeout = 2000
        c.inputStream.use { String(it.readBytes()) } == HEALTH_TEXT
    } catch (e: Exception) {
        false
    }

    private fun sslContext(dir: File): SSLContext {
        val file = System.getProperty("javax.net.ssl.trustStore")?.takeIf { it.endsWith(".p12") } ?: File(dir, "stand-in.p12").path
        val pass = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "stand-in").toCharArray()
        val ks = KeyStore.getInstance("PKCS12").apply { File(file).inputStream().use { load(it, pass) } }
        val kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(ks, pass) }
        val ctx = SSLContext.getInstance("TLS", "SunJSSE").apply { init(kmf.keyManagers, null, null) }
        // Robolectric puts Conscrypt first among the JVM's security providers; SunJSSE's one-time set-up
        // (its EC groups) fails for good if it first runs that way, so it runs here without Conscrypt.
        val first = Security.getProviders().firstOrNull()?.takeIf { it.name == "Conscrypt" }
        first?.let { Security.removeProvider(it.name) }
        try {
            ctx.createSSLEngine()
        } finally {
            first?.let { Security.insertProviderAt(it, 1) }
        }
        return ctx
    }

    private fun serve(ex: HttpExchange) {
        try {
            val uri = ex.requestURI
            val override = ex.requestHeaders.getFirst("X-HTTP-Method-Override")
            val req = Req(
                method = if (ex.requestMethod == "POST" && override != null) override.uppercase() else ex.requestMethod,
                host = (ex.requestHeaders.getFirst("Host") ?: "localhost").substringBefore(':').lowercase(),
                path = uri.path ?: "/",
                params = parseQuery(uri.rawQuery),
                headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") },
                body = ex.requestBody.readBytes(),
                remote = ex.remoteAddress.address.hostAddress
            )
            val res = synchronized(lock) { route(req) }
            res.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.responseHeaders.add("Content-Type", res.type)
            val empty = res.body.isEmpty() || req.method == "HEAD" || res.status == 204
            ex.sendResponseHeaders(res.status, if (empty) -1 else res.body.size.toLong())
            if (!empty) ex.responseBody.write(res.body)
        } catch (t: Throwable) {
            t.printStackTrace()
            runCatching { ex.sendResponseHeaders(500, -1) }
        } finally {
            ex.close()
        }
    }

    fun parseQuery(raw: String?): List<Pair<String, String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    /** Answers one request; also used by the proxies to read a URL that this stand-in serves. */
    fun route(req: Req): Res = try {
        when (req.host) {
            "project-ref.example" -> supabase(req)
            "api-proxy.example", "update-proxy.example" ->
                if (req.path.startsWith("/functions/v1/")) Functions.handle(req.path.removePrefix("/functions/v1/"), req)
                else error(404, "not found")
            "localhost", "127.0.0.1" -> local(req)
            else -> Hosts.handle(req)
        }
    } catch (e: RestError) {
        json(buildJsonObject { put("code", e.code); put("message", e.message); put("details", null as String?); put("hint", null as String?) }, e.status)
    }

    /** GET of a URL this stand-in serves, without a socket: the bytes, or null. */
    fun fetch(url: String): ByteArray? = runCatching {
        val u = URI(url)
        route(Req("GET", u.host.lowercase(), u.path ?: "/", parseQuery(u.rawQuery), emptyMap(), ByteArray(0)))
    }.getOrNull()?.takeIf { it.status == 200 }?.body

    private fun supabase(req: Req): Res {
        val p = req.path
        return when {
            p.startsWith("/auth/v1/") -> Auth.handle(req, p.removePrefix("/auth/v1/"))
            p.startsWith("/rest/v1/rpc/") -> Rpc.handle(p.removePrefix("/rest/v1/rpc/"), req)
            p.startsWith("/rest/v1/") -> Rest.handle(p.removePrefix("/rest/v1/"), req)
            p.startsWith("/functions/v1/") -> Functions.handle(p.removePrefix("/functions/v1/"), req)
            // No WebSocket here: the realtime client logs the refusal and the app's own polling
            // (device status every 10 s) covers what it would push.
            p.startsWith("/realtime/v1/") -> error(503, "realtime is not served by the network stand-in")
            else -> error(404, "not found")
        }
    }

    /** The stand-in's own routes on localhost: health, and seeding files and releases with the service key. */
    private fun local(req: Req): Res {
        if (req.path == HEALTH) return text(HEALTH_TEXT)
        if (!caller(req).isService) return error(401, "service key required")
        return when (req.path) {
            "/__standin/files" -> {
                val url = req.param("url") ?: return error(400, "url missing")
                Files.put(url, req.body)
                json(buildJsonObject { put("url", url) }, 201)
            }
            "/__standin/github" -> json(Github.addRelease(req.param("repo") ?: return error(400, "repo missing"), req.obj), 201)
            else -> error(404, "not found")
        }
    }
}
