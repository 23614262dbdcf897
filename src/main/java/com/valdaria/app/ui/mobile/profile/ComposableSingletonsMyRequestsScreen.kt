/*
 * Holds the fixed pieces of the requests screen as composable lambdas that are created once, when
 * the object is first initialized, so every caller reuses the same instances. The six vals draw a
 * coloured close label, a title, a bottom-sheet drag handle, an add icon, a bold action label and
 * a back arrow. The functions below reach those vals through a plain composer-and-flags call, and
 * ComposableSingletonsProfileScreenLambda0 calls five of them by id.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

import com.valdaria.app.ui.theme.ValdaRiaColors

/**
 * The opt-in permits the experimental Material 3 calls used here, and the suppression silences the
 * unchecked function-type casts in the wrappers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsMyRequestsScreen {
  /**
   * This lambda has a RowScope receiver, so it can only be placed as row content, such as a button
   * body. Its wrapper therefore takes the scope as an extra first argument, which keeps it out of
   * the two-argument dispatcher.
   */
  internal val lambda_897752250: @Composable RowScope.() -> Unit = {
    Text(
      text = "Kapat",
      color = ValdaRiaColors.onSurfaceVariant
    )
  }

  internal val lambda_37149987: @Composable () -> Unit = {
    Text("Destek Taleplerim")
  }

  /**
   * The drag handle uses the same onSurfaceVariant colour as the close label.
   */
  internal val lambda_660349299: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = ValdaRiaColors.onSurfaceVariant)
  }

  internal val lambda_51977748: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Add,
      contentDescription = "Yeni Talep"
    )
  }

  internal val lambda_1166301869: @Composable () -> Unit = {
    Text(
      text = "Yeni Talep Oluştur",
      fontWeight = FontWeight.Bold
    )
  }

  internal val lambda_1968581059: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = "Geri"
    )
  }

  // Compiled composable lambdas take the composer and the change flags as extra parameters.
  fun lambda_1faZwrPkqHZcyxwrzm8SsTzlYdc(scope: RowScope, composer: Composer?, changed: Int): Unit =
    (lambda_897752250 as (RowScope, Composer?, Int) -> Unit)(scope, composer, changed)

  /**
   * Each wrapper re-types its val as a plain function that takes the composer and flags. If the
   * lambda's runtime type does not have that shape, the call throws ClassCastException. Wrapper
   * names do not follow the declaration order of the vals.
   */
  fun lambda_30jGD8YCS8U_bf8CVgUku1tWggo(composer: Composer?, changed: Int): Unit =
    (lambda_37149987 as (Composer?, Int) -> Unit)(composer, changed)

  fun lambda_WS7IgbRvbkRfZNj91_a9U0HwvWw(composer: Composer?, changed: Int): Unit =
    (lambda_660349299 as (Composer?, Int) -> Unit)(composer, changed)

  /**
   * This wrapper reaches the bold label val, not the next val in declaration order.
   */
  fun lambda_Y1oDzlkBhk2LTaNqNrU97g_0kVo(composer: Composer?, changed: Int): Unit =
    (lambda_1166301869 as (Composer?, Int) -> Unit)(composer, changed)

  fun lambda_dHmEBiHellJuVGpw8b31Yj0r7iQ(composer: Composer?, changed: Int): Unit =
    (lambda_1968581059 as (Composer?, Int) -> Unit)(composer, changed)

  /**
   * This wrapper reaches the add icon, which is declared before the bold label but wrapped last.
   */
  fun lambda_zUfRFO_Hvs1CabsvSxi3mBmNHwg(composer: Composer?, changed: Int): Unit =
    (lambda_51977748 as (Composer?, Int) -> Unit)(composer, changed)
}
