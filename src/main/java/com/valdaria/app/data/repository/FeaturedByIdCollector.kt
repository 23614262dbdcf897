/*
 * Reduces each upstream list to the first listing that passes filterValid and is both published
 * and featured, emitting null when none qualifies.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import kotlinx.coroutines.flow.FlowCollector

internal class FeaturedByIdCollector(private val downstream: FlowCollector<Listing?>, private val repository: SupabaseListingRepository) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        // The repository's filterValid runs before the status and featured checks.
        val listing = repository.filterValid(value)
            .find { it.status == ListingStatus.PUBLISHED && it.isFeatured }
        downstream.emit(listing)
    }
}
