package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only listings owned by the given user or listing them as a collaborator.
 */
class ListingsByOwnerFlow(
    private val upstream: Flow<List<Listing>>,
    private val ownerId: String
) : Flow<List<Listing>> {
    /**
     * The same ownerId matches both owned and collaborator listings, and each collection
     * subscribes to upstream again.
     */
    override suspend fun collect(collector: FlowCollector<List<Listing>>) {
        upstream.collect(ListingsByOwnerFlowCollector(collector, ownerId))
    }
}
