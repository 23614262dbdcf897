/*
 * Immutable screen state for adding an update to one listing, tracking its loading, GitHub fetch
 * and upload progress; callers change it only through copy.
 */
package com.valdaria.app.ui.mobile.update

import com.valdaria.app.data.model.Listing

/**
 * isLoading defaults to true, so the screen stays in loading until loadListing or ListingCollector
 * sets it false.
 */
data class AddUpdateState(
    val listingId: String = "",
    val listing: Listing? = null,

    val isLoading: Boolean = true,

    // GitHub state
    val githubFetchUrl: String = "",
    val isFetchingGithub: Boolean = false,
    val githubFetchError: String? = null,

    // Upload state
    val isUpdating: Boolean = false,
    val updateProgress: String = "",
    val error: String? = null,
    val isSuccess: Boolean = false,

    // Per-variant update data
    val variantUpdates: List<VariantUpdateData> = emptyList()
)
