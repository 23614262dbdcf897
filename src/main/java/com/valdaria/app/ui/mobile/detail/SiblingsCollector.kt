/*
 * Publishes, from each emitted list, the M3U, M3U8 and M3U_PLUS listings except the one whose id
 * equals currentId, keeping the repository order.
 */
package com.valdaria.app.ui.mobile.detail

internal class SiblingsCollector(private val viewModel: ListingDetailViewModel, private val currentId: String?) : kotlinx.coroutines.flow.FlowCollector<List<com.valdaria.app.data.model.Listing>> {
    override suspend fun emit(value: List<com.valdaria.app.data.model.Listing>) {
        viewModel._siblingPlaylists.value = value.filter {
            (it.type == com.valdaria.app.data.model.ListingType.M3U || it.type == com.valdaria.app.data.model.ListingType.M3U8 || it.type == com.valdaria.app.data.model.ListingType.M3U_PLUS) && it.id != currentId
        }
    }
}
