package com.valdaria.app.ui.tv.profile

import com.valdaria.app.data.model.Listing

/**
 * Click action for a listing card in the first list: opens the listing's detail screen.
 */
internal class ListingNavigation2(private val onNavigateToDetail: (String) -> Unit, private val listing: Listing) : () -> Unit {
    /**
     * Opens the listing captured when this action was built, by its id only.
     */
    override fun invoke() {
        onNavigateToDetail(listing.id)
    }
}
