package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Cached composable lambda instances used by the TV detail screen, exposed through
// internal read-only properties.
internal object `ComposableSingletons$TvDetailScreenKt` {

    /**
     * Draws the Add icon only while unfocused. When focused, the block returns before drawing
     * anything, so the box stays empty.
     */
    private var lambda1_1437258672: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1437258672,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            if (isFocused) {
                // This early return is the whole focused branch, so nothing else in the block runs
                // in the focused state.
                return@composableLambdaInstance
            }
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(16.dp)
            )
        }
    ) as @Composable BoxScope.(isFocused: Boolean) -> Unit
    /**
     * tracked = false, like every instance here, because the block captures nothing. Its only
     * input is what the caller passes, such as isFocused.
     */
    private var lambda2_1725921066: @Composable () -> Unit = composableLambdaInstance(
        key = -1725921066,
        tracked = false,
        block = @Composable {
            // The minimum content width is 3 × 24dp of icons plus 2 × 32dp of gaps, which is
            // 136dp, plus 2 × 28dp of padding, for 192dp. fillMaxWidth stretches the row, but
            // spacedBy keeps the icons packed at the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null content descriptions in this row give these three icons no
                // accessibility label.
                Icon(Icons.Default.Downloading, null, tint = Color.Gray, modifier = Modifier.size(24.dp))
                Icon(Icons.AutoMirrored.Filled.VolumeUp, null, tint = Color.Gray, modifier = Modifier.size(24.dp))
                Icon(Icons.Default.FilterAlt, null, tint = Color.Gray, modifier = Modifier.size(24.dp))
            }
        }
    ) as @Composable () -> Unit
    /**
     * Same focus rule as the Add lambda but with the Check icon: drawn only while unfocused, and
     * nothing at all when focused.
     */
    private var lambda3_1381978618: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1381978618,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            if (!isFocused) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    ) as @Composable BoxScope.(isFocused: Boolean) -> Unit
    private var lambda4_664701413: @Composable () -> Unit = composableLambdaInstance(
        key = -664701413,
        tracked = false,
        block = @Composable {
            Text(
                text = "Quality: Free player",
                color = Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    ) as @Composable () -> Unit
    private var lambda5_659449547: @Composable () -> Unit = composableLambdaInstance(
        key = -659449547,
        tracked = false,
        block = @Composable { Text(text = "Genre", color = Color.Gray) }
    ) as @Composable () -> Unit
    private var lambda6_1297521170: @Composable () -> Unit = composableLambdaInstance(
        key = -1297521170,
        tracked = false,
        block = @Composable { Text(text = "See all") }
    ) as @Composable () -> Unit
    /**
     * Focus switches the icon, its description and its tint together. Focused shows Lock, "Locked"
     * and the fixed ARGB tint 0xFFE50914, whose FF alpha byte makes it fully opaque. Unfocused
     * shows Check, "Unlocked" and white. Keep the three in step so the description always names
     * the icon on screen.
     */
    private var lambda7_1285757525: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1285757525,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            Icon(
                imageVector = if (isFocused) Icons.Default.Lock else Icons.Default.Check,
                contentDescription = if (isFocused) "Locked" else "Unlocked",
                tint = if (isFocused) Color(0xFFE50914) else Color.White,
                modifier = Modifier.size(22.dp)
            )
        }
    ) as @Composable BoxScope.(isFocused: Boolean) -> Unit
    /**
     * Only the tint follows focus here: black when focused, white otherwise. The icon and the
     * "Sticker" description stay the same.
     */
    private var lambda8_1743696696: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1743696696,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            Icon(
                imageVector = Icons.Default.Flag,
                contentDescription = "Sticker",
                tint = if (isFocused) Color.Black else Color.White,
                modifier = Modifier.size(22.dp)
            )
        }
    ) as @Composable BoxScope.(isFocused: Boolean) -> Unit
    private var lambda9_404298821: @Composable () -> Unit = composableLambdaInstance(
        key = -404298821,
        tracked = false,
        block = @Composable {
            // The three section headers share TvTextWhite, 15sp and bold. Change all three
            // together to keep the headers matching.
            Text(
                text = "AUDIO + SUBTITLE",
                color = TvTextWhite,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    ) as @Composable () -> Unit
    private var lambda10_1525932028: @Composable () -> Unit = composableLambdaInstance(
        key = 1525932028,
        tracked = false,
        block = @Composable {
            Text(
                text = "ITEM INFORMATION",
                color = TvTextWhite,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    ) as @Composable () -> Unit
    private var lambda11_514561165: @Composable () -> Unit = composableLambdaInstance(
        key = -514561165,
        tracked = false,
        block = @Composable {
            Text(
                text = "ADVANCED SETTINGS",
                color = TvTextWhite,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    ) as @Composable () -> Unit
    /**
     * Same focus tint rule as the Flag lambda. The null description leaves this icon without an
     * accessibility label.
     */
    private var lambda12_1230868351: @Composable BoxScope.(isFocused: Boolean) -> Unit = composableLambdaInstance(
        key = 1230868351,
        tracked = false,
        block = @Composable { _: BoxScope, isFocused: Boolean ->
            Icon(
                Icons.Default.Speed, null,
                tint = if (isFocused) Color.Black else Color.White,
                modifier = Modifier.size(22.dp)
            )
        }
    ) as @Composable BoxScope.(isFocused: Boolean) -> Unit
    private var lambda13_506472079: @Composable () -> Unit = composableLambdaInstance(
        key = -506472079,
        tracked = false,
        block = @Composable { Text(text = "Playback speed", fontWeight = FontWeight.Bold) }
    ) as @Composable () -> Unit
    private var lambda14_1645356790: @Composable () -> Unit = composableLambdaInstance(
        key = -1645356790,
        tracked = false,
        block = @Composable {
            // The caption is light-weight gray 14sp text under the bold "Playback speed" title.
            Text(
                text = "Adjust the playback speed to make the video run faster or slower.",
                fontWeight = FontWeight.Light,
                color = Color.Gray,
                fontSize = 14.sp
            )
        }
    ) as @Composable () -> Unit

    /**
     * Each getter returns the cached field, so every read yields the same lambda instance rather
     * than a new one.
     */
    internal val `lambda$1437258672`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda1_1437258672

    /**
     * A leading underscore in a getter name stands for a minus sign in the key. This getter
     * returns the instance built with key -1725921066.
     */
    internal val `lambda$_1725921066`: @Composable () -> Unit get() = lambda2_1725921066

    internal val `lambda$1381978618`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda3_1381978618

    internal val `lambda$_664701413`: @Composable () -> Unit get() = lambda4_664701413

    internal val `lambda$_659449547`: @Composable () -> Unit get() = lambda5_659449547

    internal val `lambda$_1297521170`: @Composable () -> Unit get() = lambda6_1297521170

    internal val `lambda$1285757525`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda7_1285757525

    internal val `lambda$1743696696`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda8_1743696696

    internal val `lambda$_404298821`: @Composable () -> Unit get() = lambda9_404298821

    internal val `lambda$1525932028`: @Composable () -> Unit get() = lambda10_1525932028

    internal val `lambda$_514561165`: @Composable () -> Unit get() = lambda11_514561165

    internal val `lambda$1230868351`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda12_1230868351

    internal val `lambda$_506472079`: @Composable () -> Unit get() = lambda13_506472079

    internal val `lambda$_1645356790`: @Composable () -> Unit get() = lambda14_1645356790

    /**
     * Getters from here on follow the same naming rule. The part after "lambda$" mirrors the key,
     * with "_" for a negative sign.
     */
    internal val `lambda$_1369186817`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1369186817

    internal val `lambda$_1392634274`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1392634274

    internal val `lambda$_1462893962`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1462893962

    internal val `lambda$_1463572679`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1463572679

    internal val `lambda$_1597463618`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1597463618

    internal val `lambda$_1631863466`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1631863466

    internal val `lambda$_1771936840`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1771936840

    internal val `lambda$_1810243595`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1810243595

    internal val `lambda$_186534153`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_186534153

    internal val `lambda$_1932033864`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_1932033864

    internal val `lambda$_2107060143`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_2107060143

    internal val `lambda$_443888132`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_443888132

    internal val `lambda$_548252231`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_548252231

    internal val `lambda$_621039751`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_621039751

    internal val `lambda$_701730305`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_701730305

    internal val `lambda$_727156139`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_727156139

    internal val `lambda$_815248657`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_815248657

    internal val `lambda$_962265203`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_962265203

    internal val `lambda$_982757829`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_982757829

    internal val `lambda$1960437626`: @Composable () -> Unit get() = lambda_1960437626

    internal val `lambda$2021975619`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_2021975619

    internal val `lambda$204309783`: @Composable () -> Unit get() = lambda_204309783

    internal val `lambda$2134540632`: @Composable () -> Unit get() = lambda_2134540632

    internal val `lambda$240066469`: @Composable () -> Unit get() = lambda_240066469

    internal val `lambda$30206777`: @Composable () -> Unit get() = lambda_30206777

    internal val `lambda$340035172`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_340035172

    internal val `lambda$432702583`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_432702583

    internal val `lambda$512967422`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_512967422

    internal val `lambda$547157003`: @Composable () -> Unit get() = lambda_547157003

    internal val `lambda$798573`: @Composable BoxScope.(isFocused: Boolean) -> Unit get() = lambda_798573
}
