/*
 * Fixed text labels and focus-aware button contents for the TV detail screen, all coloured from
 * modernTvColors when they are composed. The internal lambda...Content functions at the end are
 * the entry points. Each passes its Composer and changed mask to runPlainBody, or for focus-aware
 * labels also a BoxScope and a selected flag to runFocusBody, together with a block that calls one
 * label. In the focus blocks, the block's Boolean argument becomes the label's isFocused. No state
 * is kept between calls: each label depends only on its parameter and the theme.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.tv.components.modernTvColors

// Helper composables of the TV detail screen: labels and the contents of
// the boxed buttons, which change colour with focus.

@Composable
private fun youLabel() {
    Text(
        "Siz",
        color = modernTvColors.primary,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
    )
}

/**
 * Returns Unit and emits nothing, so a slot filled with it shows no content.
 */
@Composable
private fun emptyPlaceholder() = Unit

@Composable
private fun deleteReviewWarning() {
    Text(
        "Bu yorumu kalıcı olarak silmek istediğinize emin misiniz? Puan ortalamasından düşülecektir.",
        color = modernTvColors.textSecondary
    )
}

@Composable
private fun accountTestResultTitle() {
    Text("Hesap Test Sonucu", color = modernTvColors.textPrimary)
}

@Composable
private fun oldVersionsTitle() {
    Text("Eski Sürümler", color = modernTvColors.textPrimary, fontWeight = FontWeight.Bold)
}

/**
 * When focused, the fill is solid accentOrange with black text. When unfocused, the fill is
 * accentOrange at 0.2 alpha with the text itself in accentOrange, so the text stays distinct from
 * the faint tint.
 */
@Composable
private fun BoxScope.censorWarningLabel(isFocused: Boolean) {
    // The palette is read once here and reused by both colour branches below.
    val colors = modernTvColors
    Box(
        modifier = Modifier
            .background(
                if (isFocused) colors.accentOrange else colors.accentOrange.copy(alpha = 0.2f),
                RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 10.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            "⚠️ Sansürle",
            color = if (isFocused) Color.Black else colors.accentOrange,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Unlike okLabel and closeButtonLabel, the unfocused fill is accentOrange rather than
 * bgSurfaceElevated, so this button stands out even without focus; the text stays white in both
 * states.
 */
@Composable
private fun BoxScope.unlockLabel(isFocused: Boolean) {
    val colors = modernTvColors
    Box(
        modifier = Modifier
            .background(if (isFocused) colors.primary else colors.accentOrange, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) { Text("Kilidi Aç", color = Color.White, fontWeight = FontWeight.Bold) }
}

/**
 * This is the same box as closeButtonLabel (8.dp corners, 16 by 8 padding, primary when focused).
 * It differs only in its text and in using Color.White instead of textPrimary for it.
 */
@Composable
private fun BoxScope.okLabel(isFocused: Boolean) {
    val colors = modernTvColors
    Box(
        modifier = Modifier
            .background(if (isFocused) colors.primary else colors.bgSurfaceElevated, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) { Text("Tamam", color = Color.White) }
}

@Composable
private fun BoxScope.closeButtonLabel(isFocused: Boolean) {
    val colors = modernTvColors
    Box(
        modifier = Modifier
            .background(if (isFocused) colors.primary else colors.bgSurfaceElevated, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) { Text("Kapat", color = colors.textPrimary) }
}

/**
 * Emits a bare Text with no box, so focus shows only as a text colour swap from primary to
 * textPrimary.
 */
@Composable
private fun BoxScope.readMoreLabel(isFocused: Boolean) {
    val colors = modernTvColors
    Text(
        "Devamını Oku...",
        color = if (isFocused) colors.textPrimary else colors.primary,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
}

// Slot bodies of ComposableSingletonsTvDetailScreenKt held in this file.
internal fun lambda404298821Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { youLabel() }
/**
 * These plain variants take no scope or flag, because their labels never change with focus.
 */
internal fun lambda514561165Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { emptyPlaceholder() }
internal fun lambda1525932028Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { deleteReviewWarning() }
internal fun lambda1645356790Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { accountTestResultTitle() }
internal fun lambda30206777Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { oldVersionsTitle() }
/**
 * The BoxScope is passed through so that the label, declared as a BoxScope extension, can be
 * called inside the block.
 */
internal fun lambda621039751Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { censorWarningLabel(it) }
internal fun lambda548252231Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { unlockLabel(it) }
internal fun lambda798573Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { okLabel(it) }
internal fun lambda1369186817Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { closeButtonLabel(it) }
/**
 * readMoreLabel declares a BoxScope receiver but draws no Box, so here the scope only satisfies
 * the extension's signature.
 */
internal fun lambda1810243595Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { readMoreLabel(it) }
