/*
 * Filters a category's listings to playlist types other than currentId and publishes them. If none
 * remain, it collects the full listing flow through SiblingsFallbackCollector instead.
 */
package com.valdaria.app.ui.mobile.detail

internal class SiblingsOrAllCollector(private val viewModel: ListingDetailViewModel, private val currentId: String?) : kotlinx.coroutines.flow.FlowCollector<List<com.valdaria.app.data.model.Listing>> {
    override suspend fun emit(value: List<com.valdaria.app.data.model.Listing>) {
        val playlists = value.filter {
            (it.type == com.valdaria.app.data.model.ListingType.M3U || it.type == com.valdaria.app.data.model.ListingType.M3U8 || it.type == com.valdaria.app.data.model.ListingType.M3U_PLUS) && it.id != currentId
        }
        // The fallback collect suspends this emit until that flow completes, so later category
        // emissions wait behind it.
        if (playlists.isNotEmpty()) {
            viewModel._siblingPlaylists.value = playlists
        } else {
            // Fall back to all playlists
            viewModel.listingRepository.getAllListings().collect(SiblingsFallbackCollector(viewModel, currentId))
        }
    }
}
