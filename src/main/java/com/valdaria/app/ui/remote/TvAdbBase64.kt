/*
 * Adapts Android's Base64 to the ADB library's encoder, using NO_WRAP so the output has no line
 * breaks.
 */
package com.valdaria.app.ui.remote

import com.tananaev.adblib.AdbBase64

class TvAdbBase64 : AdbBase64 {
    override fun encodeToString(data: ByteArray): String {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)
    }
}
