/*
 * Supplies one fixed dark palette as a singleton implementing TvColorScheme: backgrounds, borders,
 * accents and text colours, plus four brushes. Properties are set once, in declaration order, when
 * the object is first used. primaryGradient reads primary, accentPurple and accentFuchsia, so
 * those three must stay declared above it.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The default 10-foot dark look. */
object DarkTvColors : TvColorScheme {

    // ── Backgrounds ───────────────────────────────────────────────────────────
    override val bgBase: Color            = Color(0xFF020308)  // Near-black
    override val bgSurface: Color         = Color(0xFF070A12)
    override val bgSurfaceElevated: Color = Color(0xFF0F1422)
    /**
     * In Compose's Color(Long) the top byte is alpha. The resting card at E0 is therefore slightly
     * see-through, while the hover value at FA is nearly opaque.
     */
    override val bgCard: Color            = Color(0xE00C101A)  // Card resting
    override val bgCardHover: Color       = Color(0xFA141A2A)  // Card focused/hover

    // ── Borders ───────────────────────────────────────────────────────────────
    override val borderSubtle: Color      = Color(0x14FFFFFF)
    /**
     * Both border colours have low alpha bytes (14 and 24), so they show as faint lines over the
     * background rather than solid strokes.
     */
    override val borderCard: Color        = Color(0x2493C5FD)
    override val borderFocus: Color       = Color(0xFF818CF8)

    // ── Brand / accent ────────────────────────────────────────────────────────
    override val primary: Color           = Color(0xFF6366F1)
    /**
     * This has the same RGB as primary but a lower alpha byte, so it tints whatever lies beneath
     * it.
     */
    override val primaryGlow: Color       = Color(0x996366F1)
    override val accentPurple: Color      = Color(0xFF8B5CF6)
    override val accentFuchsia: Color     = Color(0xFFD946EF)
    override val accentTeal: Color        = Color(0xFF10B981)
    override val accentOrange: Color      = Color(0xFFF59E0B)
    override val accentGold: Color        = Color(0xFFFBBF24)
    override val accentRed: Color         = Color(0xFFF43F5E)
    override val accentCyan: Color        = Color(0xFF06B6D4)

    // ── Typography ────────────────────────────────────────────────────────────
    override val textPrimary: Color       = Color(0xFFFFFFFF)
    override val textSecondary: Color     = Color(0xFF94A3B8)
    override val textMuted: Color         = Color(0xFF64748B)
    override val textHint: Color          = Color(0xFF475569)

    // ── Gradients ─────────────────────────────────────────────────────────────
    override val primaryGradient: Brush   = Brush.horizontalGradient(
        colors = listOf(com.valdaria.app.ui.tv.components.DarkTvColors.primary, com.valdaria.app.ui.tv.components.DarkTvColors.accentPurple, com.valdaria.app.ui.tv.components.DarkTvColors.accentFuchsia),
    )

    /**
     * With no offsets given, linearGradient runs from the top-left corner toward the bottom-right.
     * The last stop equals bgBase, so the gradient fades into the page background.
     */
    override val heroGradient: Brush      = Brush.linearGradient(
        colors = listOf(
            Color(0xFF2E1065),
            Color(0xFF1E1B4B),
            Color(0xFF0F172A),
            Color(0xFF020308),
        ),
    )

    override val playlistGradient: Brush  = Brush.linearGradient(
        colors = listOf(
            Color(0xFF064E3B),
            Color(0xFF065F46),
            Color(0xFF0F172A),
            Color(0xFF020308),
        ),
    )

    /**
     * Both stops are mostly transparent, so this brush layers over content instead of hiding it.
     */
    override val glassCardGradient: Brush = Brush.linearGradient(
        colors = listOf(
            Color(0x331E293B),
            Color(0x1F0F172A),
        ),
    )
}
