/*
 * Renders one all-listings row: it takes the listing at index, computes its playlist flag and
 * whether its id is in the selection, and builds callbacks that write only into the MutableState
 * holders given at construction. It then hands all of these to AdminListingRow.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.isPlaylistListing

internal class AllListingsItem(
    private val items: List<Listing>,
    private val onNavigateToEdit: (String) -> Unit,
    private val selectedIds: MutableState<Set<String>>,
    private val listingToDelete: MutableState<Listing?>,
    private val deleteReason: MutableState<String>,
    private val selectedListingForCategory: MutableState<Listing?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val listing = items[index]
        val playlist = listing.isPlaylistListing()
        val contains = selectedIds.value.contains(listing.id)
        // Reads the set current at click time, not the contains flag from composition: with {a},
        // checking b gives {a, b}, and unchecking a then gives {b}.
        val onToggleSelection: (Boolean) -> Unit = remember(listing) {
            { checked ->
                selectedIds.value =
                    if (checked) selectedIds.value + listing.id else selectedIds.value - listing.id
            }
        }
        val onDelete: () -> Unit = remember(listing) {
            {
                listingToDelete.value = listing
                // Cleared so that no reason from an earlier delete carries over.
                deleteReason.value = ""
            }
        }
        val onEdit: () -> Unit = remember(onNavigateToEdit, listing) { { onNavigateToEdit(listing.id) } }
        val onSelectCategory: () -> Unit = remember(listing) { { selectedListingForCategory.value = listing } }
        AdminListingRow(listing, playlist, contains, onToggleSelection, onDelete, onEdit, onSelectCategory)
    }
}
