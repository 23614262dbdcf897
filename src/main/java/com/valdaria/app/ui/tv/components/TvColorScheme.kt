/*
 * Declares the colors and brushes a TV theme must supply, grouped as backgrounds, the primary
 * accent with its gradient and glow, text tones, borders, named accent hues, and gradients for
 * hero, glass card and playlist surfaces.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Color palette used by the TV UI components */
interface TvColorScheme {
    val bgBase: Color
    val bgSurface: Color
    val bgSurfaceElevated: Color
    val bgCard: Color
    val bgCardHover: Color
    val primary: Color
    val primaryGradient: Brush
    val primaryGlow: Color
    val textPrimary: Color
    val textSecondary: Color
    val textMuted: Color
    val textHint: Color
    val borderFocus: Color
    val borderCard: Color
    val borderSubtle: Color
    val accentGold: Color
    val accentRed: Color
    val accentCyan: Color
    val accentPurple: Color
    val accentFuchsia: Color
    val accentOrange: Color
    val accentTeal: Color
    
    // Gradients
    val heroGradient: Brush
    val glassCardGradient: Brush
    val playlistGradient: Brush
}
