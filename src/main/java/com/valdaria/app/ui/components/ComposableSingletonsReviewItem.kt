/*
 * Provides three small 16.dp icons for a review item as composable lambdas built once in this
 * object: an edit icon tinted with the primary color and two delete icons tinted with the error
 * color.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.theme.ValdaRiaColors

internal object ComposableSingletonsReviewItemKt {
  val `lambda-1`: @Composable (() -> Unit) = { Icon(Icons.Default.Edit, "Düzenle", Modifier.size(16.dp),
          ValdaRiaColors.primary) }

  val `lambda-2`: @Composable (() -> Unit) = { Icon(Icons.Default.Delete, "Sil", Modifier.size(16.dp),
          ValdaRiaColors.error) }

  /**
   * This has the same icon, description, size and tint as lambda-2, but it is a separate lambda
   * instance.
   */
  val `lambda-3`: @Composable (() -> Unit) = { Icon(Icons.Default.Delete, "Sil", Modifier.size(16.dp),
          ValdaRiaColors.error) }
}
