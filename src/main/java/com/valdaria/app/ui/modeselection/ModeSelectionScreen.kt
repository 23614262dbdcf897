/*
 * Shows a full-screen chooser over the ambient orb background, with a title, a subtitle and two
 * option cards: one for TV and one for mobile. Activating a card calls onSelect with that card's
 * fixed string. ModeSelectionScreen reads the device type from LocalDeviceType and passes one
 * boolean to each ModeOption. That boolean alone picks the card's glassStrong or glassCard style
 * and adds the recommended label. Each card tracks its own focus through a remembered interaction
 * source, so its border can follow focus.
 */
package com.valdaria.app.ui.modeselection

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.R
import com.valdaria.app.ui.components.AmbientOrbBackground
import com.valdaria.app.ui.components.glassCard
import com.valdaria.app.ui.components.glassStrong
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.util.DeviceType
import com.valdaria.app.util.LocalDeviceType

/** Picks the interface: onSelect gets "tv" or "mobile". The detected device type is marked as recommended. */
@Composable
fun ModeSelectionScreen(onSelect: (String) -> Unit) {
    // Any device type other than TV maps to "mobile", so exactly one of the two cards is marked
    // recommended.
    val recommended = if (LocalDeviceType.current == DeviceType.TV) "tv" else "mobile"
    AmbientOrbBackground(Modifier.fillMaxSize()) {
        // spacedBy with CenterVertically keeps 16 dp gaps between the children and centers the
        // whole group vertically instead of spreading it across the height.
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
        ) {
            Text(stringResource(R.string.mode_title), color = ValdaRiaColors.onBackground, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.mode_subtitle), color = ValdaRiaColors.onSurfaceVariant, fontSize = 14.sp, textAlign = TextAlign.Center)
            // The click lambda does not depend on the recommendation, so either card can be chosen
            // whatever device was detected.
            ModeOption(recommended == "tv", Icons.Default.Tv, stringResource(R.string.mode_tv), stringResource(R.string.mode_tv_desc)) { onSelect("tv") }
            ModeOption(recommended == "mobile", Icons.Default.PhoneAndroid, stringResource(R.string.mode_mobile), stringResource(R.string.mode_mobile_desc)) { onSelect("mobile") }
        }
    }
}

@Composable
private fun ModeOption(recommended: Boolean, icon: ImageVector, title: String, description: String, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition; a new one each pass would drop the
    // collected focus state and the border would not persist.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(20.dp)
    // Modifier order matters here. widthIn comes before fillMaxWidth, so a wide screen yields at
    // most 460 dp. The style, border and clickable come before padding, so the whole padded card
    // is painted and acts as the hit target.
    Row(
        modifier = Modifier
            .widthIn(max = 460.dp)
            .fillMaxWidth()
            .then(if (recommended) Modifier.glassStrong(shape) else Modifier.glassCard(shape))
            .then(if (focused) Modifier.border(3.dp, ValdaRiaColors.primary, shape) else Modifier)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description treats the icon as decorative; the title text beside it
        // carries the meaning.
        Icon(icon, null, tint = ValdaRiaColors.primary, modifier = Modifier.size(40.dp))
        Spacer(Modifier.size(16.dp))
        Column {
            Text(title, color = ValdaRiaColors.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(description, color = ValdaRiaColors.onSurfaceVariant, fontSize = 13.sp)
            // Only the recommended card gets this third line, so the two cards can differ in
            // height.
            if (recommended) Text(stringResource(R.string.mode_recommended), color = ValdaRiaColors.primary, fontSize = 12.sp)
        }
    }
}
