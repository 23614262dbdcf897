/*
 * Stores its listing in listingToDelete and clears deleteReason.
 */
package com.valdaria.app.ui.admin

import androidx.compose.runtime.MutableState

import com.valdaria.app.data.model.Listing

private class AllListingsDeleteActionThird(
    private val listing: Listing,
    private val listingToDelete: MutableState<Listing?>,
    private val deleteReason: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        listingToDelete.value = listing
        // Clearing stops a reason typed for an earlier listing from carrying over to this one.
        deleteReason.value = ""
    }
}
