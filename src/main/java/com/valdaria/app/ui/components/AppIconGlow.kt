/*
 * Holds four shared two-color linear gradient brushes, each going from a lighter to a darker tone.
 * Because no offsets are given, each brush runs from the top-left to the bottom-right of the area
 * it fills.
 */
package com.valdaria.app.ui.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object AppIconGlow {
    val Red = Brush.linearGradient(
        colors = listOf(Color(0xFFFF5F5F), Color(0xFFC81B3F))
    )

    val Blue = Brush.linearGradient(
        colors = listOf(Color(0xFF5FD1FF), Color(0xFF1E6FD6))
    )

    val Amber = Brush.linearGradient(
        colors = listOf(Color(0xFFFFB84D), Color(0xFFE8631A))
    )

    val Dark = Brush.linearGradient(
        colors = listOf(Color(0xFF3A3A44), Color(0xFF111116))
    )
}
