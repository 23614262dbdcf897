/*
 * Chooses the repository flow and collector that fill the sibling playlists from the category id:
 * blank or catch-all ids use every listing, "top_downloaded" uses every listing sorted by
 * downloads, and any other id uses that category.
 */
package com.valdaria.app.ui.mobile.detail

internal suspend fun com.valdaria.app.ui.mobile.detail.ListingDetailViewModel.loadSiblings(categoryId: String?, currentId: String?) {
    try {
        if (categoryId.isNullOrBlank() || categoryId == "all" || categoryId == "all_playlists") {
            listingRepository.getAllListings().collect(SiblingsCollector(this, currentId))
        } else if (categoryId == "top_downloaded") {
            listingRepository.getAllListings().collect(SortedSiblingsCollector(this, currentId))
        } else {
            listingRepository.getListingsByCategory(categoryId).collect(SiblingsOrAllCollector(this, currentId))
        }
    } catch (e: Exception) {
        // Any exception from the repository or the collectors leaves the sibling list empty.
        _siblingPlaylists.value = emptyList()
    }
}
