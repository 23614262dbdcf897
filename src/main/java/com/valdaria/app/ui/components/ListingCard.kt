/*
 * Renders one catalog listing as a clickable card: a logo with an optional lock overlay, the
 * title, the category and, for app packages, a version line and a security badge. The size flags
 * choose between three sets of image size, spacing and font size. Local focus state controls a
 * gradient border. The listing's type and its logo URL decide whether the logo comes from
 * AnimatedLogo or from AsyncImage. The badge status is read first from the first variant and then
 * from the listing itself.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.valdaria.app.R
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.theme.TextPrimary
import com.valdaria.app.ui.theme.TextSecondary

@Composable
fun ListingCard(
    listing: Listing,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLarge: Boolean = false,
    isCompact: Boolean = false, // Denser layout for tightly packed grids
) {
    // Remembered across recompositions and written only by onFocusChanged below. While it is false
    // the border has zero width, so the gradient shows only on the focused card.
    var isFocused by remember { mutableStateOf(false) }

    // These two colors are used only as the ends of the horizontal gradient on the focus border.
    val dropdownPrimary = Color(0xFFC084FC)
    val dropdownSecondary = Color(0xFFF472B6)

    // isLarge is checked first, so a card with both flags set uses 80.dp. Compact alone gives
    // 56.dp, and neither flag gives 64.dp.
    val imageSize = if (isLarge) 80.dp else if (isCompact) 56.dp else 64.dp

    // onFocusChanged comes before border in the chain, so the border reads the focus state of this
    // same card. clickable is last, so taps anywhere on the card's content call onClick.
    ValdaRiaCard(
        modifier = modifier
            .onFocusChanged { isFocused = it.isFocused }
            .border(
                width = if (isFocused) 3.dp else 0.dp,
                brush = androidx.compose.ui.graphics.Brush.horizontalGradient(
                    colors = listOf(dropdownPrimary, dropdownSecondary)
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable { onClick() }
    ) {
        Column(
            modifier = Modifier
                .padding(if (isCompact) 8.dp else 12.dp), // Internal padding reduced for compact mode
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Item Image / Logo with Lock Overlay
            Box(contentAlignment = Alignment.TopStart) {
                // The AnimatedLogo path runs only for the three playlist types when logoUrl is
                // empty, so it always gets an empty url. It is told not to animate. A playlist
                // with a logo URL takes the AsyncImage path instead.
                if ((listing.type == com.valdaria.app.data.model.ListingType.M3U ||
                    listing.type == com.valdaria.app.data.model.ListingType.M3U8 ||
                    listing.type == com.valdaria.app.data.model.ListingType.M3U_PLUS) &&
                    listing.logoUrl.isEmpty()
                ) {
                    // logoType tells an image from a Lottie logo; the subtype picks the playlist's
                    // default logo.
                    AnimatedLogo(
                        url = listing.logoUrl,
                        type = listing.logoType,
                        playlistName = listing.playlistSubType,
                        listingType = listing.type,
                        modifier = Modifier
                            .size(imageSize)
                            .clip(RoundedCornerShape(12.dp)),
                        animate = false
                    )
                } else {
                    // An empty logoUrl falls back to the bundled drawable. In this branch that
                    // happens only for listings that are not playlists.
                    AsyncImage(
                        model = listing.logoUrl.ifEmpty { R.drawable.primestorelogo },
                        contentDescription = listing.title,
                        modifier = Modifier
                            .size(imageSize)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                
                // Lock overlay over the image when the listing requires activation
                if (listing.activationType != "none") {
                    // The overlay has the same size and the same 12.dp clip as the image. The Box
                    // stacks it at TopStart, so it covers the logo exactly. Any activationType
                    // other than the exact string "none" shows the lock.
                    Box(
                        modifier = Modifier
                            .size(imageSize)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.Black.copy(alpha = 0.5f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon shrinks from 24.dp to 20.dp in compact mode so it still fits
                        // the 56.dp image.
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = "Locked",
                            tint = Color.White,
                            modifier = Modifier.size(if (isCompact) 20.dp else 24.dp)
                        )
                    }
                }
            }
            
            // The gap between image and title is halved in compact mode, from 12.dp to 6.dp.
            Spacer(modifier = Modifier.height(if (isCompact) 6.dp else 12.dp))
            
            // Title
            Text(
                text = listing.title,
                color = TextPrimary,
                fontSize = if (isLarge) 16.sp else if (isCompact) 13.sp else 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                lineHeight = if (isCompact) 14.sp else 20.sp,
                modifier = Modifier.fillMaxWidth()
            )
            
            // In compact mode the gap under the title drops to 1.dp, which fits the tighter 14.sp
            // line height.
            Spacer(modifier = Modifier.height(if (isCompact) 1.dp else 4.dp))
            
            // Category
            Text(
                text = listing.categoryName,
                color = TextSecondary,
                fontSize = if (isCompact) 11.sp else 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                lineHeight = if (isCompact) 12.sp else 16.sp
            )

            // Version display for APK/APKS/BUNDLE
            if (listing.type == com.valdaria.app.data.model.ListingType.APK ||
                listing.type == com.valdaria.app.data.model.ListingType.APKS ||
                listing.type == com.valdaria.app.data.model.ListingType.BUNDLE
            ) {
                // Copying the value into a local lets the null check below smart-cast it for the
                // string template.
                val version = listing.version
                // A null or empty version skips the spacer and the text together, so no empty gap
                // is left behind.
                if (!version.isNullOrEmpty()) {
                    // This is the gap above the version line: 1.dp in compact mode and 2.dp
                    // otherwise.
                    Spacer(modifier = Modifier.height(if (isCompact) 1.dp else 2.dp))
                    // maxLines is 1 but no overflow is set, so a long version string is clipped
                    // with no ellipsis.
                    Text(
                        text = "Versiyon: $version",
                        color = TextSecondary.copy(alpha = 0.8f),
                        fontSize = if (isCompact) 10.sp else 11.sp,
                        lineHeight = if (isCompact) 11.sp else 14.sp,
                        maxLines = 1
                    )
                }
            }
            
            // The weighted spacer takes up any extra height in the Column. This pushes the badge
            // to the bottom when the card is taller than its content.
            Spacer(modifier = Modifier.weight(1f))

            // APK Scan Results rozeti — kartın altı (Weight 1f sonrası)
            if (listing.type == com.valdaria.app.data.model.ListingType.APK ||
                listing.type == com.valdaria.app.data.model.ListingType.APKS ||
                listing.type == com.valdaria.app.data.model.ListingType.BUNDLE
            ) {
                // With no variants this is null, and the status then comes from the listing.
                val firstVariant = listing.variants.firstOrNull()
                // The first variant's status wins when it is non-null. For example, a variant
                // status of "malicious" overrides a listing status of "clean".
                val vtStatus = firstVariant?.virusTotalStatus ?: listing.virusTotalStatus
                // Matching is exact and case-sensitive. Either "clean" or "Temiz" gives CLEAN. Any
                // other value, including null or "Clean", gives UNSCANNED.
                val securityStatus = when (vtStatus) {
                    "clean", "Temiz" -> SecurityStatus.CLEAN
                    "malicious" -> SecurityStatus.MALICIOUS
                    else -> SecurityStatus.UNSCANNED
                }
                // The badge is shown for every app-package listing, even an unscanned one. Only
                // compact mode adds 2.dp of top padding.
                SecurityBadge(
                    status = securityStatus,
                    modifier = if (isCompact) Modifier.padding(top = 2.dp) else Modifier
                )
            }
        }
    }
}
