/*
 * Reads and writes a listing's credentials row in the listing_credentials table through the
 * injected Postgrest client. get selects by listing_id and decodes the first matching row. upsert
 * builds one JSON object holding every credential column and sends it as a one-element list. Both
 * calls catch failures, so callers receive null or a failed Result instead of an exception.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.PlaylistProtocol
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupabaseListingCredentialsRepository @Inject constructor(
    private val postgrest: Postgrest
) {

    /**
     * A null result covers both "no row for this listing" and "request or decoding failed", so
     * callers cannot tell the two apart.
     */
    suspend fun get(listingId: String): ListingCredentials? = runCatching {
        postgrest["listing_credentials"].select {
            filter { eq("listing_id", listingId) }
        }.decodeList<ListingCredentials>().firstOrNull()
    }.getOrNull()

    /**
     * Upserts the listing_credentials row for a listing. Every credential
     * column is sent, with JSON null for the ones not given.
     */
    suspend fun upsert(
        listingId: String,
        protocol: PlaylistProtocol,
        portalUrl: String? = null,
        username: String? = null,
        password: String? = null,
        macAddress: String? = null,
        serialNumber: String? = null,
        deviceId: String? = null,
        updatedBy: String? = null
    ): Result<Unit> = runCatching {
        val payload = buildJsonObject {
            put("listing_id", listingId)
            // The enum constant's name is stored, so renaming a PlaylistProtocol constant changes
            // the value written.
            put("protocol", protocol.name)
            // A parameter left null still sends its column as JSON null, so the upsert writes null
            // there instead of omitting the column.
            if (portalUrl == null) put("portal_url", JsonNull) else put("portal_url", portalUrl)
            if (username == null) put("username", JsonNull) else put("username", username)
            if (password == null) put("password", JsonNull) else put("password", password)
            if (macAddress == null) put("mac_address", JsonNull) else put("mac_address", macAddress)
            if (serialNumber == null) put("serial_number", JsonNull) else put("serial_number", serialNumber)
            if (deviceId == null) put("device_id", JsonNull) else put("device_id", deviceId)
            if (updatedBy == null) put("updated_by", JsonNull) else put("updated_by", updatedBy)
        }
        // Pass the JsonObject directly to preserve all null fields
        postgrest["listing_credentials"].upsert(listOf(payload))
    }
}
