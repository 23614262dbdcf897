/*
 * Shows a splash screen that plays a Lottie animation from a raw resource, with a two-color title
 * and a tagline under it, and calls onSplashFinished at most once. Two effects race to end the
 * splash: one fires 300 ms after the animation nears its end, the other after a fixed timeout.
 * They share the hasFinished flag, so whichever sets it first is the only one to run the callback.
 */
package com.valdaria.app.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valdaria.app.R
import com.valdaria.app.ui.theme.ValdaRiaColors

@Composable
fun SplashScreen(onSplashFinished: () -> Unit) {
    // composition stays null until the raw resource has loaded; until then the animation is not
    // drawn.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.primestoresplash))
    // With the library's default of one iteration, progress climbs from 0 to 1 once and then stays
    // at 1, so the end check below turns true a single time.
    val progress by animateLottieCompositionAsState(composition)
    // Read and written by both effects, and it guards the callback.
    var hasFinished by remember { mutableStateOf(false) }

    // Keyed on reaching the end rather than on progress itself: the last frames still change
    // progress, and restarting the effect then would cancel the pending call below.
    LaunchedEffect(progress >= 0.99f) {
        if (progress >= 0.99f && !hasFinished) {
            // Set before the delay, so if the timeout wakes during the 300 ms wait, it sees the
            // flag and skips.
            hasFinished = true
            kotlinx.coroutines.delay(300) 
            onSplashFinished()
        }
    }

    // Fallback in case the animation never reaches its end
    LaunchedEffect(Unit) {
        // Covers a composition that never loads: progress then stays at 0, so the first effect's
        // check never passes.
        kotlinx.coroutines.delay(3500)
        if (!hasFinished) {
            hasFinished = true
            onSplashFinished()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ValdaRiaColors.background),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (composition != null) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.size(260.dp)
                )
            } else {
                // Holds the same 260 dp square while loading, so the text below does not move when
                // the animation appears.
                Spacer(modifier = Modifier.size(260.dp))
            }

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = ValdaRiaColors.primary, fontWeight = FontWeight.ExtraBold)) {
                        append("PRIME ")
                    }
                    withStyle(style = SpanStyle(color = Color.White, fontWeight = FontWeight.ExtraBold)) {
                        append("STORE")
                    }
                },
                fontSize = 38.sp,
                letterSpacing = 4.sp
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "AKLINIZDAN GEÇENLERİN BİR FAZLASI..",
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp
            )
        }
    }
}
