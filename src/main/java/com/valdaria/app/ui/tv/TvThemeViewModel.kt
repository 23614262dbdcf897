/*
 * Keeps the TV light/dark theme aligned between the shared TvThemeState and saved settings: init
 * copies the stored value in, and toggleTheme flips it and writes both.
 */
package com.valdaria.app.ui.tv

import androidx.lifecycle.ViewModel
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.ui.tv.components.TvThemeState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class TvThemeViewModel @Inject constructor(
    private val settingsPreferences: SettingsPreferences
) : ViewModel() {
    
    val isLightTheme: StateFlow<Boolean> = settingsPreferences.isLightTheme
    
    init {
        TvThemeState.setLight(settingsPreferences.isLightTheme.value)
    }
    
    fun toggleTheme() {
        // The current value comes from TvThemeState rather than isLightTheme, so the flip starts
        // from whatever setLight last stored.
        val newTheme = !TvThemeState.isLight()
        TvThemeState.setLight(newTheme)
        settingsPreferences.setIsLightTheme(newTheme)
    }
}
