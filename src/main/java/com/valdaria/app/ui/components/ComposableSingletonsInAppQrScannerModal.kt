/*
 * Holds the close icon and the cancel-button label of the in-app QR scanner modal as composable
 * lambdas that every use shares.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valdaria.app.ui.theme.ValdaRiaColors

internal object ComposableSingletonsInAppQrScannerModalKt {
  /**
   * These colors come from ValdaRiaColors rather than from the glass theme colors that the keypad
   * and several dialogs use.
   */
  val `lambda-1`: @Composable (() -> Unit) = { Icon(Icons.Default.Close, "Kapat", tint = ValdaRiaColors.onSurfaceVariant) }

  val `lambda-2`: @Composable (RowScope.() -> Unit) = { Text("İptal Et", color = ValdaRiaColors.primary) }
}
