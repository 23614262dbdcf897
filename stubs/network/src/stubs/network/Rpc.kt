// Network stand-in: the Supabase project's database functions (/rest/v1/rpc/<name>) and triggers,
// written from what the app's callers send and do with the answer. Each reads its caller from the
// token; a failure is raised as PostgREST does (400, code P0001, the reason as message). Messages the
// real project sends to Telegram or by e-mail land in the service-only table `standin_outbox`.
package stubs.network

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.time.Instant
import java.time.OffsetDateTime

/**
 * Runs named database functions against the in-memory Db: handle reads the arguments from the
 * query or the body, call dispatches on the name to branches that read the caller through helpers
 * such as user, admin and actingUser, and Hooks keeps the listings' rating columns in step with
 * reviews.
 */
object Rpc {
    private val random = SecureRandom()
    private const val BLUR_TEXT = "Bu yorum yönetici tarafından kaldırılmıştır."
    private val visibleStatuses = setOf("APPROVED", "PUBLISHED")

    fun handle(name: String, req: Req): Res {
        val c = caller(req)
        val p = if (req.method == "GET") JsonObject(req.params.associate { it.first to JsonPrimitive(it.second) }) else req.obj
        val result = call(name, p, c)
        return if (result == null) Res(204) else json(result)
    }

