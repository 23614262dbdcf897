/*
 * Filters each upstream list down to valid, published, featured listings and emits the result as a
 * list.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import kotlinx.coroutines.flow.FlowCollector

internal class FeaturedListingsCollector(private val downstream: FlowCollector<List<Listing>>, private val repository: SupabaseListingRepository) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        // Input order is kept and at most 20 items pass, so 30 matches emit the first 20; an empty
        // input emits an empty list.
        val validItems = repository.filterValid(value)
            .filter { it.status == ListingStatus.PUBLISHED && it.isFeatured }
            .take(20)
        downstream.emit(validItems)
    }
}
