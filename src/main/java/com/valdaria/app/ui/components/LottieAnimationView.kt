package com.valdaria.app.ui.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieConstants

/**
 * Convenience wrapper around [PrimeLottie] that loops forever by default,
 * or plays once when [repeat] is false.
 */
@Composable
fun LottieAnimationView(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier,
    repeat: Boolean = true,
) {
    // repeat = false passes iterations = 1 for a single pass; otherwise IterateForever, which
    // matches PrimeLottie's own default.
    PrimeLottie(
        rawRes = rawRes,
        modifier = modifier,
        iterations = if (repeat) LottieConstants.IterateForever else 1,
    )
}
