/*
 * Calls the admin_get_security_status database function through the injected Postgrest client and
 * decodes its JSON reply into an AdminSecurityStatus.
 */
package com.valdaria.app.data.repository

import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

@Singleton
class SupabaseAdminSecurityRepository @Inject constructor(
    private val postgrest: Postgrest
) {
    // Any failure of the call or of parsing yields null.
    suspend fun securityStatus(): AdminSecurityStatus? = runCatching {
        val raw = postgrest.rpc("admin_get_security_status").data
        val json = Json.Default
        // Default Json settings reject unknown keys, so an extra field in the reply makes decoding
        // fail.
        json.decodeFromJsonElement<AdminSecurityStatus>(json.parseToJsonElement(raw))
    }.getOrNull()
}
