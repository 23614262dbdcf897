/*
 * Exposes a composition-local calibration callback; when no provider supplies one, its default is
 * a function that does nothing.
 */
package com.valdaria.app

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalCalibrationRequest: ProvidableCompositionLocal<() -> Unit> =
    staticCompositionLocalOf<() -> Unit> { calibrationRequestFactory() }

private fun calibrationRequestAction() = Unit

private fun calibrationRequestFactory(): () -> Unit = ::calibrationRequestAction
