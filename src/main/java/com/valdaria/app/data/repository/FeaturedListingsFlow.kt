/*
 * Wraps an upstream list flow so that each collection passes every list through a
 * FeaturedListingsCollector, producing up to 20 featured listings.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeaturedListingsFlow(private val upstream: Flow<List<Listing>>, private val repository: SupabaseListingRepository) : Flow<List<Listing>> {
    override suspend fun collect(collector: FlowCollector<List<Listing>>) {
        upstream.collect(FeaturedListingsCollector(collector, repository))
    }
}
