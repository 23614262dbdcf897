/*
 * Draws one playlist card for a TV detail screen as a fixed-height rounded row. A logo sits on the
 * left, with three stacked lines of text on the right. Its look depends on two flags: selection,
 * fixed when the card is built, and focus, passed on each call. Selection takes priority over
 * focus for the background, the border and the title style. The lines show the title, then a
 * protocol badge with either the remaining days or an unlimited label, then the download count
 * and, if there is one, a rating.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.components.AnimatedLogo
import com.valdaria.app.ui.tv.components.formatDownloadCount
import com.valdaria.app.ui.tv.components.formatPlaylistProtocol
import com.valdaria.app.ui.tv.components.modernTvColors

/**
 * Selection and the listing are fixed for each instance, so a change in either needs a new
 * instance, while focus can differ on every call.
 */
internal class PlaylistCardContent(
    private val isSelected: Boolean,
    private val pl: Listing,
) {

    /**
     * Runs on each composition with the current focus state, reading modernTvColors and the
     * listing fields directly and keeping no state of its own.
     */
    @Composable
    operator fun invoke(
        scope: BoxScope,
        isFocused: Boolean,
    ) {
        // Selection wins over focus, so a card that is both selected and focused gets the
        // translucent primary background, not the hover color.
        val cardBackground = when {
            isSelected -> modernTvColors.primary.copy(alpha = 0.2f)
            isFocused -> modernTvColors.bgCardHover
            else -> modernTvColors.bgSurfaceElevated
        }

        // The border is 2dp when either flag is set and 1dp otherwise, and its color again prefers
        // selection (gold) over focus.
        val borderWidth = if (isSelected || isFocused) 2.dp else 1.dp
        val borderColor = when {
            isSelected -> modernTvColors.accentGold
            isFocused -> modernTvColors.borderFocus
            else -> modernTvColors.borderCard
        }

        // Background and border share the same 14dp corner shape, so the fill matches the outline,
        // and the padding comes after both, so it insets only the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .background(
                    cardBackground,
                    RoundedCornerShape(14.dp),
                )
                .border(
                    borderWidth,
                    borderColor,
                    RoundedCornerShape(14.dp),
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo is clipped to a 12dp rounded square over the base color, a missing playlist
            // subtype is passed as an empty string, and the focus flag is passed through as well.
            AnimatedLogo(
                pl.logoUrl,
                pl.logoType,
                pl.playlistSubType ?: "",
                pl.type,
                Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = modernTvColors.bgBase,
                    ),
                isFocused,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column all the width left after the 60dp logo and 12dp spacer,
            // and SpaceBetween spreads the three lines over the 76dp inner height (96 minus 2×10
            // padding).
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // One line with an ellipsis keeps a long title from pushing the other two lines
                // out of the fixed card height.
                Text(
                    text = pl.title,
                    color = if (isSelected) modernTvColors.accentGold else modernTvColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(modernTvColors.primary.copy(alpha = 0.25f))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The badge text comes from formatPlaylistProtocol applied to the whole
                        // listing.
                        Text(
                            text = formatPlaylistProtocol(pl),
                            color = modernTvColors.primary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    // Copied into a local so that the null check smart-casts it for the arithmetic
                    // below.
                    val exp = pl.expirationDate
                    if (exp != null) {
                        // Values above 10^10 are already milliseconds; smaller ones are seconds.
                        val expMs = if (exp > 10_000_000_000L) exp else exp * 1000
                        // A partial day counts as a whole day, so 1.1 days left shows 2 and only a
                        // past date yields 0 and the expired label. One day is 86_400_000 ms, which
                        // still fits in Int.
                        val diffDays = ((expMs - System.currentTimeMillis() + 86_399_999L) / (1000 * 60 * 60 * 24)).toInt().coerceAtLeast(0)
                        // Example: with the expiry 1.5 days ahead, the rounding term makes the
                        // division give 2, so the label shows 2. With the expiry one hour past,
                        // the sum is still positive but divides to 0, and older dates give
                        // negatives that coerceAtLeast lifts to 0, so both show the red label.
                        Text(
                            text = if (diffDays > 0) "⏳ $diffDays Gün" else "Süresi Doldu",
                            color = if (diffDays > 0) modernTvColors.accentTeal else modernTvColors.accentRed,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    } else {
                        // With no expiration date, the teal unlimited label appears instead of a
                        // day count.
                        Text(
                            text = "⚡ Sınırsız",
                            color = modernTvColors.accentTeal,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The download count is always shown, unlike the rating next to it.
                    Text(
                        text = "⬇ ${formatDownloadCount(pl.downloadCount)}",
                        color = modernTvColors.textSecondary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                    )

                    // The average rating is used when it is positive, otherwise the plain rating,
                    // and nothing is drawn when neither is positive. For example, averageRating 0
                    // and rating 3.84 shows one decimal, 3.8, using the default locale's decimal
                    // separator.
                    val displayRating = if (pl.averageRating > 0f) pl.averageRating else pl.rating
                    if (displayRating > 0f) {
                        Text(
                            text = "⭐ %.1f".format(displayRating),
                            color = modernTvColors.accentGold,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}
