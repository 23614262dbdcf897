/*
 * Sends exactly one filtered list for each incoming list, and sends an empty list when nothing
 * matches.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only valid, published listings in the given category.
 */
class ListingsByCategoryFlowCollector(
    private val collector: FlowCollector<List<Listing>>,
    private val repository: SupabaseListingRepository,
    private val categoryId: String
) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        // The repository's filterValid runs first, and category and PUBLISHED status are checked
        // only on what it returns.
        val filtered = repository.filterValid(value)
            .filter { it.categoryId == categoryId && it.status == ListingStatus.PUBLISHED }
        collector.emit(filtered)
    }
}
