/*
 * Forwards only PENDING listings from each upstream list, with no filterValid step, unlike the
 * other collectors here; an empty result is still emitted downstream.
 */
package com.valdaria.app.data.repository

import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import kotlinx.coroutines.flow.FlowCollector

internal class PendingListingsCollector(
    private val downstream: FlowCollector<List<Listing>>,
) : FlowCollector<List<Listing>> {
    override suspend fun emit(value: List<Listing>) {
        val pending = value.filter { it.status == ListingStatus.PENDING }
        downstream.emit(pending)
    }
}
