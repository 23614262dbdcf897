/*
 * Turns each listing emitted by a flow into a new view-model state and always ends loading.
 */
package com.valdaria.app.ui.mobile.update

import com.valdaria.app.data.model.Listing
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Gelen listing'i state'e yazar; listing yoksa hata gösterir
internal class ListingCollector(
    private val model: AddUpdateViewModel
) : FlowCollector<Listing?> {
    override suspend fun emit(value: Listing?) {
        // A non-null listing empties variantUpdates, so per-variant entries are dropped whenever
        // the flow emits again.
        if (value != null) {
            model._state.update {
                it.copy(
                    listing = value,
                    variantUpdates = emptyList(),
                    isLoading = false,
                    error = null
                )
            }
        } else {
            model._state.update {
                it.copy(isLoading = false, error = "Listing bulunamadı")
            }
        }
    }
}
