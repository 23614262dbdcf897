/*
 * Holds ready-made pieces of Compose UI for a TV playlist detail screen, each stored as a
 * top-level lambda value so the same instance can be handed to any slot that asks for it. Most
 * button-like values have a BoxScope receiver and take a Boolean focus flag from whoever invokes
 * them. They switch background, border and text colour between a highlighted style and a resting
 * style. The rest are plain text slots for RowScope buttons, unscoped dialog or placeholder slots,
 * and one lazy-list item. Nothing here keeps state, and colours are read from modernTvColors each
 * time a lambda runs.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.tv.components.modernTvColors

/**
 * The Boolean is the only input. True gives the primary fill with white text, and false gives the
 * elevated surface fill with primary text colour.
 */
internal val cancelDeleteButton: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .background(
                color = if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        // No fontSize or fontWeight is set, so the size and weight come from whatever text style
        // is in effect where this is composed.
        Text(
            text = "Vazgeç",
            color = if (isFocused) Color.White else modernTvColors.textPrimary
        )
    }
}

/**
 * The text includes an arrow character, so the label keeps the RowScope receiver of the button
 * content that hosts it.
 */
internal val readDescriptionLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Açıklamayı Oku ➔",
        color = modernTvColors.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * There is no shape on this background, so the 36dp square stays rectangular unless its parent
 * clips it. Focus changes the fill from the elevated surface to accentRed.
 */
internal val closeIcon: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .size(36.dp)
            .background(
                color = if (isFocused) modernTvColors.accentRed else modernTvColors.bgSurfaceElevated
            ),
        contentAlignment = Alignment.Center
    ) {
        // The tint is always white in both focus states, so only the square behind the icon shows
        // focus. The content description is what accessibility services read out.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Kapat",
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )
    }
}

/**
 * When not focused, the fill is primary at 20% alpha, for example a faint wash of the primary
 * colour. Focus makes it fully opaque. Like the close icon, it has no shape.
 */
internal val addCommentButton: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .background(
                color = if (isFocused) modernTvColors.primary else modernTvColors.primary.copy(
                    alpha = 0.2f
                )
            )
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        // The text colour flips opposite to the fill, white on solid primary and primary on the
        // faint wash, so the label stays readable in both states.
        Text(
            text = "💬 Yorum Ekle",
            color = if (isFocused) Color.White else modernTvColors.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The border comes after the background in the modifier chain, so the 1dp outline is drawn over
 * the filled 10dp-rounded area. Both use the same shape so the corners line up.
 */
internal val scrollDownHint: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .background(
                color = if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                shape = RoundedCornerShape(10.dp)
            )
            .border(
                width = 1.dp,
                color = if (isFocused) modernTvColors.primary else modernTvColors.borderCard,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = "⬇ Aşağı Kaydır",
            color = if (isFocused) Color.White else modernTvColors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The FlowRow wraps the pills onto new lines when the item width runs out, keeping 8dp between
 * pills in both directions.
 */
internal val featureHighlightRow: @Composable LazyItemScope.() -> Unit = {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The four pills below keep their source order, which is also their reading order in each
        // wrapped line.
        FeatureHighlightPill(icon = Icons.Default.Dns, text = "1 Gbps HLS & TS Akış")
        FeatureHighlightPill(icon = Icons.Default.Tv, text = "Canlı TV, Sinema & Dizi")
        FeatureHighlightPill(icon = Icons.Default.CalendarMonth, text = "7 Gün EPG TV Rehberi")
        FeatureHighlightPill(icon = Icons.Default.Lock, text = "Ebeveyn PIN Filtresi")
    }
}

/**
 * This follows the confirm-delete styling: accentRed at 20% alpha when resting and solid when
 * focused. It is smaller, with 6dp corners and 4dp vertical padding.
 */
internal val deleteButton: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .background(
                color = if (isFocused) modernTvColors.accentRed else modernTvColors.accentRed.copy(
                    alpha = 0.2f
                ), shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // The text is white in both states, so it relies on the red wash for contrast when
        // unfocused.
        Text(
            text = "🗑️ Sil",
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The resting alpha is 0.8, which keeps this close button almost solid red even without focus,
 * unlike the 0.2 washes used by the delete buttons.
 */
internal val closeButton: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .background(
                color = if (isFocused) modernTvColors.accentRed else modernTvColors.accentRed.copy(
                    alpha = 0.8f
                )
            )
            .padding(horizontal = 18.dp, vertical = 8.dp)
    ) {
        Text(
            text = "Kapat",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The styling matches deleteButton but with 8dp corners and larger padding, the same size as
 * cancelDeleteButton, so the two dialog choices line up.
 */
internal val confirmDeleteButton: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .background(
                color = if (isFocused) modernTvColors.accentRed else modernTvColors.accentRed.copy(
                    alpha = 0.2f
                ), shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        Text(
            text = "Evet, Sil",
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * This is the same shape, padding and 20% resting wash as deleteButton, but in the primary colour
 * instead of accentRed.
 */
internal val editButton: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .background(
                color = if (isFocused) modernTvColors.primary else modernTvColors.primary.copy(
                    alpha = 0.2f
                ), shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Text(
            text = "✏️ Düzenle",
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * RowScope-receiver text values like this one fit Compose button content slots.
 */
internal val sendButton: @Composable RowScope.() -> Unit = {
    Text("Gönder", color = Color.White)
}

/**
 * This lambda has no receiver, so it fits any unscoped composable slot, such as a dialog's text
 * slot.
 */
internal val deleteCommentMessage: @Composable () -> Unit = {
    Text(
        "Bu yorumu kalıcı olarak silmek istediğinize emin misiniz?",
        color = modernTvColors.textSecondary
    )
}

internal val deleteCommentTitle: @Composable () -> Unit = {
    Text(
        "Yorumu Sil",
        color = modernTvColors.textPrimary,
        fontWeight = FontWeight.Bold
    )
}

/**
 * cancelSecondaryButton and cancelButton have identical bodies, so choosing one over the other
 * changes nothing on screen.
 */
internal val cancelSecondaryButton: @Composable RowScope.() -> Unit = {
    Text("İptal", color = modernTvColors.textSecondary)
}

/**
 * Placeholders use textMuted, which is a different colour from the textSecondary used by the
 * cancel labels.
 */
internal val activationCodePlaceholder: @Composable () -> Unit = {
    Text("Aktivasyon kodunu girin...", color = modernTvColors.textMuted)
}

internal val cancelButton: @Composable RowScope.() -> Unit = {
    Text("İptal", color = modernTvColors.textSecondary)
}

internal val reportReasonPlaceholder: @Composable () -> Unit = {
    Text(
        "Bildirim sebebini açıklayınız...",
        color = modernTvColors.textMuted
    )
}

/**
 * This text is always white, so it depends on the host button's fill for contrast.
 */
internal val verifyButton: @Composable RowScope.() -> Unit = {
    Text("Doğrula", color = Color.White)
}

/**
 * This is the same 8dp-rounded elevated style as cancelDeleteButton, plus a 1dp borderSubtle
 * outline that turns primary on focus. It has tighter 6dp vertical padding.
 */
internal val dismissButton: @Composable BoxScope.(Boolean) -> Unit = {
        isFocused ->
    Box(
        modifier = Modifier
            .background(
                color = if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                color = if (isFocused) modernTvColors.primary else modernTvColors.borderSubtle,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 14.dp, vertical = 6.dp)
    ) {
        // The font here is 12sp, while closeButton shows the same word at 13sp.
        Text(
            text = "Kapat",
            color = if (isFocused) Color.White else modernTvColors.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
