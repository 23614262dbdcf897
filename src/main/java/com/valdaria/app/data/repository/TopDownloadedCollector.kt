/*
 * Turns each upstream list into a ranking of published listings that pass filterValid, ordered by
 * download count, with at most limit entries emitted per upstream emission.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import kotlinx.coroutines.flow.FlowCollector

internal class TopDownloadedCollector(
    private val downstream: FlowCollector<List<Listing>>,
    private val repository: SupabaseListingRepository,
    private val limit: Int,
) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        val published = repository.filterValid(value)
            .filter { it.status == ListingStatus.PUBLISHED }
        // The stable sort keeps source order on ties, so counts 5, 9, 2 with limit 2 give 9, 5.
        val top = published.sortedByDescending { it.downloadCount }.take(limit)
        downstream.emit(top)
    }
}
