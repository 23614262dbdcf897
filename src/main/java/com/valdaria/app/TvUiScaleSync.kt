/*
 * Copies the current TV UI scale value into the live scale state through MainActivity's helpers
 * each time run is called.
 */
package com.valdaria.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class TvUiScaleSync(
    private val currentTvUiScale: State<Int>,
    private val liveTvUiScale: MutableState<Int>
) {
    suspend fun run() {
        MainActivity.setLiveTvUiScale(
            state = liveTvUiScale,
            value = MainActivity.currentTvUiScaleValue(currentTvUiScale)
        )
    }
}
