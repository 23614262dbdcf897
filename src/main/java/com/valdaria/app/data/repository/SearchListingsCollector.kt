package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class SearchListingsCollector(
    private val repository: SupabaseListingRepository,
    private val query: String
) {
    suspend fun collectListings(collector: kotlinx.coroutines.flow.FlowCollector<List<Listing>>) {
        val response = try {
            val params = buildJsonObject {
                put("p_query", query)
                // Caps results at 50 rows.
                put("p_limit", 50)
            }
            
            val rpcCall = repository.postgrest.rpc("search_listings", params)
            
            // Configure JSON to ignore unknown keys
            val jsonParser = kotlinx.serialization.json.Json {
                ignoreUnknownKeys = true
            }
            
            jsonParser.decodeFromString<List<Listing>>(rpcCall.data)
        } catch (e: Exception) {
            // Rethrow cancellation so a cancelled collect stops instead of emitting an empty list.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Any failure (network, RPC or decoding) is passed on to the caller, so an error
            // is not mistaken for no matches.
            throw e
        }
        collector.emit(response)
    }
}
