/*
 * Renders the hero banner at the top of the TV grid, choosing between the focused listing, a pair
 * of rotating hero listings, and a static welcome card. TvFocusedBanner works out which listing to
 * show. A LaunchedEffect flips heroTab every five seconds while heroes are on screen, and
 * AnimatedContent crossfades whenever the shown listing changes. Each listing is drawn in either a
 * playlist layout or an APK layout, based on its type, using private helpers that build chip
 * labels and a BannerChip that colors them by severity and theme. When loading is true,
 * LoadingBannerSkeleton is drawn on top inside the same Box, with its own simulated percentage
 * counter.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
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
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.util.PlaylistFilterToken
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The big hero area at the top of the TV grid.
 *
 * - `listing == null` → shows the daily featured / top downloaded hero when
 *   available, otherwise the static "PRIME STORE TV" welcome banner.
 * - `loading == true` → shows an animated loading overlay over it.
 */
@Composable
fun TvFocusedBanner(
    listing: Listing?,
    dailyFeatured: Listing? = null,
    topDownloaded: Listing? = null,
    loading: Boolean = false,
    onClick: ((String) -> Unit)? = null
) {
    // Remembered across recompositions: 0 is the daily-featured tab and 1 is the top-downloaded
    // tab. It is only the preferred tab, because shownTab overrides it whenever one of the two
    // listings is missing.
    var heroTab by remember { mutableIntStateOf(0) }
    // A focused listing always wins over the heroes. Hero mode needs listing == null and at least
    // one non-null hero.
    val showHero = listing == null && (dailyFeatured != null || topDownloaded != null)
    // A tab whose listing is missing gives way to the other one, so a present hero shows at once.
    val shownTab = if (dailyFeatured == null) 1 else if (topDownloaded == null) 0 else heroTab
    // Can be null only when both heroes are null, and then showHero is false, so the value goes
    // unused. Example: dailyFeatured null and topDownloaded X give shownTab 1, so the hero is X.
    val heroListing = if (shownTab == 0) dailyFeatured else topDownloaded

    // Rotate between the hero tabs every 5 seconds.
    LaunchedEffect(showHero, dailyFeatured?.id, topDownloaded?.id) {
        // No loop runs while a listing is focused. Because showHero is an effect key, a change in
        // focus cancels this coroutine and starts a fresh one.
        if (!showHero) return@LaunchedEffect
        // Runs until a key changes or the banner leaves composition. The first flip comes 5 s
        // after the effect starts, so a key change also resets the timer.
        while (true) {
            delay(5000)
            // Flips only toward a tab whose listing exists. If the other hero is null, heroTab
            // keeps its value. The captured hero values are refreshed because their ids are keys,
            // and a switch to or from null changes the key.
            heroTab = when {
                heroTab == 0 && topDownloaded != null -> 1
                heroTab == 1 && dailyFeatured != null -> 0
                else -> heroTab
            }
        }
    }

    // Fixed 180 dp card with a clipped shadow and border. The gradient depends only on the listing
    // parameter, so a hero that happens to be a playlist is drawn on heroGradient.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .padding(horizontal = Dimens.paddingLarge, vertical = 6.dp)
            .shadow(
                elevation = 16.dp,
                shape = RoundedCornerShape(22.dp),
                spotColor = modernTvColors.primaryGlow
            )
            .clip(RoundedCornerShape(22.dp))
            .background(if (listing?.type == ListingType.M3U || listing?.type == ListingType.M3U8 || listing?.type == ListingType.M3U_PLUS) modernTvColors.playlistGradient else modernTvColors.heroGradient)
            .border(
                width = 1.5.dp,
                color = modernTvColors.borderFocus.copy(alpha = 0.5f),
                shape = RoundedCornerShape(22.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // In hero mode this is the current hero; otherwise it is the focused listing, which may be
        // null and then selects the welcome branch below.
        val shownListing = if (showHero) heroListing else listing
        // Each new target, from tab rotation or a focus change, fades the new content in while the
        // old one fades out. The lambda must read target, not the outer values, so the outgoing
        // content keeps its own data during the fade.
        AnimatedContent(
            targetState = shownListing,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "modern_banner_transition"
        ) { target ->
            if (target != null) {
                // Only the three playlist types count as playlists; every other type gets the APK
                // layout with rating, platform and VirusTotal chips.
                val isPlaylist = target.type == ListingType.M3U || 
                                 target.type == ListingType.M3U8 || 
                                 target.type == ListingType.M3U_PLUS

                // The left column takes all width left over after the optional button and the
                // fixed 96 dp logo.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // --- LEFT COLUMN: Metadata, Title, Description ---
                    Column(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Tab pills appear only in hero mode. They are not focusable, so only the
                        // timer changes which one is highlighted.
                        if (showHero) {
                            // The pills sit side by side, 8 dp apart, with tabModifier drawing the
                            // gold or translucent pill behind each label.
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                // The highlighted tab follows shownTab, and selected tabs use black
                                // text on the gold pill so the label stays readable.
                                Box(modifier = tabModifier(shownTab == 0), contentAlignment = Alignment.TopStart) {
                                    Text("⭐ Günün Öne Çıkanı", color = if (shownTab == 0) Color.Black else Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                                }
                                // Highlighted when shownTab is 1, which also happens when
                                // dailyFeatured is null, whatever heroTab holds.
                                Box(modifier = tabModifier(shownTab == 1), contentAlignment = Alignment.TopStart) {
                                    Text("🔥 Günün En Çok İndirileni", color = if (shownTab == 1) Color.Black else Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }

                        // Top row: type/rating badges followed by the info chips
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The playlist badge column holds just the format chip; the rating for
                            // playlists is shown beside the title instead.
                            if (isPlaylist) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(4.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Only M3U8 and M3U_PLUS get their own labels; plain M3U falls
                                    // to else, which is the only other type that reaches this
                                    // branch.
                                    val formatLabel = when (target.type) {
                                        ListingType.M3U8 -> "M3U8"
                                        ListingType.M3U_PLUS -> "M3U+"
                                        else -> "M3U"
                                    }
                                    BannerChip(text = formatLabel, severity = ChipSeverity.NEUTRAL)
                                }
                            } else {
                                // APK badge column: the fixed APK chip, with a small star rating
                                // under it when there is one.
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(4.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    BannerChip(text = "APK", severity = ChipSeverity.NEUTRAL)
                                    // Prefers averageRating when it is positive and falls back to
                                    // rating otherwise. Example: averageRating 0 and rating 4.26
                                    // show "4.3".
                                    val displayRating = if (target.averageRating > 0) target.averageRating else target.rating
                                    // No star row at all when both ratings are zero or negative.
                                    if (displayRating > 0) {
                                        Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                                            Icon(
                                                imageVector = Icons.Default.Star,
                                                contentDescription = null,
                                                modifier = Modifier.size(11.dp),
                                                tint = modernTvColors.accentGold
                                            )
                                            // Locale.US keeps a dot as the decimal separator,
                                            // whatever the device locale is.
                                            Text(
                                                text = String.format(Locale.US, "%.1f", displayRating),
                                                color = modernTvColors.accentGold,
                                                fontSize = 11.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        }
                                    }
                                }
                            }

                            // As a Row child this Spacer has zero width, so its only horizontal
                            // effect is one extra 8 dp gap from spacedBy.
                            Spacer(modifier = Modifier.height(2.dp))
                            if (isPlaylist) {
                                // Playlists show protocol, expiration and downloads
                                BannerChip(text = formatBannerProtocol(target), severity = ChipSeverity.NEUTRAL)
                                // A null or non-positive timestamp produces the unlimited label
                                // rather than a date; see formatExpirationDate.
                                BannerChip(text = formatExpirationDate(target.expirationDate), severity = ChipSeverity.INFO)
                                BannerChip(text = "⬇ ${formatDownloadCount(target.downloadCount)}", severity = ChipSeverity.NEUTRAL)
                            } else {
                                // Apk rows show Platforms and Downloads
                                val platforms = if (target.variants.isNotEmpty()) {
                                    // Platforms of all variants with duplicates removed. The order
                                    // does not matter, because formatPlatformSummary emits them in
                                    // a fixed order.
                                    target.variants.map { it.platform }.distinct()
                                } else {
                                    // A listing without variants is treated as mobile-only, which
                                    // yields the single-platform "… Uygulaması" label.
                                    listOf(PlatformType.MOBILE)
                                }
                                BannerChip(text = formatPlatformSummary(platforms), severity = ChipSeverity.INFO)
                                BannerChip(text = "⬇ ${formatDownloadCount(target.downloadCount)}", severity = ChipSeverity.NEUTRAL)
                            }

                            // VirusTotal chip (APK listings only)
                            if (!isPlaylist) {
                                val vtScore = target.virusTotalScore
                                val vtStatus = target.virusTotalStatus
                                // The chip is shown when either field is non-empty. A listing with
                                // neither field gets no VirusTotal chip.
                                if (!vtScore.isNullOrEmpty() || !vtStatus.isNullOrEmpty()) {
                                    // Any non-empty score that does not start with "0/" counts as
                                    // malicious, e.g. "3/70". A null or empty score never does.
                                    val isMalicious = vtStatus == "malicious" || (!vtScore.isNullOrEmpty() && !vtScore.startsWith("0/"))
                                    // Both flags can be true, for example status "clean" with
                                    // score "2/70". Malicious wins because it is checked first in
                                    // both whens below.
                                    val isClean = vtStatus == "clean" || vtScore?.startsWith("0/") == true
                                    
                                    val severity = when {
                                        isMalicious -> ChipSeverity.MALICIOUS
                                        isClean -> ChipSeverity.CLEAN
                                        else -> ChipSeverity.NEUTRAL
                                    }
                                    // The score is included in the label when present. Example:
                                    // score "0/70" with a null status is clean and labelled with
                                    // "0/70". A status such as "pending" with no score ends in the
                                    // neutral fallback.
                                    val label = when {
                                        isMalicious && !vtScore.isNullOrEmpty() -> "⚠️ $vtScore Zararlı"
                                        isMalicious -> "⚠️ Zararlı!"
                                        isClean && !vtScore.isNullOrEmpty() -> "🛡️ $vtScore Temiz"
                                        isClean -> "🛡️ Temiz"
                                        !vtScore.isNullOrEmpty() -> "🛡️ $vtScore"
                                        else -> "🛡️ Güvenli"
                                    }
                                    // Severity decides the chip colors in BannerChip, and the
                                    // label carries the score.
                                    BannerChip(text = label, severity = severity)
                                }
                            }
                        }

                        // Title & Meta Row
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Title is limited to one line with an ellipsis. It has no weight, so
                            // a long title takes space from the owner text before it is cut.
                            Text(
                                text = target.title,
                                color = Color.White,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.ExtraBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            // The owner's name is hidden and replaced by a fixed label when the
                            // listing is anonymous.
                            Text(
                                text = "•  ${if (target.isAnonymous) "Anonim" else target.ownerName}",
                                color = Color.White.copy(alpha = 0.8f),
                                fontSize = 13.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            // Same fallback as the APK badge, but shown here only for playlists,
                            // so no listing displays its rating twice.
                            val displayRating = if (target.averageRating > 0) target.averageRating else target.rating
                            if (displayRating > 0 && isPlaylist) {
                                Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                                    Icon(imageVector = Icons.Default.Star, contentDescription = null, modifier = Modifier.size(13.dp), tint = modernTvColors.accentGold)
                                    Text(text = String.format(Locale.US, "%.1f", displayRating), color = modernTvColors.accentGold, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }

                        // Description text
                        Text(
                            text = PlaylistFilterToken.stripFromDescription(target.description),
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = 12.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }

                    // A Spacer with only a height adds no horizontal gap in this Row, which uses
                    // Arrangement.Start without spacing.
                    Spacer(modifier = Modifier.height(16.dp))

                    // Action Button
                    if (onClick != null) {
                        // Present only when onClick is supplied. It sends target.id, so in hero
                        // mode a click opens the hero currently on screen.
                        FocusableItem(
                            onClick = { onClick(target.id) },
                            modifier = Modifier.height(38.dp).clip(RoundedCornerShape(8.dp))
                        ) { focused ->
                            Row(
                                modifier = Modifier
                                    .then(if (focused) Modifier.background(modernTvColors.primaryGradient) else if (TvThemeState.isLight()) Modifier.background(modernTvColors.primary) else Modifier.background(modernTvColors.primary.copy(alpha = 0.3f)))
                                    .then(if (TvThemeState.isLight() && focused) Modifier.border(1.dp, Color.White, RoundedCornerShape(8.dp)) else Modifier)
                                    .padding(horizontal = 14.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The label and the arrow icon share the focus-dependent
                                // background set on the enclosing Row. Focused means gradient,
                                // unfocused light means solid primary, and unfocused dark means
                                // translucent primary. The white border appears only when the
                                // theme is light and the item is focused.
                                Text(
                                    text = if (isPlaylist) "▶ Oynatma Listesini Aç" else "⬇️ Detaylı İncele & İndir",
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Icon(
                                    imageVector = Icons.Default.ArrowForward,
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = Color.White
                                )
                            }
                        }
                        // Like the other Spacers in this Row, it has zero width and so only adds
                        // vertical size.
                        Spacer(modifier = Modifier.height(18.dp))
                    }

                    // --- RIGHT: App/Playlist logo ---
                    Box(
                        modifier = Modifier
                            .size(96.dp)
                            .shadow(
                                elevation = 12.dp,
                                shape = RoundedCornerShape(18.dp),
                                spotColor = modernTvColors.primaryGlow
                            )
                            .clip(RoundedCornerShape(18.dp))
                            .background(modernTvColors.bgSurfaceElevated),
                        contentAlignment = Alignment.Center
                    ) {
                        // Receives playlistSubType as playlistName along with the listing type,
                        // and animate is always on for the banner logo.
                        AnimatedLogo(
                            url = target.logoUrl,
                            type = target.logoType,
                            playlistName = target.playlistSubType,
                            listingType = target.type,
                            modifier = Modifier.fillMaxSize(),
                            animate = true
                        )
                    }
                }
            } else {
                // Default welcome summary
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Welcome card shown when there is no focused listing and no hero, centered in
                    // the banner.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("PRIME", fontSize = 26.sp, color = modernTvColors.primary, fontWeight = FontWeight.ExtraBold)
                            Spacer(modifier = Modifier.width(6.dp))
                            Text("STORE TV", fontSize = 26.sp, color = modernTvColors.textPrimary, fontWeight = FontWeight.ExtraBold)
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "Detayları görmek için bir içeriğe odaklanın veya D-pad ile gezinin",
                            color = modernTvColors.textSecondary,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // Drawn after AnimatedContent inside the same Box, so it covers the content. It leaves
        // composition when loading turns false, which means its counter starts again from 0 the
        // next time.
        if (loading) {
            LoadingBannerSkeleton()
        }
    }
}

/**
 * Chooses a background, text and border color from severity combined with the current theme. Light
 * themes use solid fills with white text; dark themes use translucent fills with colored text.
 */
@Composable
private fun BannerChip(text: String, severity: ChipSeverity, modifier: Modifier = Modifier) {
    val light = TvThemeState.isLight()
    // Background, text and border colors per severity and theme
    val (bg, fg, border) = when (severity) {
        ChipSeverity.NEUTRAL -> if (light) {
            Triple(Color.White.copy(alpha = 0.9f), modernTvColors.textPrimary, modernTvColors.borderCard)
        } else {
            Triple(modernTvColors.primary.copy(alpha = 0.25f), modernTvColors.borderFocus, modernTvColors.borderCard)
        }
        ChipSeverity.CLEAN -> if (light) {
            Triple(modernTvColors.accentTeal.copy(alpha = 0.95f), Color.White, modernTvColors.accentTeal)
        } else {
            Triple(modernTvColors.accentTeal.copy(alpha = 0.2f), modernTvColors.accentTeal, modernTvColors.borderCard)
        }
        ChipSeverity.MALICIOUS -> if (light) {
            Triple(modernTvColors.accentRed.copy(alpha = 0.95f), Color.White, modernTvColors.accentRed)
        } else {
            // Dark MALICIOUS uses a fixed ARGB color instead of a theme color, for both fill and
            // text.
            Triple(Color(0xFFEF4444).copy(alpha = 0.2f), Color(0xFFEF4444), modernTvColors.borderCard)
        }
        ChipSeverity.INFO -> if (light) {
            Triple(modernTvColors.primary.copy(alpha = 0.9f), Color.White, modernTvColors.primary)
        } else {
            Triple(modernTvColors.primary.copy(alpha = 0.2f), modernTvColors.primary, modernTvColors.borderCard)
        }
    }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(bg)
            .border(1.dp, border, RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 3.dp)
    ) {
        Text(text, color = fg, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun LoadingBannerSkeleton() {
    // Local to the skeleton, so it has no link to real loading progress.
    var pct by remember { mutableStateOf(0) }
    // Simulated progress: +7% every 120 ms up to 100%
    LaunchedEffect(Unit) {
        // Steps 0, 7, …, 98, then 105 capped to 100, which is 15 steps of 120 ms, about 1.8 s. The
        // loop then ends and the text stays at 100.
        while (pct < 100) {
            delay(120)
            pct = (pct + 7).coerceAtMost(100)
        }
    }
    // The dim layer is drawn before clip, so this clip does not round it. The parent Box's 22 dp
    // clip is what keeps the corners rounded.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.35f))
            .clip(RoundedCornerShape(22.dp)),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(26.dp),
                color = modernTvColors.borderFocus,
                strokeWidth = 3.dp
            )
            // The percent sign comes before the number, for example "%49".
            Text(
                "Yükleniyor… %$pct",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The order is clip, then background, then padding, so the pill color fills the rounded shape and
 * the padding sits inside it. A selected tab gets an almost opaque gold fill; an unselected tab
 * gets a faint white fill.
 */
private fun tabModifier(selected: Boolean): Modifier {
    return Modifier
        .clip(RoundedCornerShape(14.dp))
        .background(if (selected) modernTvColors.accentGold.copy(alpha = 0.95f) else Color.White.copy(alpha = 0.15f))
        .padding(horizontal = 12.dp, vertical = 4.dp)
}

/**
 * Returns "Bitiş: " followed by a dd.MM.yyyy date, or the unlimited label when the timestamp is
 * null, zero or negative.
 */
private fun formatExpirationDate(expTs: Long?): String {
    if (expTs == null || expTs <= 0) return "Bitiş: Sınırsız"
    // Values above 10_000_000_000 are taken as milliseconds and anything smaller as seconds.
    // Example: 1_700_000_000 is read as seconds and multiplied by 1000.
    val ms = if (expTs > 10_000_000_000L) expTs else expTs * 1000L
    // A new formatter is built on each call with the device's default locale and time zone, so the
    // shown day can differ between devices.
    val dateStr = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(ms))
    return "Bitiş: $dateStr"
}

/**
 * Example: [TV] gives "📺 TV Uygulaması", and [MOBILE, TV] gives the two parts joined with " • ".
 * An empty list, or one with none of the three types, gives an empty string.
 */
private fun formatPlatformSummary(platforms: List<PlatformType>): String {
    val parts = mutableListOf<String>()
    if (platforms.contains(PlatformType.MOBILE)) parts.add("📱 Mobil")
    if (platforms.contains(PlatformType.TV)) parts.add("📺 TV")
    if (platforms.contains(PlatformType.TABLET)) parts.add("💻 Tablet")
    
    // The suffix is added only for exactly one platform; two or three platforms are just joined.
    return if (parts.size == 1) {
        "${parts.first()} Uygulaması"
    } else {
        parts.joinToString(" • ")
    }
}

// The banner's protocol label, with an icon (the cards use formatPlaylistProtocol).
private fun formatBannerProtocol(listing: Listing): String {
    // Matches either the protocol enum or a case-insensitive subtype string. The subtype check
    // lets listings without the enum value still be labelled.
    val isXtream = listing.playlistProtocol == PlaylistProtocol.XTREAM ||
                   listing.playlistSubType?.lowercase() == "xtream"
    val isStalker = listing.playlistProtocol == PlaylistProtocol.STALKER_PORTAL ||
                    listing.playlistSubType?.lowercase() == "stalker"
    // Xtream is checked before Stalker, and only when neither matches does the listing type pick
    // the plain format label.
    return when {
        isXtream -> "⚡ Xtream API"
        isStalker -> "⚡ Stalker API"
        listing.type == ListingType.M3U8 -> "📺 M3U8"
        listing.type == ListingType.M3U_PLUS -> "📺 M3U+"
        else -> "📺 M3U"
    }
}
