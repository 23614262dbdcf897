/*
 * Draws a circular avatar from a string source and picks one of three ways to render it. One
 * reserved key plays a looping bundled Lottie animation. Any string containing ".svg" is wrapped
 * in generated HTML and shown in a WebView. Everything else goes to Coil's AsyncImage with crop
 * scaling. Before reaching Coil, android.resource URIs pass through resolveResourceId, and the raw
 * string is kept when that returns null.
 */
package com.valdaria.app.ui.components

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valdaria.app.R
import com.valdaria.app.util.LOCAL_AVATAR_RES_IDS
import kotlin.text.trimIndent

@Composable
fun UniversalAvatar(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    // Exact match on the reserved key is checked before the ".svg" test, so this key always gets
    // the animation.
    if (url == "fox_simurg_exclusive") {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.happyfox))
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = modifier
                .clip(CircleShape)
                .background(Color(0xFFFFF4E5))
        )
    } else if (url != null && url.contains(".svg")) {
        // The Box carries the caller's modifier and the circle clip, and matchParentSize below
        // makes the WebView take exactly the Box's size.
        Box(
            modifier = modifier
                .clip(CircleShape)
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // The factory only sets up the WebView. The update block builds and loads the HTML, so
            // a changed url reloads the page in the existing view.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        setBackgroundColor(android.graphics.Color.TRANSPARENT)
                        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        // With wide viewport and overview mode, the page is scaled to the view's
                        // width, so the image's 100% width and height map onto the avatar bounds.
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        isVerticalScrollBarEnabled = false
                        isHorizontalScrollBarEnabled = false
                    }
                },
                update = { webView ->
                    // Escape the URL so it cannot break out of the src attribute
                    val safeUrl = url
                        .replace("&", "&amp;")
                        .replace("\"", "&quot;")
                        .replace("<", "&lt;")
                        .replace(">", "&gt;")
                    val html = """
                        <html>
                        <body style='margin:0;padding:0;'>
                            <img src="$safeUrl" style="width: 100%; height: 100%; object-fit: cover;" />
                        </body>
                        </html>
                    """.trimIndent()
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                },
                modifier = Modifier.matchParentSize()
            )
        }
    } else {
        val context = LocalContext.current
        // Resolve android.resource:// URIs to resource ids for Coil
        val imageModel = if (url != null && url.startsWith("android.resource://")) {
            // A null from the resolver leaves Coil with the original URI string.
            resolveResourceId(context, url) ?: url
        } else url
        
        AsyncImage(
            model = imageModel,
            contentDescription = contentDescription,
            modifier = modifier.clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

private fun resolveResourceId(context: android.content.Context, url: String): Int? {
    return try {
        val uri = Uri.parse(url)
        if (uri.scheme == "android.resource") {
            val authority = uri.authority ?: return null
            val segments = uri.pathSegments
            when (segments.size) {
                1 -> segments[0].toIntOrNull()
                2 -> {
                    val type = segments[0]
                    val name = segments[1]
                    // The local table wins over a lookup; getIdentifier returns 0 for an unknown
                    // name, which becomes null.
                    LOCAL_AVATAR_RES_IDS[name] ?: context.resources.getIdentifier(name, type, authority).takeIf { it != 0 }
                }
                else -> null
            }
        } else null
    } catch (e: Throwable) {
        // Any failure while parsing or looking up gives null, so the caller falls back to the raw
        // string.
        null
    }
}
