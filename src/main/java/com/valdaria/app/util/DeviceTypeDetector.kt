/*
 * Classifies the device as TV, tablet or phone: a television UI mode wins first, and otherwise a
 * smallest width of 600 dp or more means TABLET, so 599 dp gives MOBILE.
 */
package com.valdaria.app.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object DeviceTypeDetector {
    fun detect(context: Context): DeviceType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return DeviceType.TV
        }

        val smallestWidthDp = context.resources.configuration.smallestScreenWidthDp
        return if (smallestWidthDp >= 600) {
            DeviceType.TABLET
        } else {
            DeviceType.MOBILE
        }
    }
}
