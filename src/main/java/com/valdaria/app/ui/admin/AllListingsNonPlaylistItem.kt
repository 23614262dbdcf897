/*
 * Renders one all-listings row the same way as AllListingsItem, but passes false for the playlist
 * flag instead of computing it from the listing. The selection, delete, edit and category
 * callbacks are remembered per listing and write into the shared MutableState holders given at
 * construction.
 */
package com.valdaria.app.ui.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.valdaria.app.data.model.Listing

internal class AllListingsNonPlaylistItem(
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
        // Reading selectedIds.value inside the lambda uses the set current at click time, not the
        // contains flag computed during composition.
        val onToggleSelection: (Boolean) -> Unit = remember(listing) {
            { checked ->
                selectedIds.value =
                    if (checked) selectedIds.value + listing.id else selectedIds.value - listing.id
            }
        }
        val onDelete: () -> Unit = remember(listing) {
            {
                listingToDelete.value = listing
                deleteReason.value = ""
            }
        }
        val onEdit: () -> Unit = remember(onNavigateToEdit, listing) { { onNavigateToEdit(listing.id) } }
        val onSelectCategory: () -> Unit = remember(listing) { { selectedListingForCategory.value = listing } }
        AdminListingRow(listing, false, contains, onToggleSelection, onDelete, onEdit, onSelectCategory)
    }
}
