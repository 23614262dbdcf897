// Own JVM name: the default facade name ComposableSingletonsTvDetailScreenKt is the object's.
@file:JvmName("ComposableSingletonsTvDetailScreenBodies")

package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.ui.tv.components.modernTvColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush

@Composable
private fun deleteButtonContent(focused: Boolean) {
    val redAccent = modernTvColors.accentRed
    // Focus only changes alpha. When focused the fill is accentRed at full strength; otherwise it
    // is the same red at 20% alpha. The text below swaps between white and red to match, so the
    // label stays readable on either fill.
    val bg: Color = if (focused) redAccent else redAccent.copy(alpha = 0.2f)
    val radius: Int = 6
    // The background comes before the padding, so the rounded red fill covers the padded area. The
    // label sits 10 dp in from each side and 6 dp from the top and bottom.
    val modifier: Modifier = Modifier.background(bg, RoundedCornerShape(radius.dp)).padding(horizontal = 10.dp, vertical = 6.dp)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val color: Color = if (focused) Color.White else modernTvColors.accentRed
        Text(text = "\uD83D\uDDD1\uFE0F Sil", color = color, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * This is a full-width action button with a centred label. Focus swaps the fill between primary
 * and accentOrange, and the text stays white in both states.
 */
@Composable
private fun sendButtonContent(focused: Boolean) {
    // fillMaxWidth is first in the chain, so the rounded background and the 12 dp padding both
    // stretch across the parent's whole width.
    val modifier: Modifier = Modifier.fillMaxWidth().background(if (focused) modernTvColors.primary else modernTvColors.accentOrange, RoundedCornerShape(8.dp)).padding(12.dp)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = "Gönder", color = Color.White, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun rescanButtonContent(focused: Boolean) {
    // Focus swaps the fill from bgSurfaceElevated to primary. The text colour below swaps from
    // textPrimary to white with it.
    val bg: Color = if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated
    val radius: Int = 8
    val modifier: Modifier = Modifier.background(bg, RoundedCornerShape(radius.dp)).padding(horizontal = 16.dp, vertical = 8.dp)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val color: Color = if (focused) Color.White else modernTvColors.textPrimary
        Text(text = "\uD83D\uDD04 Tekrar Tara", color = color)
    }
}

/**
 * One colour is used at three alphas: 0.85 as the fill when focused, 0.15 when not, and 0.3 for
 * the 1 dp outline in both states. The label uses that colour at full alpha when unfocused and
 * white when focused.
 */
@Composable
private fun versionHistoryButtonContent(focused: Boolean) {
    val bg: Color = if (focused) Color(4283215696L).copy(alpha = 0.85f) else Color(4283215696L).copy(alpha = 0.15f)
    val radius: Int = 10
    val borderColor: Color = Color(4283215696L).copy(alpha = 0.3f)
    // fillMaxSize takes all the space the caller's constraints allow, so the button's size is set
    // by whatever places it, not by the label.
    val modifier: Modifier = Modifier.fillMaxSize().background(bg).border(1.dp, borderColor, RoundedCornerShape(radius.dp))
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = "Sürüm Geçmişi", color = if (focused) Color.White else Color(4283215696L), fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

// Slot bodies of ComposableSingletonsTvDetailScreenKt held in this file.
internal fun lambda1743696696Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { deleteButtonContent(it) }
/**
 * Each slot body here passes its scope, flag, composer and changed mask straight to runFocusBody.
 * It adds a block that draws one button from the Boolean that block is given.
 */
internal fun lambda1771936840Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { sendButtonContent(it) }
internal fun lambda1932033864Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { rescanButtonContent(it) }
internal fun lambda2021975619Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { versionHistoryButtonContent(it) }

/**
 * The BoxScope receiver lets this be called from the BoxScope-typed blocks that the slot bodies
 * build. Only the fill follows isSelected; the label is white in both states.
 */
@Composable
private fun BoxScope.closeButton(isSelected: Boolean) {
    val bgColor = if (isSelected) modernTvColors.primary else modernTvColors.bgSurfaceElevated
    // clip comes before background, so the fill is cut to 8 dp rounded corners. The padding,
    // applied last, insets the label inside that rounded fill.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(bgColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "Kapat",
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
private fun BoxScope.editButton(isSelected: Boolean) {
    // When selected the fill is primary at full strength; otherwise it is primary at 20% alpha.
    // The text inverts to keep contrast, giving white on the solid fill and primary on the faint
    // one.
    val bg = if (isSelected) modernTvColors.primary else modernTvColors.primary.copy(alpha = 0.2f)
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "✏️ Düzenle",
            color = if (isSelected) Color.White else modernTvColors.primary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
private fun BoxScope.deleteConfirmButton(isSelected: Boolean) {
    val bgColor = modernTvColors.accentRed
    // This uses the same clip, background and padding order as closeButton, so the red fill gets 8
    // dp rounded corners and the label is inset 16 by 8 dp.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(bgColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "Evet, Sil",
            color = Color.White,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
private fun BoxScope.cancelButton(isSelected: Boolean) {
    // The fill follows isSelected, and the label below keeps textPrimary in both states.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (isSelected) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            ,
        
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "Vazgeç",
            color = modernTvColors.textPrimary
        )
    }
}

/**
 * This has no focus parameter or scope receiver, which is why its slot body goes through
 * runPlainBody with only the composer and mask.
 */
@Composable
private fun reportWarningText() {
    Text(
        text = "Bu yorumu uygunsuz olarak işaretleyip sansürlemek istediğinize emin misiniz? Puan ortalamasından geri alınacaktır.",
        color = modernTvColors.textSecondary
    )
}

@Composable
private fun LazyItemScope.titleBlock() {
    // clip cuts the two-colour gradient to 12 dp corners. The border is drawn with the same 12 dp
    // shape so its outline follows the clipped edge, using borderFocus at 40% alpha. The padding
    // comes last, so the text sits 12 dp inside the border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                Brush.linearGradient(
                    colors = listOf(Color(0xFF6366F1), Color(0xFFA855F7))
                )
            )
            .border(
                width = 1.dp,
                color = modernTvColors.borderFocus.copy(alpha = 0.4f),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp)
    ) {
        // The Column stacks the title over the subtitle, both aligned to the top start of the
        // card.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
        ) {
            Text(
                text = "TV · Tablet · Mobil Ortak Sürüm",
                color = Color.White,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 14.sp
            )
            // A 2 dp gap separates the bold 14 sp title from the 11 sp subtitle.
            Spacer(modifier = Modifier.height(2.dp))
            // The subtitle is white at 80% alpha, so it reads as secondary to the fully white
            // title.
            Text(
                text = "Tüm mimariler ve cihazlar için tek optimize APK paketi",
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 11.sp
            )
        }
    }
}

