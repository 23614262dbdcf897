package com.valdaria.app.ui.tv.components

import androidx.compose.runtime.mutableStateOf

/** The TV light/dark choice, one snapshot state so that screens reading the colours recompose. */
object TvThemeState {
    private val light = mutableStateOf(false)

    fun isLight(): Boolean = light.value

    fun setLight(value: Boolean) {
        light.value = value
    }
}
