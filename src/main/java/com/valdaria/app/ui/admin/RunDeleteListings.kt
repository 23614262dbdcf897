/*
 * Deletes the listings in _allListings whose ids appear in ids, auditing each request before and
 * each success after.
 */
package com.valdaria.app.ui.admin

internal suspend fun AdminViewModel.runDeleteListings(ids: List<String>, reason: String) {
    val trimmed = reason.trim()
    if (trimmed.isBlank()) return
    // Ids missing from the current _allListings snapshot are skipped.
    val listingsToDelete = _allListings.value.filter { it.id in ids }
    for (listing in listingsToDelete) {
        // A failed request audit stops the whole batch, so later listings stay undeleted.
        if (!audit("listing.delete.requested", "listing", listing.id, trimmed)) return
        val result = listingRepository.deleteListing(listing.id)
        if (result.isSuccess) {
            audit("listing.delete", "listing", listing.id, trimmed)
        }
    }
}
