/*
 * Shows a logo in one of three ways. M3U-family listings with no URL get a bundled default picked
 * from the playlist name. A "lottie" type or a ".json" URL plays a Lottie animation. Anything else
 * loads as an image through Coil. HoverableAnimatedLogo wraps AnimatedLogo, tracks press state
 * from a gesture handler and turns on the animate flag after a long hold, so a Lottie logo plays
 * only while it is held.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.util.PlaylistLogoResolver
import kotlinx.coroutines.delay

@Composable
fun AnimatedLogo(
    url: String,
    type: String? = "image",
    playlistName: String? = null,
    listingType: ListingType? = null,
    modifier: Modifier = Modifier,
    animate: Boolean = false
) {
    // M3U, M3U8 and M3U_PLUS are treated alike, and a null listingType counts as non-M3U.
    val isM3u = listingType == ListingType.M3U || 
                listingType == ListingType.M3U8 || 
                listingType == ListingType.M3U_PLUS
    
    // Shown when no logo URL is given for a non-M3U listing
    val globalFallback = com.valdaria.app.R.drawable.primestorelogo

    // This check runs before the Lottie test, so an M3U listing with an empty URL shows the
    // default logo even when type is "lottie".
    if (isM3u && url.isEmpty()) {
        val defaultLogo = PlaylistLogoResolver.getDefaultLogo(playlistName)
        
        // SVG resources need Coil's SvgDecoder, so they go through an explicit ImageRequest, while
        // other resources are passed as the plain resource id.
        val model: Any? = if (defaultLogo.isSvg) {
            ImageRequest.Builder(LocalContext.current)
                .data(defaultLogo.resId)
                .decoderFactory(SvgDecoder.Factory())
                .build()
        } else {
            defaultLogo.resId
        }

        AsyncImage(
            model = model,
            contentDescription = "Logo",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    } else if (type == "lottie" || url.endsWith(".json")) {
        // The composition stays null until the JSON has loaded from the URL.
        val composition by rememberLottieComposition(LottieCompositionSpec.Url(url))
        if (animate) {
            LottieAnimation(
                composition = composition,
                modifier = modifier,
                iterations = LottieConstants.IterateForever
            )
        } else {
            // A constant progress of 0 holds the animation on its first frame while animate is
            // false.
            val progress = { 0f }
            LottieAnimation(
                composition = composition,
                progress = progress,
                modifier = modifier
            )
        }
    } else {
        // An empty URL falls back to the bundled drawable, so url "" with type "image" shows
        // globalFallback.
        AsyncImage(
            model = url.ifEmpty { globalFallback },
            contentDescription = "Logo",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun HoverableAnimatedLogo(
    url: String,
    type: String? = "image",
    playlistName: String? = null,
    listingType: ListingType? = null,
    modifier: Modifier = Modifier
) {
    // This is true from the moment of touch until release or cancel.
    var isPressed by remember { mutableStateOf(false) }
    
    var animate by remember { mutableStateOf(false) }

    // Start the animation only after the logo has been held for three seconds
    LaunchedEffect(isPressed) {
        // A key change restarts the effect and cancels a pending delay, so a press released after
        // 2 seconds never sets animate.
        if (!isPressed) {
            animate = false
        } else {
            delay(3000L)
            animate = true
        }
    }

    AnimatedLogo(
        url = url,
        type = type,
        playlistName = playlistName,
        listingType = listingType,
        modifier = modifier
            .pointerInput(Unit) {
                // tryAwaitRelease returns on both release and cancel, so isPressed is reset in
                // either case.
                detectTapGestures(
                    onPress = {
                        isPressed = true
                        tryAwaitRelease()
                        isPressed = false
                    }
                )
            },
        animate = animate
    )
}
