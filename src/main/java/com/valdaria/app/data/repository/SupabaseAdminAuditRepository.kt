/*
 * Reads and writes the admin_audit_log table through Postgrest, with Auth supplying the acting
 * user's id for new rows. recent returns the newest rows up to a limit and turns any failure into
 * an empty list, so callers cannot tell an error from an empty log. record returns failures inside
 * a Result instead.
 */
package com.valdaria.app.data.repository

import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupabaseAdminAuditRepository @Inject constructor(
    private val postgrest: Postgrest,
    private val auth: Auth,
) {
    /** Son admin aksiyonlarını listeler (newest first). Hata olursa boş liste döner. */
    suspend fun recent(limit: Int = 50): List<AdminAuditEntry> = runCatching {
        postgrest["admin_audit_log"]
            .select {
                // Sorting by created_at descending before limiting keeps the newest rows; with
                // limit 50 and 200 rows, the 50 latest come back.
                order("created_at", Order.DESCENDING)
                limit(limit.toLong())
            }
            .decodeList<AdminAuditEntry>()
    }.getOrDefault(emptyList())

    /**
     * Bir admin aksiyonunu loglar. Oturum yoksa ya da kayıt başarısızsa
     * hata Result içinde döner.
     */
    suspend fun record(
        action: String,
        targetType: String,
        targetId: String? = null,
        reason: String? = null,
    ): Result<Unit> = runCatching {
        val actorId = auth.currentSessionOrNull()?.user?.id
            ?: error("Yönetici oturumu bulunamadı")
        postgrest["admin_audit_log"].insert(
            buildJsonObject {
                put("actor_id", actorId)
                put("action", action)
                put("target_type", targetType)
                // Null optional values are left out of the JSON instead of being sent as null.
                targetId?.let { put("target_id", it) }
                reason?.let { put("reason", it) }
            },
        )
        Unit
    }
}
