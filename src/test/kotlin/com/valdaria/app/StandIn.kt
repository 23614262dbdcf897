package com.valdaria.app

import androidx.startup.InitializationProvider
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.robolectric.Robolectric
import stubs.network.NetworkStandIn
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * Tests' door to the network stand-in (stubs/network): starts it once per JVM and seeds or reads
 * its data over HTTP with the service key, since each Robolectric sandbox has its own class loader.
 */
object StandIn {
    const val URL = NetworkStandIn.SUPABASE_URL
    const val ADMIN_ID = "00000000-0000-4000-8000-000000000001"
    const val ADMIN_EMAIL = "admin@valdaria.test"
    const val ADMIN_PASSWORD = "Admin.12345"
    const val PASSWORD = "secret123"
    val ANON_KEY: String get() = NetworkStandIn.ANON_KEY
    val SERVICE_KEY: String get() = NetworkStandIn.SERVICE_KEY

    class User(val id: String, val email: String, val accessToken: String)

    private val http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    fun start() = NetworkStandIn.start()

    /** A supabase-kt client on the stand-in, as the app builds it (androidx.startup first, for Auth's storage). */
    fun supabaseClient(): SupabaseClient {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valdaria.app.androidx-startup")
        return createSupabaseClient(URL, ANON_KEY) { install(Auth); install(Postgrest); install(Functions) }
    }

    /** Signs up a new account (and its `users` row); a role other than USER is set with the service key. */
    fun signUp(email: String = "u${System.nanoTime()}@test.example", username: String = email.substringBefore('@'), role: String = "USER"): User {
        val body = buildJsonObject { put("email", email); put("password", PASSWORD); put("data", buildJsonObject { put("username", username) }) }
        val session = Json.parseToJsonElement(call("POST", "$URL/auth/v1/signup", body.toString(), ANON_KEY)).jsonObject
        val id = session["user"]!!.jsonObject["id"]!!.jsonPrimitive.content
        if (role != "USER") update("users", "id=eq.$id", buildJsonObject { put("role", role) })
        return User(id, email, session["access_token"]!!.jsonPrimitive.content)
    }

    fun insert(table: String, row: JsonObject, token: String = SERVICE_KEY): JsonObject =
        Json.parseToJsonElement(call("POST", "$URL/rest/v1/$table", row.toString(), token, "return=representation")).jsonArray[0].jsonObject

    fun select(table: String, query: String = "", token: String = SERVICE_KEY): JsonArray =
        Json.parseToJsonElement(call("GET", "$URL/rest/v1/$table?$query", null, token)).jsonArray

    fun update(table: String, query: String, patch: JsonObject, token: String = SERVICE_KEY): JsonArray =
        Json.parseToJsonElement(call("PATCH", "$URL/rest/v1/$table?$query", patch.toString(), token, "return=representation")).jsonArray

    fun rpc(name: String, params: JsonObject = JsonObject(emptyMap()), token: String = SERVICE_KEY): String =
        call("POST", "$URL/rest/v1/rpc/$name", params.toString(), token)

    /** Stores bytes that the stand-in then serves at `url` (any host it answers for). */
    fun putFile(url: String, bytes: ByteArray) {
        send("PUT", "http://localhost/__standin/files?url=${URLEncoder.encode(url, "UTF-8")}", HttpRequest.BodyPublishers.ofByteArray(bytes), SERVICE_KEY)
    }

    /** Adds a GitHub release to "owner/repo": tag_name, name, body, draft, prerelease, assets [{name, base64}]. */
    fun addRelease(repo: String, release: JsonObject) {
        call("POST", "http://localhost/__standin/github?repo=${URLEncoder.encode(repo, "UTF-8")}", release.toString(), SERVICE_KEY)
    }

    /** GET over the network path the app uses (hosts file, TLS). */
    fun fetch(url: String): ByteArray = send("GET", url, HttpRequest.BodyPublishers.noBody(), null).body()

    fun call(method: String, url: String, body: String?, token: String, prefer: String? = null): String = String(
        send(method, url, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody(), token, prefer).body()
    )

    private fun send(method: String, url: String, body: HttpRequest.BodyPublisher, token: String?, prefer: String? = null): HttpResponse<ByteArray> {
        val req = HttpRequest.newBuilder(URI(url)).method(method, body).header("Content-Type", "application/json")
        token?.let { req.header("apikey", it).header("Authorization", "Bearer $it") }
        prefer?.let { req.header("Prefer", it) }
        val res = http.send(req.build(), HttpResponse.BodyHandlers.ofByteArray())
        check(res.statusCode() in 200..299) { "$method $url -> ${res.statusCode()}: ${String(res.body())}" }
        return res
    }
}
