/*
 * Click callback that opens a listing's detail screen by passing the listing's id to the captured
 * navigation function.
 */
package com.valdaria.app.ui.mobile.search

import com.valdaria.app.data.model.Listing

internal class SearchScreenListingAction(private val onNavigateToDetail: (String) -> Unit, private val listing: Listing) : () -> Unit {
    override fun invoke() {
        return onNavigateToDetail(listing.id)
    }
}
