package com.valdaria.app.ui.remote

import com.tananaev.adblib.AdbStream

/**
 * Blocks until the stream closes or a read throws; everything read is discarded.
 */
fun drainInteractiveShell(stream: AdbStream) {
        try {
            while (!stream.isClosed) {
                stream.read()
            }
        } catch (_: Exception) {
            // Any read error ends the drain loop
        }
    }
