/*
 * Loads a listing into state, rejecting a blank ID before calling the repository.
 */
package com.valdaria.app.ui.mobile.update

import kotlinx.coroutines.flow.update

internal suspend fun loadListing(listingId: String, model: AddUpdateViewModel) {
    if (listingId.isBlank()) {
        model._state.update { it.copy(isLoading = false, error = "Geçersiz Listing ID") }
        return
    }
    val flow = model.listingRepository.getListingById(listingId)
    // This call suspends until the repository flow completes.
    flow.collect(ListingCollector(model))
}
