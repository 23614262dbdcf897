/*
 * Holds the review composer dialog's cancel label and its text field label as shared composable
 * lambdas, both in default text styling.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsReviewComposerDialogKt {
  val `lambda-1`: @Composable (RowScope.() -> Unit) = { Text("İptal") }

  val `lambda-2`: @Composable (() -> Unit) = { Text("Yorumunuz") }
}
