/*
 * Wraps content in Material 3 with one fixed dark colour scheme built from ValdaRiaColors, so
 * screens read these roles from MaterialTheme.colorScheme.
 */
package com.valdaria.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * The palette's border colour becomes the outline role; roles not listed keep the defaults of
 * darkColorScheme.
 */
private val DarkScheme = darkColorScheme(
    primary = ValdaRiaColors.primary,
    onPrimary = ValdaRiaColors.onPrimary,
    background = ValdaRiaColors.background,
    onBackground = ValdaRiaColors.onBackground,
    surface = ValdaRiaColors.surface,
    onSurface = ValdaRiaColors.onSurface,
    surfaceVariant = ValdaRiaColors.surfaceVariant,
    onSurfaceVariant = ValdaRiaColors.onSurfaceVariant,
    error = ValdaRiaColors.error,
    outline = ValdaRiaColors.border,
)

@Composable
fun ValdaRiaTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = DarkScheme, content = content)
}
