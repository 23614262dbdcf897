/*
 * Renders one all-listings row the same way as AllListingsItem, but passes true for the playlist
 * flag without checking the listing. Its callbacks are remembered per listing and update the
 * selection, pending deletion, delete reason and category choice held in the shared MutableState
 * holders.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.valdaria.app.data.model.Listing

internal class AllListingsPlaylistItem(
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
        val contains = selectedIds.value.contains(listing.id)
        val onToggleSelection: (Boolean) -> Unit = remember(listing) {
            { checked ->
                selectedIds.value =
                    if (checked) selectedIds.value + listing.id else selectedIds.value - listing.id
            }
        }
        val onDelete: () -> Unit = remember(listing) {
            {
                listingToDelete.value = listing
                // Resetting the reason means the delete prompt starts empty for each listing
                // chosen.
                deleteReason.value = ""
            }
        }
        // Keyed on onNavigateToEdit as well, so a new navigation callback replaces the captured
        // one.
        val onEdit: () -> Unit = remember(onNavigateToEdit, listing) { { onNavigateToEdit(listing.id) } }
        val onSelectCategory: () -> Unit = remember(listing) { { selectedListingForCategory.value = listing } }
        AdminListingRow(listing, true, contains, onToggleSelection, onDelete, onEdit, onSelectCategory)
    }
}
