/*
 * Keeps the comment section's input placeholder and send-button label as composable lambdas that
 * are created once and reused on every composition.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valdaria.app.R

internal object ComposableSingletonsCommentSectionKt {
  /**
   * stringResource looks up the text for the current configuration at composition time, unlike the
   * literal labels used by the other dialogs.
   */
  val `lambda-1`: @Composable (() -> Unit) = { Text(stringResource(R.string.comment_input_placeholder)) }

  val `lambda-2`: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.send)) }
}
