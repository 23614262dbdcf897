/*
 * The output keeps upstream order, duplicate or unmatched entries in ids add nothing, and an empty
 * ids list makes every emission empty.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only listings whose id is contained in [ids].
 */
class ListingsByIdsFlow(
    private val upstream: Flow<List<Listing>>,
    private val ids: List<String>
) : Flow<List<Listing>> {
    /**
     * Each collect starts a new upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<Listing>>) {
        upstream.collect(
            ListingsByIdsFlowCollector(
                collector = collector,
                ids = ids
            )
        )
    }
}
