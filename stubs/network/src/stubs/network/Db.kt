// Network stand-in: the Supabase project's Postgres database, as in-memory tables of JSON rows
// (column defaults, primary keys) and the row-level rules the app's callers rely on.
package stubs.network

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.contentOrNull
fun JsonObject.bool(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false
fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(this + pairs.associate { it.first to jsonOf(it.second) })

fun jsonOf(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Collection<*> -> JsonArray(v.map { jsonOf(it) })
    else -> JsonPrimitive(v.toString())
}

object Db {
    private val tables = HashMap<String, MutableList<JsonObject>>()
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx")

    fun tableCount() = tables.size
    fun rows(table: String): MutableList<JsonObject> = tables.getOrPut(table) { mutableListOf() }
    /**
     * Each call reads the clock anew, so rows written in one request get different times. Postgres
     * now() instead stays fixed for a whole transaction.
     */
    fun now(plusSeconds: Long = 0): String = OffsetDateTime.now(ZoneOffset.UTC).plusSeconds(plusSeconds).format(stamp)
    fun uuid() = UUID.randomUUID().toString()
    fun find(table: String, column: String, value: String?) = rows(table).firstOrNull { value != null && it.str(column) == value }
    fun user(id: String?) = find("users", "id", id)

    fun pk(table: String) = when (table) {
        "listing_credentials" -> listOf("listing_id")
        "app_config" -> listOf("key")
        "tv_auth_codes" -> listOf("code")
        else -> listOf("id")
    }

    // Column defaults ("now" = timestamptz now()), applied to keys a row leaves out.
    private val defaults: Map<String, Map<String, Any?>> = mapOf(
        "users" to mapOf("role" to "USER", "is_banned" to false, "created_at" to "now"),
        "reviews" to mapOf("is_deleted" to false, "deleted_by_user" to false, "created_at" to "now"),
        "review_replies" to mapOf("created_at" to "now"),
        "review_reactions" to mapOf("created_at" to "now"),
        "listing_access" to mapOf("is_banned" to false, "banned_at" to null, "granted_at" to "now"),
        "devices" to mapOf("is_blocked" to false, "first_seen_at" to "now", "last_seen_at" to "now"),
        "support_requests" to mapOf("status" to "new", "created_at" to "now"),
        "admin_audit_log" to mapOf("created_at" to "now"),
        "tv_auth_codes" to mapOf("created_at" to "now"),
        "user_favorites" to mapOf("created_at" to "now"),
        "virustotal_scans" to mapOf("created_at" to "now"),
        "listing_credentials" to mapOf("updated_at" to "now"),
        "standin_outbox" to mapOf("created_at" to "now")
    )

    fun withDefaults(table: String, row: JsonObject): JsonObject {
        val extra = defaults[table].orEmpty().filterKeys { it !in row }.mapValues { if (it.value == "now") now() else it.value }
        val id = if (pk(table) == listOf("id") && "id" !in row) mapOf("id" to uuid()) else emptyMap()
        return row.with(*(id + extra).toList().toTypedArray())
    }

    /**
     * A row whose key column is missing or null matches nothing, so such a row is inserted.
     * Postgres rejects a null primary key outright.
     */
    fun samePk(table: String, a: JsonObject, b: JsonObject) = pk(table).all { a.str(it) != null && a.str(it) == b.str(it) }

    fun insert(table: String, row: JsonObject): JsonObject {
        val full = withDefaults(table, row)
        // Only the primary key is checked here. No column type, NOT NULL, unique or foreign-key
        // constraint is enforced, unlike Postgres, which enforces every such constraint the schema
        // declares.
        if (rows(table).any { samePk(table, it, full) }) throw RestError(409, "23505", "duplicate key value violates unique constraint \"${table}_pkey\"")
        rows(table) += full
        return full
    }

    fun update(table: String, match: (JsonObject) -> Boolean, change: (JsonObject) -> JsonObject): List<JsonObject> {
        val list = rows(table)
        val out = mutableListOf<JsonObject>()
        // The changed row is stored without checking its key against the other rows. An update can
        // therefore leave two rows with one primary key, which Postgres refuses.
        list.indices.filter { match(list[it]) }.forEach { i -> list[i] = change(list[i]); out += list[i] }
        return out
    }

    fun delete(table: String, match: (JsonObject) -> Boolean): List<JsonObject> {
        val gone = rows(table).filter(match)
        rows(table).removeAll(gone)
        return gone
    }
}

/** Row-level rules: only those the app's callers rely on. The service key passes all of them. */
object Policy {
    private val adminRoles = setOf("ADMIN", "MASTERADMIN", "SUPERADMIN")
    private val serviceOnly = setOf("standin_outbox", "standin_otp", "dynamic_codes")
    private val adminRead = setOf("admin_audit_log", "reports")
    private val adminWrite = setOf("categories", "app_config", "app_updates", "admin_audit_log")
    private val anonInsert = setOf("tv_auth_codes")
    private val openWrite = setOf("tv_auth_codes", "virustotal_scans")

    // Tables whose rows belong to the user named in one of these columns.
    private val own = mapOf(
        "notifications" to listOf("userId"),
        "user_favorites" to listOf("user_id"),
        "installation_history" to listOf("user_id"),
        "devices" to listOf("user_id"),
        "messages" to listOf("senderId", "receiverId"),
        "listing_access" to listOf("user_id"),
        "support_requests" to listOf("user_id"),
        "reverse_engineering_security_whitelist" to listOf("user_id")
    )
    private val ownWrite = own + mapOf(
        "listings" to listOf("ownerId"),
        "users" to listOf("id"),
        "reviews" to listOf("user_id"),
        "review_replies" to listOf("user_id"),
        "review_reactions" to listOf("user_id"),
        "comments" to listOf("userId")
    )

    fun isAdmin(c: Caller) = c.isService ||
        Db.user(c.userId)?.str("role")?.trim()?.uppercase()?.replace("_", "") in adminRoles

    /** Owner, collaborator or admin of a listing. */
    fun ownsListing(c: Caller, listing: JsonObject?): Boolean = listing != null && (isAdmin(c) ||
        (c.userId != null && (listing.str("ownerId") == c.userId ||
            (listing["collaborator_ids"] as? JsonArray)?.any { it.jsonPrimitive.contentOrNull == c.userId } == true)))

    fun hasAccess(c: Caller, listingId: String?): Boolean {
        val listing = Db.find("listings", "id", listingId) ?: return false
        if (ownsListing(c, listing) || (listing.str("activationType") ?: "none") == "none") return true
        return Db.rows("listing_access").any { it.str("listing_id") == listingId && it.str("user_id") == c.userId && !it.bool("is_banned") }
    }

    fun canRead(c: Caller, table: String, row: JsonObject): Boolean = when {
        c.isService -> true
        table in serviceOnly -> false
        isAdmin(c) -> true
        table in adminRead -> false
        table == "listing_credentials" -> hasAccess(c, row.str("listing_id"))
        else -> own[table]?.let { cols ->
            cols.any { c.userId != null && row.str(it) == c.userId } ||
                (table == "listing_access" && ownsListing(c, Db.find("listings", "id", row.str("listing_id"))))
        } ?: true
    }

    fun canInsert(c: Caller, table: String, row: JsonObject): Boolean = when {
        c.isService -> true
        table in serviceOnly -> false
        c.userId == null -> table in anonInsert
        table in adminWrite -> isAdmin(c)
        table in setOf("listing_versions", "listing_credentials") -> ownsListing(c, Db.find("listings", "id", row.str("listing_id")))
        else -> true
    }

    fun canModify(c: Caller, table: String, row: JsonObject): Boolean = when {
        c.isService -> true
        table in serviceOnly || c.userId == null -> false
        isAdmin(c) -> true
        table in openWrite -> true
        table == "listings" -> ownsListing(c, row)
        table in setOf("listing_versions", "listing_credentials") -> ownsListing(c, Db.find("listings", "id", row.str("listing_id")))
        else -> ownWrite[table]?.any { row.str(it) == c.userId } ?: false
    }
}
