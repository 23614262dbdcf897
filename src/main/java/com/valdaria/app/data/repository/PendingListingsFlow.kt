/*
 * Wraps a listings flow so that each collection runs the source through a new
 * PendingListingsCollector, emitting lists that hold only pending listings.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PendingListingsFlow(
    private val source: Flow<List<Listing>>,
) : Flow<List<Listing>> {
    override suspend fun collect(collector: FlowCollector<List<Listing>>) {
        source.collect(PendingListingsCollector(collector))
    }
}
