package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the listing with [id] from upstream listings, or null if not found.
 */
class ListingByIdFlowCollector(
    private val collector: FlowCollector<Listing?>,
    private val id: String
) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        // The first match wins on duplicate ids, and a miss emits null instead of skipping the
        // update.
        val listing = value.find { it.id == id }
        collector.emit(listing)
    }
}
