/*
 * Applies each emitted listing to the view model: it publishes the listing, selects a default
 * platform and architecture, starts the unlock-code check and sibling loading when they apply,
 * then clears loading.
 */
package com.valdaria.app.ui.mobile.detail

import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.ListingType

internal class ListingCollector(private val viewModel: ListingDetailViewModel) : kotlinx.coroutines.flow.FlowCollector<com.valdaria.app.data.model.Listing?> {
    override suspend fun emit(value: com.valdaria.app.data.model.Listing?) {
        // Published first, so later code that reads _listing sees this listing.
        viewModel._listing.value = value
        
        // Auto-select the first available platform and its architecture
        if (value != null && value.variants.isNotEmpty()) {
            // With no variants, or with a null listing, the previous platform and architecture
            // selections stay unchanged.
            val firstPlatform = value.variants.first().platform
            viewModel._selectedPlatform.value = firstPlatform
            
            // Auto-select the first architecture for this platform
            val firstArch = value.variants
                .filter { it.platform == firstPlatform }
                .firstOrNull()?.architecture ?: ArchitectureType.UNIVERSAL
            viewModel._selectedArchitecture.value = firstArch
        }

        value?.let { l ->
            if (l.activationType != "none") {
                viewModel.checkSavedUnlockCode(l)
            }
        }

        // Load other playlists from the same category
        value?.let { l ->
            if (l.type == ListingType.M3U || l.type == ListingType.M3U8 || l.type == ListingType.M3U_PLUS) {
                viewModel.loadSiblingsForCategory(l.categoryId, l.id)
            }
        }

        // Cleared on every emission, null included, and only after the steps above have run.
        viewModel._isLoading.value = false
    }
}
