/*
 * Receives one listing's reviews, keeps the full list, and computes the average rating and count
 * from reviews flagged neither isDeleted nor deletedByUser. It then pushes those figures into the
 * view model, the matching listing and the matching sibling cards.
 */
package com.valdaria.app.ui.mobile.detail

internal class ReviewsCollector(private val viewModel: ListingDetailViewModel, private val id: String) : kotlinx.coroutines.flow.FlowCollector<List<com.valdaria.app.data.model.ReviewWithUser>> {
    override suspend fun emit(value: List<com.valdaria.app.data.model.ReviewWithUser>) {
        viewModel._reviews.value = value
        val active = value.filter { !it.isDeleted && !(it.deletedByUser) }
        // Example: ratings 4 and 5 plus one deleted review rated 1 give 4.5. With no active
        // reviews the result is 0 rather than the NaN that averaging an empty list would give.
        val avg = if (active.isNotEmpty()) active.map { it.rating }.average().toFloat() else 0f
        viewModel._averageRating.value = avg
        viewModel._totalReviews.value = active.size

        // The listing is patched only when its id matches these reviews, so reviews for another id
        // cannot overwrite it.
        viewModel._listing.value?.let { l ->
            if (l.id == id) {
                viewModel._listing.value = l.copy(
                    averageRating = avg,
                    totalReviews = active.size,
                    rating = avg
                )
            }
        }

        // Also update the matching sibling item's rating so the related-item
        // cards show the same value as the main listing.
        viewModel._siblingPlaylists.value = viewModel._siblingPlaylists.value.map { l ->
            if (l.id == id) l.copy(averageRating = avg, totalReviews = active.size, rating = avg)
            else l
        }
    }
}
