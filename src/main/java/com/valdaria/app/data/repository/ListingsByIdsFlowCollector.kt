package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only listings whose id is contained in [ids].
 */
class ListingsByIdsFlowCollector(
    private val collector: FlowCollector<List<Listing>>,
    private val ids: List<String>
) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        // Membership in ids is a linear scan per listing, and an empty ids list emits an empty
        // list.
        collector.emit(
            value.filter { it.id in ids }
        )
    }
}
