/*
 * Calls onNavigateToEdit with its listing's id rather than the listing object.
 */
package com.valdaria.app.ui.admin

import com.valdaria.app.data.model.Listing

private class AllListingsEditActionFirst(
    private val onNavigateToEdit: (String) -> Unit,
    private val listing: Listing
) : () -> Unit {
    override fun invoke() {
        onNavigateToEdit(listing.id)
    }
}
