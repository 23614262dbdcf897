/*
 * Bundles a home shelf's key, title, see-all callback and composable content as one value.
 */
package com.valdaria.app.ui.tv.home

import androidx.compose.runtime.Composable

internal data class HomeShelf(
    val key: String,
    val title: String,
    val onSeeAll: () -> Unit,
    val content: @Composable () -> Unit
)
