/*
 * Forwards push progress text to the optional callback; a null callback ignores it.
 */
package com.valdaria.app.ui.remote

suspend fun pushProgress(onProgress: (suspend (String) -> Unit)?, message: String) {
        onProgress?.invoke(message)
    }
