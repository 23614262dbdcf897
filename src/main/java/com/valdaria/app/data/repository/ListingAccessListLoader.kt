/*
 * Fetches the access profiles for one listing by calling the get_listing_access_users remote
 * procedure through the repository's Postgrest client. It decodes the returned JSON and publishes
 * the list into the supplied state flow. Each call to load repeats the request, and on any failure
 * other than cancellation the flow keeps its previous value.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.ListingAccessProfile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class ListingAccessListLoader(private val repository: SupabaseListingRepository, private val flow: MutableStateFlow<List<ListingAccessProfile>>, private val listingId: String) {
    suspend fun load() {
        try {
            val params = buildJsonObject { put("p_listing_id", listingId) }
            val data = repository.postgrest.rpc("get_listing_access_users", params).data
            // Unknown JSON keys are ignored, so extra fields in the response do not break
            // decoding; a decode error is caught below and leaves the flow unchanged.
            flow.value = Json { ignoreUnknownKeys = true }
                .decodeFromString(ListSerializer(ListingAccessProfile.serializer()), data)
        } catch (e: Exception) {
            // Cancellation must propagate; other failures are only logged
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }
}
