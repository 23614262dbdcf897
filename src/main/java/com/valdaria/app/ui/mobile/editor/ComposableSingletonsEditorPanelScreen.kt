/*
 * Defines private composables for the editor panel's title text and its back, delete and
 * clear-flag icons; the delete and clear-flag icons take their tints from the theme's error and
 * success colours.
 */
package com.valdaria.app.ui.mobile.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.valdaria.app.ui.theme.ValdaRiaColors

@Composable
private fun editorPanelTitle() {
    Text("Editor Panel")
}

@Composable
private fun backIcon() {
    // The auto-mirrored arrow flips to point right in right-to-left layouts.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

@Composable
private fun deleteIcon() {
    Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = ValdaRiaColors.error)
}

@Composable
private fun clearFlagIcon() {
    Icon(Icons.Filled.Check, contentDescription = "Clear Flag", tint = ValdaRiaColors.success)
}
