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

@Composable
private fun deleteButtonContent(focused: Boolean) {
    val redAccent = modernTvColors.accentRed
    val bg: Color = if (focused) redAccent else redAccent.copy(alpha = 0.2f)
    val radius: Int = 6
    // Padding comes after background, so the padded area is painted too. Swapping them would
    // shrink the tinted fill to the text bounds.
    val modifier: Modifier = Modifier.background(bg, RoundedCornerShape(radius.dp)).padding(horizontal = 10.dp, vertical = 6.dp)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Text turns white when focused because the fill becomes opaque accent red, and red text
        // would not show on it.
        val color: Color = if (focused) Color.White else modernTvColors.accentRed
        Text(text = "\uD83D\uDDD1\uFE0F Sil", color = color, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun sendButtonContent(focused: Boolean) {
    // Width follows the parent. Only the fill reacts to focus; the text stays white.
    val modifier: Modifier = Modifier.fillMaxWidth().background(if (focused) modernTvColors.primary else modernTvColors.accentOrange, RoundedCornerShape(8.dp)).padding(12.dp)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = "Gönder", color = Color.White, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun rescanButtonContent(focused: Boolean) {
    val bg: Color = if (focused) modernTvColors.primary else modernTvColors.bgSurfaceElevated
    val radius: Int = 8
    val modifier: Modifier = Modifier.background(bg, RoundedCornerShape(radius.dp)).padding(horizontal = 16.dp, vertical = 8.dp)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val color: Color = if (focused) Color.White else modernTvColors.textPrimary
        Text(text = "\uD83D\uDD04 Tekrar Tara", color = color)
    }
}

@Composable
private fun versionHistoryButtonContent(focused: Boolean) {
    val bg: Color = if (focused) Color(4283215696L).copy(alpha = 0.85f) else Color(4283215696L).copy(alpha = 0.15f)
    val radius: Int = 10
    val borderColor: Color = Color(4283215696L).copy(alpha = 0.3f)
    // Size comes only from the caller's constraints. The border alpha stays 0.3 in both states;
    // only the fill and the text react to focus.
    val modifier: Modifier = Modifier.fillMaxSize().background(bg).border(1.dp, borderColor, RoundedCornerShape(radius.dp))
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = "Sürüm Geçmişi", color = if (focused) Color.White else Color(4283215696L), fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

// Slot bodies of ComposableSingletonsTvDetailScreenKt held in this file.
internal fun lambda1743696696Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { deleteButtonContent(it) }
internal fun lambda1771936840Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { sendButtonContent(it) }
internal fun lambda1932033864Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { rescanButtonContent(it) }
internal fun lambda2021975619Content(scope: BoxScope, selected: Boolean, composer: Composer, changed: Int) =
    runFocusBody(scope, selected, composer, changed) { versionHistoryButtonContent(it) }
