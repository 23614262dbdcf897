package com.valdaria.app.ui.remote.tabs

import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.valdaria.app.ui.remote.StorageInfo

// Shared no-argument callback with a single capture; classId picks the target.
class RemoteControlTabLambda25(val captured: Any?, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // classId 0 expects a HapticFeedback capture; any other value casts it to StorageInfo.
        return when (classId) {
            0 -> hapticClick(captured as HapticFeedback)
            else -> storageInfoAction(captured as StorageInfo)
        }
    }
}
