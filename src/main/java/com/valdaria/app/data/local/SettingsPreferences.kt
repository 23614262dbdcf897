/*
 * Stores display and TV-layout preferences in a private SharedPreferences file and mirrors each
 * one in a StateFlow that is seeded from the stored value when the singleton is built. Each setter
 * writes its key with apply() and then sets the matching flow, so collectors see the new value at
 * once while the disk write finishes in the background. Callers read only through the flows,
 * because the preferences object stays private.
 */
package com.valdaria.app.data.local

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Persists UI and app-level preferences via SharedPreferences.
 * Provides a StateFlow so Compose UI can react to changes without requiring
 * suspending reads (reads are non-blocking because SharedPreferences caches).
 */
@Singleton
class SettingsPreferences @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * These key strings name the values already saved on the device, so renaming one makes the
     * next launch fall back to that key's default.
     */
    companion object {
        private const val PREFS_NAME = "prime_store_settings"
        private const val KEY_DISABLE_ANIMATIONS = "disable_animations"
        private const val KEY_UI_MODE = "ui_mode"
        private const val KEY_IS_LIGHT_THEME = "is_light_theme"

        private const val KEY_TV_UI_SCALE = "tv_ui_scale"
        private const val KEY_TV_CALIBRATION_DONE = "tv_calibration_done"

        /**
         * This class never reads these public constants; their width-to-height ratio is 1152 / 648
         * = 16:9.
         */
        const val DEFAULT_TV_TARGET_WIDTH = 1152f
        const val DEFAULT_TV_TARGET_HEIGHT = 648f
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val _disableAnimations = MutableStateFlow(
        prefs.getBoolean(KEY_DISABLE_ANIMATIONS, false)
    )
    val disableAnimations: StateFlow<Boolean> = _disableAnimations.asStateFlow()

    /**
     * With a null default, getString returns null when no mode has been saved.
     */
    private val _savedUiMode = MutableStateFlow(
        prefs.getString(KEY_UI_MODE, null)
    )
    /** The user's manually selected UI mode, or null if not yet configured. */
    val savedUiMode: StateFlow<String?> = _savedUiMode.asStateFlow()

    private val _isLightTheme = MutableStateFlow(
        prefs.getBoolean(KEY_IS_LIGHT_THEME, false)
    )
    val isLightTheme: StateFlow<Boolean> = _isLightTheme.asStateFlow()

    /**
     * The scale starts at 100 until setTvUiScale stores a value, and the setter keeps whatever Int
     * it is given.
     */
    private val _tvUiScale = MutableStateFlow(prefs.getInt(KEY_TV_UI_SCALE, 100))
    val tvUiScale: StateFlow<Int> = _tvUiScale.asStateFlow()

    private val _tvCalibrationDone = MutableStateFlow(prefs.getBoolean(KEY_TV_CALIBRATION_DONE, false))
    val tvCalibrationDone: StateFlow<Boolean> = _tvCalibrationDone.asStateFlow()

    fun setDisableAnimations(disabled: Boolean) {
        prefs.edit().putBoolean(KEY_DISABLE_ANIMATIONS, disabled).apply()
        _disableAnimations.value = disabled
    }

    fun setIsLightTheme(isLight: Boolean) {
        prefs.edit().putBoolean(KEY_IS_LIGHT_THEME, isLight).apply()
        _isLightTheme.value = isLight
    }

    fun setTvCalibrationDone(done: Boolean) {
        prefs.edit().putBoolean(KEY_TV_CALIBRATION_DONE, done).apply()
        _tvCalibrationDone.value = done
    }

    fun setTvUiScale(scale: Int) {
        prefs.edit().putInt(KEY_TV_UI_SCALE, scale).apply()
        _tvUiScale.value = scale
    }

    /**
     * Passing null makes putString drop the key, so the next launch also reads null.
     */
    fun setUiMode(mode: String?) {
        prefs.edit().putString(KEY_UI_MODE, mode).apply()
        _savedUiMode.value = mode
    }
}
