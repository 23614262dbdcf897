/*
 * Filtering is lazy, so nothing runs until collect is called, and each call to collect subscribes
 * to upstream again.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only valid, published listings in the given category.
 */
class ListingsByCategoryFlow(
    private val upstream: Flow<List<Listing>>,
    private val repository: SupabaseListingRepository,
    private val categoryId: String
) : Flow<List<Listing>> {
    override suspend fun collect(collector: FlowCollector<List<Listing>>) {
        // Each upstream list goes to ListingsByCategoryFlowCollector, which sends the filtered
        // list downstream in the same coroutine.
        upstream.collect(
            ListingsByCategoryFlowCollector(
                collector = collector,
                repository = repository,
                categoryId = categoryId
            )
        )
    }
}
