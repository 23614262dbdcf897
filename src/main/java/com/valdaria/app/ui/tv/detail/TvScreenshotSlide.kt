/*
 * Draws one screenshot as a full-size, cropped image with rounded corners and lays at most one
 * overlay on top. When isBlurred is true, the image is blurred and a dimmed layer shows a lock,
 * whatever the focus. Otherwise, focus alone adds a darker layer with a zoom hint chip. With both
 * flags false, only the image shows. The BoxScope receiver means it can only be called inside a
 * Box.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.valdaria.app.ui.tv.components.modernTvColors

// Screenshot tile: blurred with a lock when locked, otherwise shows a zoom hint while focused.
@Composable
internal fun BoxScope.TvScreenshotSlide(
    url: String,
    index: Int,
    isBlurred: Boolean,
    isFocused: Boolean
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Clip comes before background, so the surface colour seen behind the image, or before it
        // loads, gets the same 12 dp corners; blur is added only when locked.
        AsyncImage(
            model = url,
            contentDescription = "Screenshot $index",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .background(modernTvColors.bgSurfaceElevated)
                .then(
                    if (isBlurred) Modifier.blur(24.dp) else Modifier
                ),
            contentScale = ContentScale.Crop
        )

        // Locked wins: the focus overlay sits in the else branch, so a blurred slide never shows
        // the zoom hint even when focused.
        if (isBlurred) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                // A centred 48 dp white lock over a 30% black layer marks the image as locked.
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = "Kilitli",
                    modifier = Modifier.size(48.dp),
                    tint = Color.White
                )
            }
        } else if (isFocused) {
            // Focused and unlocked: a stronger 40% black layer than the locked one, so the hint
            // chip stands out.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f)),
                contentAlignment = Alignment.Center
            ) {
                // Clip before background gives the primary fill rounded corners, and padding after
                // them keeps the icon and label inside the fill.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(modernTvColors.primary)
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No description here because the label next to it already names the action.
                    Icon(
                        imageVector = Icons.Default.ZoomIn,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "Büyüt (OK)",
                        color = Color.White,
                        fontSize = 11.5.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
