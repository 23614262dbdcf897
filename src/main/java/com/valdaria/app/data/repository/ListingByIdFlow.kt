package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the listing with [id] from upstream listings, or null if not found.
 */
class ListingByIdFlow(
    private val upstream: Flow<List<Listing>>,
    private val id: String
) : Flow<Listing?> {
    /**
     * Every collect call subscribes to upstream anew, so no state is kept between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Listing?>) {
        upstream.collect(ListingByIdFlowCollector(collector, id))
    }
}
