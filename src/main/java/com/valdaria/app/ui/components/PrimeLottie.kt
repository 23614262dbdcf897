/*
 * Loads a Lottie animation from a raw resource and draws it, passing the playback settings
 * (playing, restart, iteration count, speed) straight through to LottieAnimation.
 */
package com.valdaria.app.ui.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Thin convenience wrapper around `lottie-compose` that loads a raw .json
 * from `res/raw/` and renders it via [LottieAnimation].
 */
@Composable
fun PrimeLottie(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = true,
    restartOnPlay: Boolean = false,
    iterations: Int = LottieConstants.IterateForever,
    speed: Float = 1.0f,
) {
    // The composition is remembered per spec, so a new rawRes starts a fresh load; the delegated
    // value is null until the JSON has been parsed.
    val spec by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    // A null composition is accepted here, so the first frames can be drawn before loading
    // finishes.
    LottieAnimation(
        composition = spec,
        modifier = modifier,
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        iterations = iterations,
        speed = speed,
    )
}
