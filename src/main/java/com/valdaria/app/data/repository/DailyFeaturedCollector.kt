/*
 * Reduces each upstream list of listings to the one whose id matches the repository's daily
 * featured id.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.FlowCollector

internal class DailyFeaturedCollector(private val downstream: FlowCollector<Listing?>, private val repository: SupabaseListingRepository) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        val id = repository._dailyFeaturedId.value
        // The id is read again on every emission; a null or blank id, or no match, sends null
        // downstream.
        val listing = if (id.isNullOrBlank()) null else value.find { it.id == id }
        downstream.emit(listing)
    }
}
