package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only listings owned by the given user or listing them as a collaborator.
 */
class ListingsByOwnerFlowCollector(
    private val collector: FlowCollector<List<Listing>>,
    private val ownerId: String
) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        val filtered = value.filter {
            // Null collaboratorIds gives null, and the explicit == true comparison treats that as
            // no match.
            it.ownerId == ownerId || it.collaboratorIds?.contains(ownerId) == true
        }
        collector.emit(filtered)
    }
}
