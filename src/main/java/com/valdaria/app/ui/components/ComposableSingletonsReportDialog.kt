/*
 * Keeps the report dialog's send and cancel button labels, its title and the label of its optional
 * note field as composable lambdas created once in this object.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valdaria.app.ui.theme.ValdaRiaColors

internal object ComposableSingletonsReportDialogKt {
  val `lambda-1`: @Composable (RowScope.() -> Unit) = {
      Text("Gönder", color = ValdaRiaColors.onPrimary)
  }

  val `lambda-2`: @Composable (RowScope.() -> Unit) = {
      Text("İptal", color = ValdaRiaColors.onSurfaceVariant)
  }

  /**
   * lambda-3 and lambda-4 set no color, so Text falls back to the style and content color of the
   * slot that hosts it.
   */
  val `lambda-3`: @Composable (() -> Unit) = { Text("İçeriği Bildir") }

  val `lambda-4`: @Composable (() -> Unit) = { Text("Ek Açıklama (İsteğe Bağlı)") }
}
