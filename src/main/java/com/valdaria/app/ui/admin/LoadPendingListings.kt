/*
 * Mirrors each pending-listing emission into _pendingListings until the flow ends.
 */
package com.valdaria.app.ui.admin

internal suspend fun AdminViewModel.loadPendingListings() {
    listingRepository.getPendingListings().collect { listings ->
        _pendingListings.value = listings
    }
}
