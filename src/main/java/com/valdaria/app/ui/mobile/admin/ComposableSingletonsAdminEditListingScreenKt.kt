/*
 * Fixed labels and Material icons for an admin listing-edit screen, each wrapped in its own
 * parameterless composable. None of these functions holds state or reads input. Each emits the
 * same strings, icons and sizes on every call. Callers place them inside their own bars and
 * buttons.
 */
package com.valdaria.app.ui.mobile.admin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun TitleText() = Text("Düzenle (Admin)", fontSize = 16.sp)

@Composable
internal fun BackIcon() = Icon(Icons.Default.ArrowBack, "Back")

@Composable
internal fun FeatureDayButtonContent() {
    // A null content description marks the icon as decorative; the text beside it carries the
    // label for screen readers.
    Icon(Icons.Default.Star, null, Modifier.size(18.dp))
    // The 6dp gap separates the 18dp icon from its label. The save content below repeats this
    // layout.
    Spacer(Modifier.width(6.dp))
    Text("Günün Öne Çıkanı Yap", fontSize = 14.sp)
}

@Composable
internal fun RetryText() = Text("Tekrar Dene")

@Composable
internal fun SaveButtonContent() {
    Icon(Icons.Default.Check, null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("Değişiklikleri Kaydet", fontSize = 14.sp)
}

@Composable
internal fun ShareWarningText() = Text("Yanlışlıkla Geliştirici Paylaşılmışsa Paylaşımcı Yap", fontSize = 13.sp)

@Composable
internal fun TransferFullyText() = Text("Tamamen Devret", fontSize = 14.sp)

@Composable
internal fun MakeCoSharerText() = Text("Ortak Paylaşımcı Yap", fontSize = 14.sp)

/**
 * At 16dp this is smaller than the button icons. Its null description leaves it unlabeled for
 * screen readers.
 */
@Composable
internal fun CheckIcon() = Icon(Icons.Default.Check, null, Modifier.size(16.dp))
