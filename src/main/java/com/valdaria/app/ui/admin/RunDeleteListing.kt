/*
 * Deletes one listing only for a non-blank reason, auditing the request before and the success
 * after.
 */
package com.valdaria.app.ui.admin

internal suspend fun AdminViewModel.runDeleteListing(listingId: String, reason: String) {
    val trimmed = reason.trim()
    if (trimmed.isBlank()) return
    // A failed request audit aborts before any deletion.
    if (!audit("listing.delete.requested", "listing", listingId, trimmed)) return
    val result = listingRepository.deleteListing(listingId)
    if (result.isSuccess) {
        audit("listing.delete", "listing", listingId, trimmed)
    }
}
