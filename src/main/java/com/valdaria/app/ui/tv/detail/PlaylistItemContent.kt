/*
 * Draws one row in a lazy list of playlist listings. Each row is a focusable rounded card that
 * shows the listing's logo, its title and, when it has an expiration date, the days left. The
 * instance is the item-content lambda, which takes the scope and an index. It reads the listing at
 * that index and compares its id with selectedId. That comparison picks the background, border,
 * title colour and font weight. A click reaches onSelect only when the row isn't already selected.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.data.model.Listing
import com.valdaria.app.ui.components.AnimatedLogo
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.getModernTvColors

private class PlaylistItemContent(
    private val items: List<Listing>,
    private val selectedId: String?,
    private val onSelect: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val selected = item.id == selectedId
        FocusableItem(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)),
            onClick = { if (!selected) onSelect(item.id) },
        ) { focused ->
            val bg = when {
                selected -> getModernTvColors().primary.copy(alpha = 0.15f)
                focused -> getModernTvColors().bgCardHover
                else -> getModernTvColors().bgSurfaceElevated
            }
            val border = when {
                selected -> getModernTvColors().accentGold
                focused -> getModernTvColors().borderFocus
                else -> Color.Transparent
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bg)
                    .border(border = BorderStroke(1.5.dp, border), shape = RoundedCornerShape(14.dp))
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AnimatedLogo(
                        item.logoUrl,
                        item.logoType,
                        item.playlistSubType,
                        item.type,
                        Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)),
                        false,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Weight 1f gives the text column the width left after the 44 dp logo and the
                    // 12 dp spacer.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.title,
                            color = if (selected) getModernTvColors().primary else getModernTvColors().textPrimary,
                            fontSize = 13.sp,
                            fontWeight = if (selected) FontWeight.ExtraBold else FontWeight.SemiBold,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Values above 10,000,000,000 are taken as milliseconds, and smaller ones
                        // are multiplied by 1000. For example, 1,700,000,000 becomes
                        // 1,700,000,000,000 ms. A partial day counts as a whole day, so only a past
                        // date gives 0 (clamped) and the expired label.
                        item.expirationDate?.let { exp ->
                            // Expiration may be stored in seconds or milliseconds
                            val days = maxOf(0, (((if (exp > 10000000000L) exp else exp * 1000) - System.currentTimeMillis() + 86_399_999L) / (1000 * 60 * 60 * 24)).toInt())
                            // A positive day count is shown in teal, and 0 shows the expired text
                            // in red.
                            Text(
                                text = if (days > 0) "⏳ $days Gün" else "Süresi Doldu",
                                color = if (days > 0) getModernTvColors().accentTeal else getModernTvColors().accentRed,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
        }
    }
}
