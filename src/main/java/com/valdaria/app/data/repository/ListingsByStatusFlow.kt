/*
 * Builds a status-filtered view over a listings flow; each collect call subscribes to the source
 * again with a fresh ListingsByStatusCollector, so no result is cached between collectors.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListingsByStatusFlow(
    private val source: Flow<List<Listing>>,
    private val repository: SupabaseListingRepository,
    private val status: ListingStatus,
) : Flow<List<Listing>> {
    override suspend fun collect(collector: FlowCollector<List<Listing>>) {
        source.collect(ListingsByStatusCollector(collector, repository, status))
    }
}
