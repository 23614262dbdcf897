/*
 * Collects every listing emission into _allListings until the flow completes.
 */
package com.valdaria.app.ui.admin

internal suspend fun AdminViewModel.loadAllListings() {
    listingRepository.getAllListings().collect { listings ->
        _allListings.value = listings
    }
}
