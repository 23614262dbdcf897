// Network stand-in: the Supabase project's JWTs. Access tokens, the anon key and the service key are
// HS256 tokens (base64url header.payload.signature) signed with the stand-in's own secret; every route
// reads its caller from them. A service-role token passes every row rule (tests and seeding).
package stubs.network

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Tokens {
    private val secret = SecretKeySpec("valdaria-network-stand-in-secret".toByteArray(), "HmacSHA256")
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    fun sign(claims: JsonObject): String {
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64.encodeToString(claims.toString().toByteArray())
        return "$head.$body.${mac("$head.$body")}"
    }

    private fun mac(s: String) = b64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(s.toByteArray()))

    /** The claims of a token this stand-in signed and that has not expired, else null. */
    fun verify(token: String): JsonObject? {
        val parts = token.split('.')
        if (parts.size != 3 || mac("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = decode(token) ?: return null
        val exp = claims["exp"]?.jsonPrimitive?.longOrNull ?: return null
        return claims.takeIf { exp > Instant.now().epochSecond }
    }

    /** The payload of any JWT-shaped token, unchecked (used for Google id tokens). */
    fun decode(token: String): JsonObject? = runCatching {
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).jsonObject
    }.getOrNull()

    private fun key(role: String) = sign(buildJsonObject {
        put("iss", "supabase"); put("ref", "project-ref"); put("role", role)
        put("iat", 1700000000); put("exp", 4102444800)
    })

    val ANON_KEY = key("anon")
    val SERVICE_KEY = key("service_role")
}

/** Who sends a request: a signed-in user, the anon key, or the service key. */
class Caller(val userId: String?, val email: String?, val role: String) {
    val isService get() = role == "service_role"
}

fun caller(req: Req): Caller {
    val token = req.header("authorization")?.removePrefix("Bearer ")?.trim() ?: req.header("apikey")
    val claims = token?.let { Tokens.verify(it) } ?: return Caller(null, null, "anon")
    val role = claims["role"]?.jsonPrimitive?.contentOrNull ?: "anon"
    val sub = claims["sub"]?.jsonPrimitive?.contentOrNull.takeIf { role == "authenticated" }
    return Caller(sub, claims["email"]?.jsonPrimitive?.contentOrNull, role)
}
