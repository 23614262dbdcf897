/*
 * Narrows each listing list from upstream to entries that pass the repository's filterValid and
 * match one status, then forwards exactly one filtered list per upstream emission.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ListingsByStatusCollector(
    private val downstream: FlowCollector<List<Listing>>,
    private val repository: SupabaseListingRepository,
    private val status: ListingStatus,
) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        val filtered = repository.filterValid(value).filter { it.status == status }
        downstream.emit(filtered)
    }
}
