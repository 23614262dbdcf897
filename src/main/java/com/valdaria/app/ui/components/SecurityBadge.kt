/*
 * Maps a SecurityStatus to an icon, a short Turkish label and a tint, and draws them as a small
 * rounded pill whose background is the same tint at low alpha.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassTeal
import com.valdaria.app.ui.theme.glassText1

/** The VirusTotal result of an app file. */
enum class SecurityStatus { CLEAN, MALICIOUS, UNSCANNED }

@Composable
fun SecurityBadge(status: SecurityStatus, modifier: Modifier = Modifier) {
    // The when over the enum has no else branch, so a new SecurityStatus entry must get its own
    // icon, text and colour before this compiles. The Triple is destructured in icon, text, color
    // order.
    val (icon, text, color) = when (status) {
        SecurityStatus.CLEAN -> Triple(Icons.Default.VerifiedUser, "Temiz", glassTeal)
        SecurityStatus.MALICIOUS -> Triple(Icons.Default.Warning, "Zararlı", glassDanger)
        SecurityStatus.UNSCANNED -> Triple(Icons.AutoMirrored.Filled.HelpOutline, "Taranmadı", glassText1)
    }
    // The background is the status colour at 14% alpha. For example, glassTeal for CLEAN becomes a
    // faint teal fill behind full-strength teal icon and text.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color.copy(alpha = 0.14f))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so the icon is treated as decorative and the text beside it
        // carries the status.
        Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(12.dp))
        Spacer(Modifier.width(4.dp))
        Text(text, color = color, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
    }
}
