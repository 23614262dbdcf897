/*
 * Wraps an upstream list flow so that each collection passes every list through a
 * DailyFeaturedCollector, producing the daily featured listing or null.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DailyFeaturedFlow(private val upstream: Flow<List<Listing>>, private val repository: SupabaseListingRepository) : Flow<Listing?> {
    override suspend fun collect(collector: FlowCollector<Listing?>) {
        upstream.collect(DailyFeaturedCollector(collector, repository))
    }
}
