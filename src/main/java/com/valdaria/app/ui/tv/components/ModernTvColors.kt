package com.valdaria.app.ui.tv.components

/**
 * Picked on every call, so the scheme follows the current TvThemeState.
 */
fun getModernTvColors(): TvColorScheme =
    if (com.valdaria.app.ui.tv.components.TvThemeState.isLight()) LightTvColors else DarkTvColors

// Both spellings are read by the TV screens; each getter needs its own JVM name beside getModernTvColors().
@get:JvmName("modernTvColors")
val modernTvColors: TvColorScheme get() = getModernTvColors()

@get:JvmName("ModernTvColors")
val ModernTvColors: TvColorScheme get() = getModernTvColors()
