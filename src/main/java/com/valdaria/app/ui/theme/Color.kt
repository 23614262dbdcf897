package com.valdaria.app.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The app's dark palette. Callers use both spellings; the capitalised members repeat the others. */
object ValdaRiaColors {
    val primary = Color(0xFFFF7A45)
    val onPrimary = Color.White
    val background = Color(0xFF020308)
    val onBackground = Color.White
    val surface = Color(0xFF0F172A)
    val onSurface = Color.White
    val surfaceVariant = Color(0xFF1E293B)
    val onSurfaceVariant = Color(0xFF94A3B8)
    val border = Color(0x2493C5FD)
    val error = Color(0xFFEF4444)
    val success = Color(0xFF10B981)
    val warning = Color(0xFFFBBF24)

    // Both spellings give the same JVM getter name, so these get their own.
    @get:JvmName("getPrimaryColor") val Primary get() = primary
    @get:JvmName("getOnPrimaryColor") val OnPrimary get() = onPrimary
    @get:JvmName("getOnBackgroundColor") val OnBackground get() = onBackground
    @get:JvmName("getSurfaceColor") val Surface get() = surface
    @get:JvmName("getSurfaceVariantColor") val SurfaceVariant get() = surfaceVariant
    @get:JvmName("getOnSurfaceVariantColor") val OnSurfaceVariant get() = onSurfaceVariant
}

val TextPrimary = Color.White
val TextSecondary = Color(0xFF94A3B8)
val Error = Color(0xFFEF4444)

/** The coral-to-pink brand gradient. */
val GradPrimary: Brush = Brush.linearGradient(listOf(Color(0xFFFF7A45), Color(0xFFFF3D68)))

// Glass look: translucent panels on the dark background.
val glassBg1 = Color(0xFF0F172A)
val glassBg2 = Color(0x331E293B)
val glassBorder = Color(0x14FFFFFF)
val glassCoral = Color(0xFFFF7A45)
val glassDanger = Color(0xFFF43F5E)
val glassTeal = Color(0xFF14B8A6)
val glassAmber = Color(0xFFFBBF24)
val glassText0 = Color.White
val glassText1 = Color(0xFF94A3B8)
val glassText2 = Color(0xFF64748B)
val glassText3 = Color(0xFF777777)
