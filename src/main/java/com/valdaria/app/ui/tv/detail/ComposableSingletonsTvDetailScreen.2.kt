package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdaria.app.ui.tv.components.modernTvColors
 
@Composable
private fun BoxScope.closeButton(isSelected: Boolean) {
    // Selection is shown only by the background; the label is white in both states.
    val bgColor = if (isSelected) modernTvColors.primary else modernTvColors.bgSurfaceElevated
    // Padding follows background, so the fill covers the padded area; moving padding before clip
    // or background would shrink the fill to the text bounds.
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
    // When not selected the fill is primary at 20% alpha, so the label switches to primary to stay
    // visible; when selected the fill is solid primary and the label turns white.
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
    // Same order as the close button (clip, background, padding), so the selected fill reaches the
    // rounded edges.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (isSelected) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            ,
        
        contentAlignment = Alignment.TopStart
    ) {
        // The label stays textPrimary in both states; only the background shows selection.
        Text(
            text = "Vazgeç",
            color = modernTvColors.textPrimary
        )
    }
}

@Composable
private fun reportWarningText() {
    Text(
        text = "Bu yorumu uygunsuz olarak işaretleyip sansürlemek istediğinize emin misiniz? Puan ortalamasından geri alınacaktır.",
        color = modernTvColors.textSecondary
    )
}

@Composable
private fun LazyItemScope.titleBlock() {
    // Clip comes before background and border so the gradient is cut to the 12dp corners; padding
    // comes last so it insets the text inside the border instead of shrinking the gradient.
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
            Spacer(modifier = Modifier.height(2.dp))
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
internal fun lambda506472079Content(composer: Composer, changed: Int) = runPlainBody(composer, changed) { reportWarningText() }
internal fun lambda1003557521Content(scope: LazyItemScope, composer: Composer, changed: Int) =
    runLazyBody(scope, composer, changed) { titleBlock() }
