/*
 * Keeps the two button labels of the activation code dialog as composable lambdas that are built
 * once in this object and shared by every caller.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassText2

internal object ComposableSingletonsActivationCodeDialogKt {
  /**
   * The bold coral text marks this as the main action, while lambda-2 is plain text in the muted
   * glassText2 color.
   */
  val `lambda-1`: @Composable (RowScope.() -> Unit) = {
      Text("Kilidi Aç", color = glassCoral, fontWeight = FontWeight.Bold)
  }

  val `lambda-2`: @Composable (RowScope.() -> Unit) = { Text("İptal", color = glassText2) }
}
