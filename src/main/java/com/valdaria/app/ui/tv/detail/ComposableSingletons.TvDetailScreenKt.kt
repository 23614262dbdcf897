/*
 * Supplies the fixed parts of the TV detail screen: heading and label texts, plus four small
 * button boxes coloured from the shared modernTvColors palette or a fixed red. The private
 * composables draw the visuals, and the internal Content functions below expose them as slot
 * bodies that pass their composer and changed values on to runPlainBody or runFocusBody. The
 * button boxes are BoxScope extensions that take a selected flag, so they must be called inside a
 * Box. They keep no state and pick their colours from that flag alone.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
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

@Composable
private fun infoLabel() { Text("Bilgi", color = modernTvColors.textPrimary) }

@Composable
private fun BoxScope.okButtonBox(selected: Boolean) {
    // The selected flag switches the fill from accentOrange to primary. Padding comes after the
    // background, so the rounded fill covers the padded area too.
    Box(modifier = Modifier
        .background(color = if (selected) modernTvColors.primary else modernTvColors.accentOrange, shape = RoundedCornerShape(8.dp))
        .padding(horizontal = 16.dp, vertical = 8.dp), contentAlignment = Alignment.TopStart) {
        Text("Tamam", color = Color.White)
    }
}

@Composable
private fun notificationReceived() { Text("Bildirim Alındı", color = modernTvColors.accentTeal, fontWeight = FontWeight.Bold) }

@Composable
private fun BoxScope.reportButton(selected: Boolean) {
    // Unlike the other buttons, this box fills its whole parent, so its size comes from the
    // caller. The same red is used at three alphas: 0.85 for the fill when selected, 0.15 for the
    // fill otherwise, and 0.3 for the 1 dp border.
    Box(modifier = Modifier.fillMaxSize()
        .background(color = if (selected) Color(0xFFEF5350).copy(alpha = 0.85f) else Color(0xFFEF5350).copy(alpha = 0.15f))
        .border(width = 1.dp, color = Color(0xFFEF5350).copy(alpha = 0.3f), shape = RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.Center) {
        // The text colour flips with the fill, white on the strong red and red on the faint one,
        // so it keeps contrast in both states.
        Text("Bildir", color = if (selected) Color.White else Color(0xFFEF5350), fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun securityScanDetails() { Text("Güvenlik Taraması Detayları", color = modernTvColors.textPrimary, fontWeight = FontWeight.Bold) }

@Composable
private fun descriptionLabel() { Text("Açıklama", color = modernTvColors.textPrimary) }

/**
 * No colour is passed, so this label takes Text's default colour rather than textPrimary.
 */
@Composable
private fun activationCodeLabel() { Text("Aktivasyon Kodu") }

@Composable
private fun reportIssueLabel() { Text("Hata / Sorun Bildir", color = modernTvColors.textPrimary, fontWeight = FontWeight.Bold) }

@Composable
private fun BoxScope.addCommentButton(selected: Boolean) {
    val c = modernTvColors
    // No shape is given to background, so this fill has square corners, unlike the 8 dp rounded
    // ones.
    Box(modifier = Modifier
        .background(color = if (selected) c.primary else c.primary.copy(alpha = 0.15f)).padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart) {
        Text("+ Yorum Ekle", color = if (selected) Color.White else c.borderFocus, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun BoxScope.cancelButton(selected: Boolean) {
    Box(modifier = Modifier
        .background(color = if (selected) modernTvColors.primary else modernTvColors.bgSurfaceElevated, shape = RoundedCornerShape(8.dp))
        .padding(horizontal = 16.dp, vertical = 8.dp), contentAlignment = Alignment.TopStart) {
        // The text stays textPrimary in both states; only the fill changes between
        // bgSurfaceElevated and primary.
        Text("Vazgeç", color = modernTvColors.textPrimary)
    }
}

// Slot bodies of ComposableSingletonsTvDetailScreenKt held in this file.
internal fun lambda547157003Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { infoLabel() }
/**
 * Focus slots also take a BoxScope and a selected flag. Their lambda runs with a BoxScope
 * receiver, and its Boolean argument becomes the button's selected value.
 */
internal fun lambda1381978618Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { okButtonBox(it) }
/**
 * Plain slots take no scope or flag. They only pass on composer and changed, with a lambda that
 * draws one fixed text.
 */
internal fun lambda664701413Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { notificationReceived() }
internal fun lambda443888132Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { reportButton(it) }
internal fun lambda659449547Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { securityScanDetails() }
internal fun lambda204309783Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { descriptionLabel() }
internal fun lambda2134540632Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { activationCodeLabel() }
internal fun lambda1297521170Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { reportIssueLabel() }
/**
 * Each focus slot calls exactly one button helper, so changing how a helper handles selected
 * changes what its slot shows.
 */
internal fun lambda1285757525Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { addCommentButton(it) }
internal fun lambda432702583Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { cancelButton(it) }