    private fun fail(reason: String): Nothing = throw RestError(400, "P0001", reason)
    private fun user(c: Caller): String = c.userId ?: throw RestError(401, "42501", "not_authenticated")
    private fun admin(c: Caller) { if (!Policy.isAdmin(c)) fail("not_authorized") }
    private fun listing(id: String?) = Db.find("listings", "id", id) ?: fail("listing_not_found")
    private fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }
    private fun expired(iso: String?) = iso == null || OffsetDateTime.parse(iso).toInstant().isBefore(Instant.now())
    private fun outbox(kind: String, to: String?, text: String) = Db.insert("standin_outbox", buildJsonObject { put("kind", kind); put("to", to); put("text", text) })
    private fun setListing(id: String, vararg change: Pair<String, Any?>) = Db.update("listings", { it.str("id") == id }) { it.with(*change) }

    /** The user a function acts for: the token's user; the service key may name one. */
    private fun actingUser(c: Caller, p: JsonObject, key: String = "p_user_id"): String =
        if (c.isService) p.str(key) ?: fail("p_user_id missing") else user(c)

    private fun call(name: String, p: JsonObject, c: Caller): JsonElement? = when (name) {
        "has_unlocked_listing" -> {
            val uid = if (c.isService || Policy.isAdmin(c)) p.str("p_user_id") else c.userId
            JsonPrimitive(uid != null && Policy.hasAccess(Caller(uid, null, "authenticated"), p.str("p_listing_id")))
        }
        "redeem_activation_code" -> redeem(p, c)
        "generate_dynamic_code" -> {
            val l = listing(p.str("p_listing_id"))
            if (!Policy.ownsListing(c, l)) fail("not_authorized")
            if (l.str("activationType") != "dynamic") fail("listing_not_dynamic_mode")
            val row = Db.insert("dynamic_codes", buildJsonObject {
                put("listing_id", l.str("id")); put("code", digits(8)); put("created_by", c.userId)
                put("expires_at", Db.now(5 * 60)); put("used_by", null as String?)
            })
            buildJsonObject { put("code", row.str("code")); put("expires_at", row.str("expires_at")) }
        }
        "migrate_static_to_dynamic" -> {
            val l = listing(p.str("p_listing_id"))
            if (!Policy.ownsListing(c, l)) fail("not_authorized")
            // Users who unlocked with the static code keep their access rows.
            setListing(l.str("id")!!, "activationType" to "dynamic", "staticCode" to null)
            null
        }
        "set_listing_access_ban" -> {
            val l = listing(p.str("p_listing_id"))
            if (!Policy.ownsListing(c, l)) fail("not_authorized")
            val banned = p.bool("p_banned")
            Db.update("listing_access", { it.str("listing_id") == l.str("id") && it.str("user_id") == p.str("p_user_id") }) {
                it.with("is_banned" to banned, "banned_at" to if (banned) Db.now() else null)
            }
            null
        }
        "get_listing_access_users" -> {
            val l = listing(p.str("p_listing_id"))
            if (!Policy.ownsListing(c, l)) fail("not_authorized")
            JsonArray(Db.rows("listing_access").filter { it.str("listing_id") == l.str("id") }
                .sortedByDescending { it.str("granted_at") }
                .map { a ->
                    val u = Db.user(a.str("user_id"))
                    a.with("username" to u?.str("username"), "avatarUrl" to u?.str("avatarUrl"))
                })
        }
        "get_user_unlocked_listing_ids" -> {
            val uid = actingUser(c, p)
            JsonArray(Db.rows("listing_access").filter { it.str("user_id") == uid && !it.bool("is_banned") }
                .mapNotNull { it.str("listing_id") }.distinct().map { JsonPrimitive(it) })
        }
        "set_listing_file_size" -> {
            user(c)
            setListing(listing(p.str("p_listing_id")).str("id")!!, "file_size" to p["p_size_bytes"]?.jsonPrimitive?.longOrNull)
            null
        }
        "admin_increment_download_count" -> {
            val l = listing(p.str("p_listing_id"))
            setListing(l.str("id")!!, "downloadCount" to (l["downloadCount"]?.jsonPrimitive?.intOrNull ?: 0) + 1)
            null
        }
        "admin_set_daily_featured" -> {
            admin(c)
            val id = listing(p.str("p_listing_id")).str("id")
            Db.delete("app_config") { it.str("key") == "daily_featured_listing_id" }
            Db.insert("app_config", buildJsonObject { put("key", "daily_featured_listing_id"); put("value", id) })
            null
        }
        "admin_update_listing" -> {
            admin(c)
            val id = listing(p.str("p_listing_id")).str("id")!!
            val columns = mapOf(
                "p_title" to "title", "p_description" to "description", "p_owner_name" to "ownerName", "p_version" to "version",
                "p_logo_url" to "logoUrl", "p_status" to "status", "p_activation_type" to "activationType",
                "p_static_code" to "staticCode", "p_screenshots_blurred" to "screenshotsBlurred",
                "p_publisher_mode" to "publisher_mode", "p_is_featured" to "is_featured", "p_category_ids" to "categoryIds"
            )
            val change = columns.filterKeys { it in p }.map { (param, column) -> column to p[param] } + ("updatedAt" to System.currentTimeMillis())
            setListing(id, *change.toTypedArray())
            null
        }
        "admin_manage_listing_ownership" -> {
            admin(c)
            val l = listing(p.str("p_listing_id"))
            val email = p.str("p_target_email")?.trim()
            val target = Db.rows("users").firstOrNull { it.str("email").equals(email, ignoreCase = true) } ?: fail("user_not_found")
            val uid = target.str("id")!!
            val collaborators = (l["collaborator_ids"] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty()
            val action = p.str("p_action_type").orEmpty().lowercase()
            when {
                "transfer" in action -> setListing(l.str("id")!!, "ownerId" to uid, "ownerName" to target.str("username"))
                "remove" in action -> setListing(l.str("id")!!, "collaborator_ids" to collaborators - uid)
                "add" in action -> setListing(l.str("id")!!, "collaborator_ids" to (collaborators + uid).distinct())
                else -> fail("invalid_action")
            }
            null
        }
        "admin_set_device_block" -> {
            admin(c)
            val changed = Db.update("devices", { it.str("id") == p.str("p_device_id") }) { it.with("is_blocked" to p.bool("p_blocked")) }
            if (changed.isEmpty()) fail("device_not_found")
            null
        }
        "report_security_violation" -> {
            user(c)
            outbox("telegram", "admins", "${p.str("p_sender_name")}: ${p.str("p_details")}")
            null
        }
        "send_report_telegram" -> {
            user(c)
            val l = Db.find("listings", "id", p.str("listing_id"))
            outbox("telegram", "admins", "Rapor: ${l?.str("title") ?: p.str("listing_id")}\n${p.str("reason")}")
            null
        }
        "generate_admin_otp" -> {
            val uid = user(c)
            if (!Policy.isAdmin(c)) JsonPrimitive(false) else {
                val code = digits(6)
                Db.insert("standin_otp", buildJsonObject {
                    put("user_id", uid); put("code", code); put("expires_at", Db.now(5 * 60)); put("used", false)
                })
                outbox("telegram", c.email, "Yönetici doğrulama kodu: $code\nCihaz: ${p.str("p_device_info")}\nIP: ${p.str("p_ip_info")}")
                JsonPrimitive(true)
            }
        }
        "verify_admin_otp" -> {
            val uid = user(c)
            val used = Db.update("standin_otp", {
                it.str("user_id") == uid && it.str("code") == p.str("p_code") && !it.bool("used") && !expired(it.str("expires_at"))
            }) { it.with("used" to true) }
            JsonPrimitive(used.isNotEmpty())
        }
        "get_user_notifications" -> {
            val uid = actingUser(c, p)
            JsonArray(Db.rows("notifications").filter { it.str("userId") == uid }.sortedByDescending { it["createdAt"]?.jsonPrimitive?.longOrNull ?: 0 })
        }
        "mark_notification_read" -> {
            Db.update("notifications", { it.str("id") == p.str("p_id") && (c.isService || it.str("userId") == user(c)) }) { it.with("isRead" to true) }
            null
        }
        "clear_user_notifications" -> {
            val uid = actingUser(c, p)
            Db.delete("notifications") { it.str("userId") == uid }
            null
        }
        "search_listings" -> search(p)
        "get_listing_rating_stats" -> Hooks.ratingStats(p.str("p_listing_id"))
        "admin_blur_review" -> {
            admin(c)
            val out = Db.update("reviews", { it.str("id") == p.str("p_review_id") }) { it.with("is_deleted" to true, "comment" to BLUR_TEXT) }
            Hooks.afterWrite("reviews", out)
            null
        }
        "admin_delete_review" -> {
            admin(c)
            val id = p.str("p_review_id")
            Db.delete("review_replies") { it.str("review_id") == id }
            Db.delete("review_reactions") { it.str("review_id") == id }
            Hooks.afterWrite("reviews", Db.delete("reviews") { it.str("id") == id })
            null
        }
        "admin_delete_reply" -> {
            val reply = Db.find("review_replies", "id", p.str("p_reply_id")) ?: fail("reply_not_found")
            if (!Policy.ownsListing(c, Db.find("listings", "id", reply.str("listing_id")))) fail("not_authorized")
            Db.delete("review_replies") { it === reply }
            null
        }
        "admin_get_security_status" -> {
            admin(c)
            securityStatus()
        }
        "admin_update_support_request" -> {
            admin(c)
            val status = p.str("p_status")
            val done = status in setOf("resolved", "rejected", "closed")
            Db.update("support_requests", { it.str("id") == p.str("p_request_id") }) {
                it.with("status" to status, "read_at" to (it.str("read_at") ?: Db.now()), "handled_by" to c.userId,
                    "resolved_at" to if (done) Db.now() else it.str("resolved_at"))
            }
            null
        }
        "admin_grant_developer" -> {
            admin(c)
            val request = Db.find("support_requests", "id", p.str("p_request_id")) ?: fail("request_not_found")
            Db.update("users", { it.str("id") == request.str("user_id") }) { it.with("role" to "DEVELOPER") }
            Db.update("support_requests", { it === request }) {
                it.with("status" to "resolved", "resolved_at" to Db.now(), "read_at" to (it.str("read_at") ?: Db.now()), "handled_by" to c.userId)
            }
            null
        }
        else -> throw RestError(404, "PGRST202", "Could not find the function public.$name in the schema cache")
    }

    private fun redeem(p: JsonObject, c: Caller): JsonObject {
        fun answer(ok: Boolean, error: String? = null, owner: String? = null, already: Boolean? = null) = buildJsonObject {
            put("success", ok); put("error", error); put("owner_id", owner); put("already_unlocked", already)
        }
        val uid = (if (c.isService) p.str("p_user_id") else c.userId) ?: return answer(false, "not_authenticated")
        val l = Db.find("listings", "id", p.str("p_listing_id")) ?: return answer(false, "listing_not_found")
        val owner = l.str("ownerId")
        val me = Caller(uid, null, "authenticated")
        if (Policy.ownsListing(me, l)) return answer(true, owner = owner, already = true)
        val access = Db.rows("listing_access").firstOrNull { it.str("listing_id") == l.str("id") && it.str("user_id") == uid }
        if (access?.bool("is_banned") == true) return answer(false, "banned", owner)
        if (access != null) return answer(true, owner = owner, already = true)
        val type = l.str("activationType") ?: "none"
        val code = p.str("p_code").orEmpty().trim()
        if (type == "none") return answer(true, owner = owner, already = false)
        if (code.isEmpty()) return answer(false, "invalid_code", owner)
        when (type) {
            "static" -> if (code != l.str("staticCode")) return answer(false, "invalid_code", owner)
            "dynamic" -> {
                val dc = Db.rows("dynamic_codes").firstOrNull { it.str("listing_id") == l.str("id") && it.str("code") == code }
                    ?: return answer(false, "invalid_code", owner)
                if (dc.str("used_by") != null) return answer(false, "code_already_used", owner)
                if (expired(dc.str("expires_at"))) return answer(false, "code_expired", owner)
                Db.update("dynamic_codes", { it === dc }) { it.with("used_by" to uid, "used_at" to Db.now()) }
            }
            else -> return answer(false, "invalid_code", owner)
        }
        val u = Db.user(uid)
        Db.insert("listing_access", buildJsonObject {
            put("listing_id", l.str("id")); put("user_id", uid); put("access_type", type); put("code_used", code)
            put("username", u?.str("username")); put("avatarUrl", u?.str("avatarUrl"))
        })
        return answer(true, owner = owner, already = false)
    }

    private fun search(p: JsonObject): JsonArray {
        val q = p.str("p_query").orEmpty().trim()
        val now = System.currentTimeMillis()
        return JsonArray(Db.rows("listings").asSequence()
            .filter { it.str("status") in visibleStatuses && !it.bool("isHidden") && !it.bool("is_hidden") }
            .filter { (it["expiration_date"]?.jsonPrimitive?.longOrNull ?: Long.MAX_VALUE) > now }
            .filter { l -> listOf("title", "description", "packageName", "ownerName").any { l.str(it)?.contains(q, ignoreCase = true) == true } }
            .sortedByDescending { it["downloadCount"]?.jsonPrimitive?.intOrNull ?: 0 }
            .take(p["p_limit"]?.jsonPrimitive?.intOrNull ?: 50)
            .toList())
    }

    private fun securityStatus(): JsonObject {
        val whitelist = Db.rows("reverse_engineering_security_whitelist")
        val users = Db.rows("users")
        return buildJsonObject {
            put("generated_at", Db.now())
            put("telegram", buildJsonObject { put("bot_configured", true); put("chat_configured", true) })
            put("whitelist", buildJsonObject {
                put("total", whitelist.size); put("active", whitelist.count { it.bool("is_whitelisted") })
                put("blocked", whitelist.count { !it.bool("is_whitelisted") })
            })
            put("rls", buildJsonObject { put("enabled_tables", Db.tableCount()); put("disabled_tables", 0) })
            put("audit_log_entries", Db.rows("admin_audit_log").size)
            put("users", buildJsonObject {
                put("total", users.size)
                put("masteradmins", users.count { it.str("role")?.uppercase()?.replace("_", "") == "MASTERADMIN" })
            })
            put("leaked_password_protection", buildJsonObject { put("status", "disabled"); put("note", "network stand-in: no breach list") })
        }
    }
}

/** Triggers: a review change refreshes its listing's rating columns. */
object Hooks {
    fun ratingStats(listingId: String?): JsonObject {
        val live = Db.rows("reviews").filter { it.str("listing_id") == listingId && !it.bool("is_deleted") && !it.bool("deleted_by_user") }
        val ratings = live.mapNotNull { it["rating"]?.jsonPrimitive?.intOrNull }
        val avg = if (ratings.isEmpty()) 0.0 else Math.round(ratings.average() * 10) / 10.0
        return buildJsonObject { put("average_rating", avg); put("total_reviews", ratings.size) }
    }

    /**
     * A Postgres trigger fires on every write to its table; this runs only where code calls it
     * with the written rows, and it recomputes stats only for the listing ids those rows hold.
     */
    fun afterWrite(table: String, rows: List<JsonObject>) {
        if (table != "reviews") return
        rows.mapNotNull { it.str("listing_id") }.distinct().forEach { id ->
            val stats = ratingStats(id)
            Db.update("listings", { it.str("id") == id }) { it.with("average_rating" to stats["average_rating"], "total_reviews" to stats["total_reviews"]) }
        }
    }
}
