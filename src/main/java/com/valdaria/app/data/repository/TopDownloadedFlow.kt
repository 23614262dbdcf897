/*
 * Exposes a top-downloaded view of a listings flow; every collect subscribes to the source anew
 * through a fresh TopDownloadedCollector carrying the repository and limit.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TopDownloadedFlow(
    private val source: Flow<List<Listing>>,
    private val repository: SupabaseListingRepository,
    private val limit: Int,
) : Flow<List<Listing>> {
    override suspend fun collect(collector: FlowCollector<List<Listing>>) {
        source.collect(TopDownloadedCollector(collector, repository, limit))
    }
}
