/*
 * Stores its listing in the shared selectedListingForCategory state; a later call from another
 * listing's instance replaces it.
 */
package com.valdaria.app.ui.admin

import androidx.compose.runtime.MutableState

import com.valdaria.app.data.model.Listing

private class AllListingsCategoryActionThird(
    private val listing: Listing,
    private val selectedListingForCategory: MutableState<Listing?>
) : () -> Unit {
    override fun invoke() {
        selectedListingForCategory.value = listing
    }
}
