/*
 * Compose disposal hook that, when the effect leaves composition, stops speech recognition through
 * stopListeningSafe using the shared recognizer reference and listening flag.
 */
package com.valdaria.app.ui.tv.components

import android.speech.SpeechRecognizer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

private class TvTopNavigationBarDisposable(
    private val recognizerRef: MutableState<SpeechRecognizer?>,
    private val listening: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose(): Unit {
        stopListeningSafe(recognizerRef, listening)
      }
}