// Slot bodies of ComposableSingletonsTvDetailScreenKt held in this file.
internal fun lambda512967422Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { closeButton(it) }
internal fun lambda186534153Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { editButton(it) }
internal fun lambda1463572679Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { deleteConfirmButton(it) }
internal fun lambda1199811238Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { cancelButton(it) }
/**
 * Unlike the focus bodies, this one takes only the composer and the changed mask, because
 * reportWarningText has neither a receiver nor a flag.
 */
internal fun lambda506472079Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { reportWarningText() }
/**
 * The lazy body receives a LazyItemScope, which matches the receiver that titleBlock needs.
 */
internal fun lambda1003557521Content(scope: LazyItemScope, composer: Composer, changed: Int) =
    runLazyBody(scope, composer, changed) { titleBlock() }

/**
 * This shows a loading label in textSecondary with no state input.
 */
val `lambda-1`: @Composable () -> Unit = {
    Text(text = "Y\u00FCkleniyor...", color = modernTvColors.textSecondary)
}

/**
 * The label uses default Text styling, so its colour and size come from the surrounding theme.
 */
val lambda_1: @Composable () -> Unit = {
    Text(text = "Kapat")
}

/**
 * The text is black and bold, and it does not depend on any state.
 */
val lambda_2: @Composable () -> Unit = {
    Text(text = "Devam Et", color = Color.Black, fontWeight = FontWeight.Bold)
}

// Button contents below receive the button's focus state.
val lambda_3: @Composable BoxScope.(Boolean) -> Unit = { _ ->
    Box(
        modifier = Modifier
            .background(modernTvColors.accentOrange, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The enclosing lambda discards its Boolean with `_`, so the orange fill and black label
        // look the same whether or not the button is focused.
        Text(text = "Evet, Sans\u00fcrle", color = Color.Black, fontWeight = FontWeight.Bold)
    }
}

/**
 * This is a plain label with default styling.
 */
val lambda_4: @Composable () -> Unit = {
    Text(text = "Sorunu A\u00e7\u0131klay\u0131n")
}

/**
 * The square is fixed at 48 dp. When focused it turns accentRed; otherwise it is black at 50%
 * alpha, and the white icon is centred in it.
 */
val lambda_5: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Box(
        modifier = Modifier
            .size(48.dp)
            .background(if (focused) modernTvColors.accentRed else Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription gives accessibility services a label for the icon-only button.
        Icon(imageVector = Icons.Default.Close, contentDescription = "Kapat", tint = Color.White)
    }
}

/**
 * fillMaxHeight takes the parent's height, while the width wraps the label plus 14 dp on each
 * side.
 */
val lambda_6: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(if (focused) modernTvColors.accentRed else modernTvColors.bgSurfaceElevated)
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "\u274c Vazge\u00e7",
            color = if (focused) Color.White else modernTvColors.accentRed,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Focus works the reverse way here: the gold fill drops to 0.85 alpha when focused and is fully
 * opaque otherwise. The label below uses one fixed dark colour in both states.
 */
val lambda_7: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (focused) modernTvColors.accentGold.copy(alpha = 0.85f) else modernTvColors.accentGold
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "\ud83d\udd11 \u015eifre Talep Et",
            color = Color(0xFF3A2A00),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * The background uses CircleShape and the padding comes after it, so the circle wraps the icon
 * plus 8 dp on every side. With Icon's default 24 dp size, that gives a 40 dp circle.
 */
val lambda_8: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Box(
        modifier = Modifier
            .background(
                if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated,
                CircleShape,
            )
            .padding(8.dp),
    ) {
        // The tint inverts with focus: white on the primary fill, and textPrimary on the elevated
        // surface.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Kapat",
            tint = if (focused) Color.White else modernTvColors.textPrimary,
        )
    }
}
