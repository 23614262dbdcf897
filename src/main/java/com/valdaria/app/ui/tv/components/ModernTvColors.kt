package com.valdaria.app.ui.tv.components

/**
 * Picked on every call, so the scheme follows the current TvThemeState.
 */
fun getModernTvColors(): TvColorScheme =
    if (com.valdaria.app.ui.tv.components.TvThemeState.isLight()) LightTvColors else DarkTvColors
