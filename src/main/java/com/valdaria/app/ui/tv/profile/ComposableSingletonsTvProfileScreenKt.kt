/*
 * Holds ten stateless composable content blocks of type BoxScope.(Boolean) -> Unit as vals of one
 * object, so each lambda is created once and every read returns the same instance. Five are
 * full-width menu rows: a Box whose background, 1.dp border and content colour all switch on the
 * focus flag, wrapping a centred icon, a spacer and a bold label. Two fill the whole parent and
 * change only background and text colour. The last three ignore the flag and always draw a white
 * icon and label, so any focus feedback for them must come from the caller's container. None reads
 * or writes shared state; colours come from modernTvColors and spacing from Dimens.
 */
package com.valdaria.app.ui.tv.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.theme.Dimens
import com.valdaria.app.ui.tv.components.modernTvColors

// Focus-aware content lambdas for the buttons of the TV profile screen; the Boolean is the focus state.
internal object ComposableSingletonsTvProfileScreenKt {

    /**
     * The one focus flag drives three choices together: background (primary or bgSurfaceElevated),
     * border (borderFocus or borderCard) and content tint (White or textPrimary). With isFocused =
     * true the row is primary with white content; with false it is bgSurfaceElevated with
     * textPrimary content. Padding comes last in the modifier chain, so Dimens.paddingMedium
     * insets the icon row inside the painted background and border rather than outside them.
     */
    val `lambda$_1060863851`: @Composable BoxScope.(Boolean) -> Unit = { isFocused ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                .border(
                    1.dp,
                    if (isFocused) modernTvColors.borderFocus else modernTvColors.borderCard,
                    RoundedCornerShape(12.dp)
                )
                .padding(Dimens.paddingMedium),
            contentAlignment = Alignment.Center
        ) {
            // Arrangement.Center keeps the icon-and-label pair in the middle of the full-width box
            // instead of against its start edge, and CenterVertically lines the icon up with the
            // text baseline area.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription repeats the visible label exactly, so accessibility services
                // announce the same words that are shown.
                Icon(
                    Icons.Default.CheckCircle,
                    contentDescription = "Destek Taleplerim",
                    tint = if (isFocused) Color.White else modernTvColors.textPrimary
                )
                // The Dimens.paddingSmall gap is used by all five menu rows, which keeps icons and
                // labels aligned when the rows are stacked.
                Spacer(Modifier.width(Dimens.paddingSmall))
                Text(
                    "Destek Taleplerim",
                    color = if (isFocused) Color.White else modernTvColors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * Same layout and focus colours as the previous row; only the Lock icon and the label differ.
     */
    val `lambda$1088503870`: @Composable BoxScope.(Boolean) -> Unit = { isFocused ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                .border(
                    1.dp,
                    if (isFocused) modernTvColors.borderFocus else modernTvColors.borderCard,
                    RoundedCornerShape(12.dp)
                )
                .padding(Dimens.paddingMedium),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here the contentDescription is shorter than the visible text: it leaves out the
                // "(PIN)" suffix that the label shows.
                Icon(
                    Icons.Default.Lock,
                    contentDescription = "Ebeveyn Kilidi",
                    tint = if (isFocused) Color.White else modernTvColors.textPrimary
                )
                Spacer(Modifier.width(Dimens.paddingSmall))
                Text(
                    "Ebeveyn Kilidi (PIN)",
                    color = if (isFocused) Color.White else modernTvColors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * Same focus colours as the other standard rows; only the icon and label differ.
     */
    val `lambda$616506461`: @Composable BoxScope.(Boolean) -> Unit = { isFocused ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                .border(
                    1.dp,
                    if (isFocused) modernTvColors.borderFocus else modernTvColors.borderCard,
                    RoundedCornerShape(12.dp)
                )
                .padding(Dimens.paddingMedium),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ExitToApp comes from Icons.AutoMirrored, so the arrow flips in right-to-left
                // layouts; the other icons in this object are not mirrored.
                Icon(
                    Icons.AutoMirrored.Filled.ExitToApp,
                    contentDescription = "\u00c7\u0131k\u0131\u015f Yap",
                    tint = if (isFocused) Color.White else modernTvColors.textPrimary
                )
                Spacer(Modifier.width(Dimens.paddingSmall))
                Text(
                    "\u00c7\u0131k\u0131\u015f Yap",
                    color = if (isFocused) Color.White else modernTvColors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * The only row that uses accentRed. Unfocused: bgSurfaceElevated background, borderCard
     * border, accentRed icon and text, so it stands out even without focus. Focused: background
     * and border are both accentRed, so the border merges into the fill, and content turns white.
     * Changing accentRed therefore changes both states of this row.
     */
    val `lambda$_1961386749`: @Composable BoxScope.(Boolean) -> Unit = { isFocused ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isFocused) modernTvColors.accentRed else modernTvColors.bgSurfaceElevated)
                .border(
                    1.dp,
                    if (isFocused) modernTvColors.accentRed else modernTvColors.borderCard,
                    RoundedCornerShape(12.dp)
                )
                .padding(Dimens.paddingMedium),
            contentAlignment = Alignment.Center
        ) {
            // Centring matches the other menu rows so this row lines up with them despite its
            // different colours.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unlike the other rows, the unfocused tint is accentRed rather than textPrimary,
                // and the label below uses the same colour.
                Icon(
                    Icons.Default.Settings,
                    contentDescription = "Y\u00f6netim Paneli",
                    tint = if (isFocused) Color.White else modernTvColors.accentRed
                )
                Spacer(Modifier.width(Dimens.paddingSmall))
                Text(
                    "Y\u00f6netim Paneli",
                    color = if (isFocused) Color.White else modernTvColors.accentRed,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * Uses the same Settings icon as the red row but the standard primary/borderFocus focus
     * colours, so the two are told apart only by colour and label.
     */
    val `lambda$144509052`: @Composable BoxScope.(Boolean) -> Unit = { isFocused ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated)
                .border(
                    1.dp,
                    if (isFocused) modernTvColors.borderFocus else modernTvColors.borderCard,
                    RoundedCornerShape(12.dp)
                )
                .padding(Dimens.paddingMedium),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription matches the visible label, as in the other rows.
                Icon(
                    Icons.Default.Settings,
                    contentDescription = "Mobil G\u00f6r\u00fcn\u00fcme Ge\u00e7",
                    tint = if (isFocused) Color.White else modernTvColors.textPrimary
                )
                Spacer(Modifier.width(Dimens.paddingSmall))
                Text(
                    "Mobil G\u00f6r\u00fcn\u00fcme Ge\u00e7",
                    color = if (isFocused) Color.White else modernTvColors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * fillMaxSize instead of fillMaxWidth, so this block takes whatever size the caller's Box
     * gives it; there is no border or padding, and focus changes only the background and the text
     * colour (White or textSecondary).
     */
    val `lambda$1176325150`: @Composable BoxScope.(Boolean) -> Unit = { isFocused ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated),
            contentAlignment = Alignment.Center
        ) {
            // Unfocused text uses textSecondary, a weaker tone than the textPrimary used by the
            // menu rows.
            Text(
                "T\u00fcm\u00fcn\u00fc G\u00f6r",
                color = if (isFocused) Color.White else modernTvColors.textSecondary,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Identical in layout, colours and label to the previous lambda; the two are separate
     * instances, so an edit to one is not reflected in the other.
     */
    val `lambda$_1238696057`: @Composable BoxScope.(Boolean) -> Unit = { isFocused ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isFocused) modernTvColors.primary else modernTvColors.bgSurfaceElevated),
            contentAlignment = Alignment.Center
        ) {
            // Keep this text in step with the previous lambda's text if both are meant to look the
            // same.
            Text(
                "T\u00fcm\u00fcn\u00fc G\u00f6r",
                color = if (isFocused) Color.White else modernTvColors.textSecondary,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * The focus flag is discarded with an underscore: icon and text are always white, so the
     * caller's container must supply a contrasting background and any focus highlight.
     */
    val `lambda$_1483267816`: @Composable BoxScope.(Boolean) -> Unit = { _ ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon and label carry the same string, and the 8.dp spacer is a fixed value rather
            // than Dimens.paddingSmall like the menu rows above.
            Icon(Icons.Default.Close, contentDescription = "\u0130ptal", tint = Color.White)
            Spacer(Modifier.width(8.dp))
            Text("\u0130ptal", color = Color.White)
        }
    }

    /**
     * Same structure as the previous lambda; only the Edit icon and the label differ.
     */
    val `lambda$_1602598686`: @Composable BoxScope.(Boolean) -> Unit = { _ ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // White tint is fixed here as well, since the focus flag is ignored.
            Icon(Icons.Default.Edit, contentDescription = "De\u011fi\u015ftir", tint = Color.White)
            Spacer(Modifier.width(8.dp))
            Text("De\u011fi\u015ftir", color = Color.White)
        }
    }

    /**
     * Uses the same Close icon as the first of these three rows, so on screen they are told apart
     * only by their labels.
     */
    val `lambda$1631466251`: @Composable BoxScope.(Boolean) -> Unit = { _ ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription matches the visible label, as in the other two rows.
            Icon(Icons.Default.Close, contentDescription = "Kald\u0131r", tint = Color.White)
            Spacer(Modifier.width(8.dp))
            Text("Kald\u0131r", color = Color.White)
        }
    }
}
