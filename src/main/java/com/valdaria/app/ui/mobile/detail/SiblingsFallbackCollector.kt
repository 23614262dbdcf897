/*
 * Publishes the playlist-type listings other than currentId from each emission.
 * SiblingsOrAllCollector collects all listings through it when a category yields no other
 * playlists.
 */
package com.valdaria.app.ui.mobile.detail

internal class SiblingsFallbackCollector(private val viewModel: ListingDetailViewModel, private val currentId: String?) : kotlinx.coroutines.flow.FlowCollector<List<com.valdaria.app.data.model.Listing>> {
    override suspend fun emit(value: List<com.valdaria.app.data.model.Listing>) {
        viewModel._siblingPlaylists.value = value.filter {
            (it.type == com.valdaria.app.data.model.ListingType.M3U || it.type == com.valdaria.app.data.model.ListingType.M3U8 || it.type == com.valdaria.app.data.model.ListingType.M3U_PLUS) && it.id != currentId
        }
    }
}
