/*
 * Supplies three fixed keypad cells for the PIN keypad as composable lambdas built once in this
 * object: a backspace icon, the zero digit and a check icon. None of them takes a receiver, so
 * each fits a plain () -> Unit content slot.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.glassTeal
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1

internal object ComposableSingletonsGlassPinKeypadKt {
  /**
   * The string argument is the icon's content description, which accessibility services read
   * aloud. The tint is glassText1.
   */
  val `lambda-1`: @Composable (() -> Unit) = { Icon(Icons.Filled.Backspace, "Sil", Modifier.size(22.dp),
          glassText1) }

  val `lambda-2`: @Composable (() -> Unit) = { Text("0", color = glassText0, fontSize = 22.sp, fontWeight = FontWeight.Bold) }

  /**
   * The check icon is drawn 2dp larger than the backspace icon and tinted glassTeal, so it stands
   * out as the confirm key.
   */
  val `lambda-3`: @Composable (() -> Unit) = { Icon(Icons.Filled.Check, "Tamam", Modifier.size(24.dp),
          glassTeal) }
}
