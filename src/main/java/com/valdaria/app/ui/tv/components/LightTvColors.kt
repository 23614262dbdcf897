/*
 * Supplies the light variant of TvColorScheme as one fixed object of colors and brushes, which
 * getModernTvColors() returns whenever TvThemeState.isLight() is true.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object LightTvColors : TvColorScheme {
    override val bgBase = Color(0xFFEAFBF4)
    override val bgSurface = Color(0xFFF2FBF7)
    override val bgSurfaceElevated = Color(0xFFFFFFFF)
    override val bgCard = Color(0xFFFFFFFF)
    override val bgCardHover = Color(0xFFE6F7F0)

    /**
     * Black with a low alpha byte, so this border darkens whatever lies beneath it rather than
     * painting a fixed gray.
     */
    override val borderSubtle = Color(0x14000000)
    /**
     * borderCard and primaryGlow share primary's RGB at lower alpha, so unfocused borders and the
     * focus shadow stay in the primary hue; ModernFocusableItem uses them as its default unfocused
     * border and its focused shadow spot color.
     */
    override val borderCard = Color(0x801F8F6F)
    override val borderFocus = Color(0xFF1F8F6F)

    override val primary = Color(0xFF1F8F6F)
    override val primaryGlow = Color(0x991F8F6F)
    override val primaryGradient = Brush.horizontalGradient(
        listOf(
            Color(0xFF1F8F6F),
            Color(0xFF0D9488),
            Color(0xFFDB2777),
        )
    )

    /**
     * accentPurple and accentFuchsia repeat the second and third stops of primaryGradient.
     */
    override val accentPurple = Color(0xFF0D9488)
    override val accentFuchsia = Color(0xFFDB2777)
    override val accentTeal = Color(0xFF10B981)
    override val accentOrange = Color(0xFFF59E0B)
    override val accentGold = Color(0xFFFBBF24)
    override val accentRed = Color(0xFFF43F5E)
    override val accentCyan = Color(0xFF06B6D4)

    override val textPrimary = Color(0xFF0F172A)
    override val textSecondary = Color(0xFF475569)
    override val textMuted = Color(0xFF64748B)
    override val textHint = Color(0xFF94A3B8)

    /**
     * heroGradient and playlistGradient both run from two deep stops into bgBase and end on white.
     */
    override val heroGradient = Brush.linearGradient(
        listOf(
            Color(0xFF0F766E),
            Color(0xFF14B8A6),
            Color(0xFFEAFBF4),
            Color(0xFFFFFFFF),
        )
    )

    override val playlistGradient = Brush.linearGradient(
        listOf(
            Color(0xFF065F46),
            Color(0xFF10B981),
            Color(0xFFEAFBF4),
            Color(0xFFFFFFFF),
        )
    )

    /**
     * Mixes translucent primary with translucent bgBase.
     */
    override val glassCardGradient = Brush.linearGradient(
        listOf(
            Color(0x331F8F6F),
            Color(0x1FEAFBF4)
        )
    )
}
