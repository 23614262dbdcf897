/*
 * Draws a fixed-size, focusable card for one Listing, along with the text helpers the card uses.
 * TvListingCard first works out all its labels from the Listing: publisher, version, rating, days
 * left, and the VirusTotal text and colour. It then lays out a logo box, a weighted text column
 * and a column of TvInfoChip badges inside ModernFocusableItem. The middle column depends on
 * whether the listing type is one of the three playlist types. Playlists show their protocol and
 * expiry, and every other listing shows its version, scan result and platforms.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlaylistProtocol
import com.valdaria.app.ui.components.AnimatedLogo
import java.util.Locale

/**
 * Draws a 50 dp wide badge whose background, text and border colours are chosen as a triple by
 * tone and theme. In the dark theme, RATING uses accentGold and DOWNLOAD uses accentTeal, while
 * the light theme uses accentOrange and accentPurple. The text is limited to one line and has no
 * ellipsis, so anything wider than the badge is cut off.
 */
@Composable
private fun TvInfoChip(
    text: String,
    tone: CardChipTone,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null
) {
    val isLight = TvThemeState.isLight()
    val (bg, fg, border) = when (tone) {
        CardChipTone.TYPE -> if (isLight) {
            Triple(modernTvColors.primary.copy(alpha = 0.14f), modernTvColors.primary, modernTvColors.primary.copy(alpha = 0.45f))
        } else {
            Triple(modernTvColors.primary.copy(alpha = 0.20f), modernTvColors.primary, modernTvColors.primary.copy(alpha = 0.55f))
        }

        CardChipTone.RATING -> if (isLight) {
            Triple(modernTvColors.accentOrange.copy(alpha = 0.16f), modernTvColors.accentOrange, modernTvColors.accentOrange.copy(alpha = 0.50f))
        } else {
            Triple(modernTvColors.accentGold.copy(alpha = 0.18f), modernTvColors.accentGold, modernTvColors.accentGold.copy(alpha = 0.55f))
        }

        CardChipTone.DOWNLOAD -> if (isLight) {
            Triple(modernTvColors.accentPurple.copy(alpha = 0.16f), modernTvColors.accentPurple, modernTvColors.accentPurple.copy(alpha = 0.50f))
        } else {
            Triple(modernTvColors.accentTeal.copy(alpha = 0.18f), modernTvColors.accentTeal, modernTvColors.accentTeal.copy(alpha = 0.55f))
        }
    }
    Box(
        modifier = modifier
            .width(50.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(bg)
            .border(1.dp, border, RoundedCornerShape(6.dp))
            .padding(horizontal = 4.dp, vertical = 2.5.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 2 dp gap is added only when an icon is present, so a chip with text alone stays
            // centred without extra space.
            icon?.invoke()
            if (icon != null) {
                Spacer(modifier = Modifier.width(2.dp))
            }
            Text(
                text = text,
                fontSize = 10.sp,
                fontWeight = FontWeight.ExtraBold,
                color = fg,
                maxLines = 1,
                softWrap = false
            )
        }
    }
}

@Composable
fun TvListingCard(
    listing: Listing,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onFocused: (Listing) -> Unit = {}
) {
    // This flag controls the focus border colour, the whole middle column and the type chip. M3U,
    // M3U8 and M3U_PLUS all count as playlists.
    val isM3U = listing.type == ListingType.M3U ||
            listing.type == ListingType.M3U8 ||
            listing.type == ListingType.M3U_PLUS
    val isPaid = listing.activationType != "none"

    val modeLabel = if (listing.publisherMode == "developer") "Geliştirici" else "Paylaşımcı"
    // Anonymous listings hide both the publisher mode and the owner name. Otherwise the result
    // reads like "Geliştirici: name".
    val publisherLabel = if (listing.isAnonymous) "Anonim" else "$modeLabel: ${listing.ownerName}"
    val displayVersion = normalizeVersion(listing.version)
    // The averageRating is used when it is positive, and rating is the fallback. For example,
    // averageRating 0 with rating 4.5 shows 4.5. When both are 0, the rating chip is not drawn at
    // all.
    val displayRating = if (listing.averageRating > 0f) listing.averageRating else listing.rating

    // Whole days, rounded up, so any time left gives at least 1 and only a past expiry shows
    // "Süresi Doldu". Null means no expiry (an unlimited playlist).
    val daysRemaining = calculateDaysRemaining(listing.expirationDate)

    val vtScore = listing.virusTotalScore
    val vtStatus = listing.virusTotalStatus
    
    // A non-empty score that does not start with "0/" counts as malicious even when the status says
    // clean. For example, status "clean" with score "3/70" sets both flags, and because the
    // malicious branches come first, the card shows "⚠️ 3/70 Zararlı".
    val isMalicious = vtStatus == "malicious" || (!vtScore.isNullOrEmpty() && !vtScore.startsWith("0/"))
    // A null or empty score with any status other than "clean" or "malicious" leaves both flags
    // false, which leads to the "VT: Bilinmiyor" label.
    val isClean = vtStatus == "clean" || (vtScore != null && vtScore.startsWith("0/"))
    
    // Compact label
    val vtLabel = when {
        isMalicious && !vtScore.isNullOrEmpty() -> "⚠️ $vtScore Zararlı"
        isMalicious -> "⚠️ Zararlı"
        isClean && !vtScore.isNullOrEmpty() -> "🛡️ $vtScore Temiz"
        isClean -> "🛡️ Temiz"
        !vtScore.isNullOrEmpty() -> "🛡️ $vtScore"
        vtStatus == "clean" -> "🛡️ Güvenli"
        else -> "VT: Bilinmiyor"
    }
    
    val vtColor = when {
        isMalicious -> Color(0xFFEF4444)
        isClean -> modernTvColors.accentTeal
        vtScore != null && vtScore.startsWith("0/") -> modernTvColors.accentTeal
        else -> modernTvColors.textMuted
    }

    // The card has a fixed size of 318 by 134 dp, so the text below has to fit on single lines.
    // That is why every Text is limited to one line.
    ModernFocusableItem(
        modifier = modifier
            .width(318.dp)
            .height(134.dp),
        onClick = onClick,
        shape = RoundedCornerShape(18.dp),
        focusedBorderColor = if (isM3U) modernTvColors.accentTeal else modernTvColors.borderFocus,
        focusedBackgroundColor = modernTvColors.bgCardHover,
        unfocusedBackgroundColor = modernTvColors.bgCard
    ) { focused ->
        LaunchedEffect(focused) {
            // The effect is keyed on focused, so it runs again each time focus changes. onFocused
            // fires only when the card gains focus, not when it loses it.
            if (focused) onFocused(listing)
        }

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Logo
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(modernTvColors.bgSurfaceElevated),
                contentAlignment = Alignment.Center
            ) {
                // The logo animates only while the card has focus. When the playlist subtype is
                // null, an empty name is passed.
                AnimatedLogo(
                    url = listing.logoUrl,
                    type = listing.logoType,
                    playlistName = listing.playlistSubType ?: "",
                    listingType = listing.type,
                    modifier = Modifier.fillMaxSize(),
                    animate = focused
                )
                // Any activationType other than "none" counts as paid, and a lock badge is drawn
                // over the top-end corner of the logo.
                if (isPaid) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(3.dp)
                            .size(18.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color(0xCC000000)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = "Kilitli",
                            modifier = Modifier.size(11.dp),
                            tint = modernTvColors.accentGold
                        )
                    }
                }
            }

            // The middle column takes weight 1f, so it gets whatever width the logo and chip
            // column leave. SpaceBetween spreads its two to four lines over the full height.
            Spacer(modifier = Modifier.width(10.dp))

            // Bilgiler
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = listing.title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = modernTvColors.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )

                Text(
                    text = publisherLabel,
                    fontSize = 11.sp,
                    color = modernTvColors.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )

                if (isM3U) {
                    // The line combines the protocol label with the unlimited label, the days left
                    // or the expired text. Only the expired text is red.
                    Text(
                        text = "${formatPlaylistProtocol(listing)} • ${if (daysRemaining == null) "⚡ Sınırsız" else if (daysRemaining > 0) "⏳ $daysRemaining Gün Kaldı" else "Süresi Doldu"}",
                        fontSize = 10.5.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (daysRemaining == null || daysRemaining > 0) modernTvColors.accentTeal else modernTvColors.accentRed,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )
                } else {
                    // For non-playlist listings, the version is left out when normalizeVersion
                    // returns null. The scan label is always shown.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (displayVersion != null) {
                            Text(
                                text = displayVersion,
                                fontSize = 10.sp,
                                color = modernTvColors.textSecondary,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false
                            )
                        }
                        Text(
                            text = vtLabel,
                            fontSize = 10.sp,
                            color = vtColor,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                    }
                    // Platforms are collected from the variants with duplicates removed. A listing
                    // with no variants is treated as mobile only, so this line is never blank.
                    val platforms = if (listing.variants.isNotEmpty()) {
                        listing.variants.map { it.platform }.distinct()
                    } else {
                        listOf(PlatformType.MOBILE)
                    }
                    Text(
                        text = formatPlatformSummary(platforms),
                        fontSize = 10.sp,
                        color = modernTvColors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )
                }

                // The category line is drawn only when categoryName is not empty. Without it,
                // SpaceBetween spreads the remaining lines further apart.
                if (listing.categoryName.isNotEmpty()) {
                    Text(
                        text = listing.categoryName,
                        fontSize = 10.sp,
                        color = modernTvColors.textMuted,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )
                }
            }

            Spacer(modifier = Modifier.width(6.dp))

            // Sağ: bilgi çipleri
            Column(
                modifier = Modifier.align(Alignment.Top),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.End
            ) {
                // The type chip is always shown. The optional rating and download chips stack
                // under it, aligned to the top of the row.
                TvInfoChip(
                    text = if (!isM3U) "APK" else "M3U",
                    tone = CardChipTone.TYPE
                )
                if (displayRating > 0f) {
                    // Locale.US gives a dot as the decimal separator, for example "4.5". Download
                    // counts, by contrast, use the Turkish comma.
                    TvInfoChip(
                        text = String.format(Locale.US, "%.1f", displayRating),
                        tone = CardChipTone.RATING,
                        icon = { Text("⭐", fontSize = 9.sp) }
                    )
                }
                if (listing.downloadCount > 0) {
                    // The icon tint repeats the foreground colour that TvInfoChip picks for the
                    // DOWNLOAD tone, so the icon matches the chip text in both themes.
                    TvInfoChip(
                        text = formatDownloadCount(listing.downloadCount),
                        tone = CardChipTone.DOWNLOAD,
                        icon = { Icon(Icons.Default.Download, null, Modifier.size(9.dp), tint = if (TvThemeState.isLight()) modernTvColors.accentPurple else modernTvColors.accentTeal) }
                    )
                }
            }
        }
    }
}

