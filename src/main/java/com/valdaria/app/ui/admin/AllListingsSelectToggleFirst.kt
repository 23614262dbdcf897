/*
 * Adds its listing's id to selectedIds when passed true, removes it when false.
 */
package com.valdaria.app.ui.admin

import androidx.compose.runtime.MutableState

import com.valdaria.app.data.model.Listing

private class AllListingsSelectToggleFirst(
    private val listing: Listing,
    private val selectedIds: MutableState<Set<String>>
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        val state = selectedIds
        // Set plus and minus build a new set, so repeated adds or removes are harmless.
        state.value = if (selected) state.value + listing.id else state.value - listing.id
    }
}
