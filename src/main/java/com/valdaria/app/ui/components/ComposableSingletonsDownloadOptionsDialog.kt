/*
 * Holds the four button labels of the download options dialog as shared composable lambdas. The
 * RowScope receiver lets each one serve as the content slot of a Material3 button.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassText2

internal object ComposableSingletonsDownloadOptionsDialogKt {
  val `lambda-1`: @Composable (RowScope.() -> Unit) = {
      Text("İndir", color = glassCoral, fontWeight = FontWeight.Bold)
  }

  val `lambda-2`: @Composable (RowScope.() -> Unit) = {
      Text("Oluştur ve İndir", color = glassCoral, fontWeight = FontWeight.Bold)
  }

  val `lambda-3`: @Composable (RowScope.() -> Unit) = {
      Text("Doğrula ve İndir", color = glassCoral, fontWeight =
       FontWeight.Bold)
  }

  /**
   * This is the only label here that is not bold and not coral: it uses the muted glassText2
   * color, which sets it apart from the three confirm variants above.
   */
  val `lambda-4`: @Composable (RowScope.() -> Unit) = { Text("İptal", color
       = glassText2) }
}