/**
 * The tr-TR locale uses a comma as the decimal separator. 1,500 becomes "1,5B" and 2,300,000
 * becomes "2,3M", while counts under 1,000 print as plain integers. Shared by the TV cards and banner.
 */
internal fun formatDownloadCount(count: Int): String {
    // Each value is divided before rounding, so values near a threshold can round up without
    // moving to the next unit. For example, 999,999 / 1000 is 999.999, which prints as "1000,0B".
    // Negative counts fall through to the plain integer branch.
    return when {
        count >= 1_000_000 -> String.format(Locale("tr", "TR"), "%.1fM", count / 1_000_000f)
        count >= 1_000 -> String.format(Locale("tr", "TR"), "%.1fB", count / 1_000f)
        else -> count.toString()
    }
}

/**
 * Labels always come out in the order Mobil, TV, Tablet, whatever the input order, and values
 * other than these three add no label. For example, [TV, MOBILE] gives "📱 Mobil • 📺 TV", while
 * [TV] alone gives "📺 TV Uygulaması".
 */
private fun formatPlatformSummary(platforms: List<PlatformType>): String {
    val labels = mutableListOf<String>()
    if (platforms.contains(PlatformType.MOBILE)) labels.add("📱 Mobil")
    if (platforms.contains(PlatformType.TV)) labels.add("📺 TV")
    if (platforms.contains(PlatformType.TABLET)) labels.add("💻 Tablet")
    
    // The "Uygulaması" suffix is added only when exactly one label matched. When none matched,
    // joining the empty list gives an empty string.
    return if (labels.size == 1) {
        "${labels.first()} Uygulaması"
    } else {
        labels.joinToString(" • ")
    }
}

