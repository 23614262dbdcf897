/*
 * Holds two composable icon lambdas for the TV search screen, each built once as a field of a
 * singleton object so that every use shares one instance.
 */
package com.valdaria.app.ui.tv.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valdaria.app.ui.tv.components.modernTvColors

/**
 * Shared icon lambdas of the TV search screen.
 */
internal object ComposableSingletonsTvSearchScreen {
// Voice search icon
val lambda1: @Composable (() -> Unit) = @Composable {
    // Sized at 26 dp and tinted with the shared accent teal; the string is the content
    // description.
    Icon(
            Icons.Default.Mic, "Sesli Arama", Modifier.size(26.dp), tint = modernTvColors.accentTeal
        )
}
        // Clear-query icon
        val lambda2: @Composable (() -> Unit) = @Composable {
    // Keeps the icon's default size, unlike the voice icon, and uses the secondary text tint.
    Icon(
            Icons.Default.Clear, "Temizle", tint = modernTvColors.textSecondary
        )
}
}
