// Network stand-in: the Supabase project's auth server (/auth/v1, GoTrue) as supabase-kt 3.6's Auth
// client calls it: signup (user metadata in `data`, confirmed at once), token grants password /
// refresh_token / id_token, GET and PUT /user, logout, recover. Sessions carry JWT access tokens
// (Tokens.kt). Sign-up also adds the app's `users` row (id, email, username and avatarUrl from the
// metadata, role USER). Google id tokens are read, not verified: Google sign-in is not rebuilt here.
package stubs.network

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.UUID

object Auth {
    class Account(val id: String, var email: String, var password: String?, var metadata: JsonObject, val provider: String) {
        val createdAt: String = Db.now()
        var lastSignIn: String? = null
    }

    private val accounts = LinkedHashMap<String, Account>()
    private val refreshTokens = HashMap<String, String>()
    private const val LIFETIME = 3600L

    private fun fail(status: Int, code: String, msg: String) =
        json(buildJsonObject { put("code", status); put("error_code", code); put("msg", msg) }, status)

    fun byEmail(email: String?) = accounts.values.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    /** Creates the account and the app's `users` row; null when the e-mail is taken. */
    fun createAccount(email: String, password: String?, metadata: JsonObject, id: String = UUID.randomUUID().toString(), provider: String = "email"): Account? {
        if (byEmail(email) != null) return null
        val acc = Account(id, email.trim().lowercase(), password, metadata, provider)
        accounts[id] = acc
        Db.insert("users", buildJsonObject {
            put("id", id)
            put("email", acc.email)
            put("username", metadata.str("username") ?: metadata.str("full_name") ?: acc.email.substringBefore('@'))
            put("avatarUrl", metadata.str("avatar_url") ?: "")
            put("displayName", metadata.str("full_name"))
            put("role", "USER")
            put("is_banned", false)
            put("created_at", acc.createdAt)
        })
        return acc
    }

    fun handle(req: Req, path: String): Res {
        val body = req.obj
        return when ("${req.method} ${path.trimEnd('/')}") {
            "POST signup" -> {
                val email = body.str("email")?.trim().orEmpty()
                val password = body.str("password").orEmpty()
                when {
                    !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> fail(400, "validation_failed", "Unable to validate email address: invalid format")
                    password.length < 6 -> fail(422, "weak_password", "Password should be at least 6 characters.")
                    else -> createAccount(email, password, body["data"] as? JsonObject ?: JsonObject(emptyMap()))
                        ?.let { json(session(it)) } ?: fail(422, "user_already_exists", "User already registered")
                }
            }
            "POST token" -> when (req.param("grant_type")) {
                "password" -> {
                    val acc = byEmail(body.str("email"))
                    if (acc == null || acc.password == null || acc.password != body.str("password")) fail(400, "invalid_credentials", "Invalid login credentials")
                    else json(session(acc))
                }
                "refresh_token" -> {
                    val acc = refreshTokens.remove(body.str("refresh_token").orEmpty())?.let { accounts[it] }
                    if (acc == null) fail(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found") else json(session(acc))
                }
                "id_token" -> {
                    val claims = body.str("id_token")?.let { Tokens.decode(it) }
                    val email = claims?.str("email") ?: return fail(400, "bad_oauth_callback", "id_token carries no email")
                    val meta = buildJsonObject {
                        put("email", email); put("full_name", claims.str("name")); put("avatar_url", claims.str("picture"))
                    }
                    val acc = byEmail(email) ?: createAccount(email, null, meta, provider = body.str("provider") ?: "google")!!
                    json(session(acc))
                }
                else -> fail(400, "unsupported_grant_type", "unsupported_grant_type")
            }
            "GET user" -> current(req)?.let { json(info(it)) } ?: fail(403, "bad_jwt", "invalid JWT")
            "PUT user" -> {
                val acc = current(req) ?: return fail(403, "bad_jwt", "invalid JWT")
                // The new e-mail takes effect at once and is not checked against other accounts,
                // unlike GoTrue, which refuses an address that another user already has.
                body.str("email")?.let { acc.email = it.trim().lowercase() }
                body.str("password")?.let {
                    if (it.length < 6) return fail(422, "weak_password", "Password should be at least 6 characters.")
                    acc.password = it
                }
                (body["data"] as? JsonObject)?.let { acc.metadata = JsonObject(acc.metadata + it) }
                json(info(acc))
            }
            "POST logout" -> {
                val acc = current(req) ?: return fail(403, "bad_jwt", "invalid JWT")
                refreshTokens.values.removeAll { it == acc.id }
                Res(204)
            }
            "POST recover" -> {
                // No mail is sent here. The reset link becomes a standin_outbox row, which Policy
                // lets only the service key read, whereas GoTrue e-mails a recovery link.
                byEmail(body.str("email"))?.let { Db.insert("standin_outbox", buildJsonObject {
                    put("kind", "email"); put("to", it.email); put("text", "Şifre sıfırlama bağlantısı: $SITE/reset?user=${it.id}")
                }) }
                json(JsonObject(emptyMap()))
            }
            else -> fail(404, "not_found", "not found")
        }
    }

    private const val SITE = "https://project-ref.example"

    private fun current(req: Req) = caller(req).userId?.let { accounts[it] }

    private fun session(acc: Account): JsonObject {
        val now = Instant.now().epochSecond
        acc.lastSignIn = Db.now()
        // The access token carries fewer claims than GoTrue's, whose tokens also hold
        // app_metadata, user_metadata, aal and amr.
        val access = Tokens.sign(buildJsonObject {
            put("sub", acc.id); put("email", acc.email); put("role", "authenticated"); put("aud", "authenticated")
            put("iat", now); put("exp", now + LIFETIME); put("session_id", UUID.randomUUID().toString())
        })
        val refresh = UUID.randomUUID().toString().replace("-", "")
        refreshTokens[refresh] = acc.id
        return buildJsonObject {
            put("access_token", access); put("token_type", "bearer"); put("expires_in", LIFETIME)
            put("expires_at", now + LIFETIME); put("refresh_token", refresh); put("user", info(acc))
        }
    }

    private fun info(acc: Account) = buildJsonObject {
        put("id", acc.id); put("aud", "authenticated"); put("role", "authenticated"); put("email", acc.email)
        put("email_confirmed_at", acc.createdAt); put("confirmed_at", acc.createdAt); put("phone", "")
        put("last_sign_in_at", acc.lastSignIn)
        put("app_metadata", buildJsonObject { put("provider", acc.provider); put("providers", buildJsonArray { add(jsonOf(acc.provider)) }) })
        put("user_metadata", JsonObject(acc.metadata + ("email" to jsonOf(acc.email))))
        // Identities is always empty here, whereas GoTrue lists the user's linked identities, such
        // as the email or Google one.
        put("identities", JsonArray(emptyList()))
        // updated_at is the time of this reply, not of the account's last change as GoTrue stores
        // it.
        put("created_at", acc.createdAt); put("updated_at", Db.now()); put("is_anonymous", false)
    }
}