private fun calculateDaysRemaining(expirationDate: Long?): Int? {
    // A missing (or non-positive) expiration date means no expiry, as in the banner.
    if (expirationDate == null || expirationDate <= 0) return null
    // Values above 10^10 are milliseconds; smaller ones are seconds.
    val diff = (if (expirationDate > 10_000_000_000L) expirationDate else expirationDate * 1000) - System.currentTimeMillis()
    // An expiry at or before the current time returns 0 instead of a negative number. The card
    // shows that 0 as the expired text in red.
    if (diff <= 0) return 0
    // A partial day counts as a whole day. For example, 36 hours (129,600,000 ms) gives 2.
    return ((diff + (1000L * 60 * 60 * 24) - 1) / (1000L * 60 * 60 * 24)).toInt()
}

/**
 * Explicit protocol and subtype are checked before the listing type, and Xtream wins over Stalker.
 * The subtype is compared in lowercase, so "XTREAM" and "Xtream" also match.
 */
internal fun formatPlaylistProtocol(listing: Listing): String {
    val isXtream = listing.playlistProtocol == PlaylistProtocol.XTREAM ||
        listing.playlistSubType?.lowercase() == "xtream"
    if (isXtream) return "Xtream API"

    val isStalker = listing.playlistProtocol == PlaylistProtocol.STALKER_PORTAL ||
        listing.playlistSubType?.lowercase() == "stalker"
    if (isStalker) return "Stalker API"

    // Only M3U8 and M3U_PLUS get their own labels. M3U and every other type fall through to "M3U".
    return when (listing.type) {
        ListingType.M3U8 -> "M3U8"
        ListingType.M3U_PLUS -> "M3U+"
        else -> "M3U"
    }
}

/**
 * The function trims, removes one leading "v", then one leading "V", and trims again before adding
 * "v.". For example, " V 2.0" becomes "v.2.0". Null, blank or a bare "v" returns null, which hides
 * the version text.
 */
private fun normalizeVersion(raw: String?): String? {
    val value = raw?.trim()?.removePrefix("v")?.removePrefix("V")?.trim().orEmpty()
    return if (value.isEmpty()) null else "v.$value"
}
