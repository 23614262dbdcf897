/*
 * Wraps a single-line OutlinedTextField so that, when enabled, D-pad focus first lands on an
 * overlay Box rather than on the text input. Clicking the overlay switches to editing, which
 * removes the overlay and calls onClick. When the field later loses focus, editing ends and the
 * overlay comes back. focusRequester targets the overlay and textFocusRequester targets the text
 * field, while local isEditing and isFocused state decide whether the overlay shows and how its
 * border is drawn.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun TvSafeOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    textFocusRequester: FocusRequester
) {
    // Starts true when enabled is false, though the overlay stays hidden in that case anyway;
    // remember has no key, so a later change of enabled does not reset it.
    var isEditing by remember { mutableStateOf(!enabled) }
    // Tracks only the overlay's focus, and is used just for its border.
    var isFocused by remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The field itself is always enabled; the enabled parameter only decides whether the
        // overlay guards it.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            label = label,
            visualTransformation = visualTransformation,
            enabled = true,
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = colors,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(textFocusRequester)
                .onFocusChanged { focusState ->
                    if (enabled && !focusState.isFocused) {
                        // Ending editing here brings the overlay back on top, so it catches the
                        // next D-pad focus.
                        isEditing = false
                    }
                }
        )

        // Focusable overlay that intercepts D-pad focus until the field is clicked
        if (enabled && !isEditing) {
            // Zero width with a transparent brush hides the border whenever the overlay is
            // unfocused.
            val borderWidth = if (isFocused) 3.dp else 0.dp
            val borderBrush = if (isFocused) {
                Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFFEC407A), // Pink
                        Color(0xFFAB47BC)  // Purple
                    )
                )
            } else {
                Brush.linearGradient(colors = listOf(androidx.compose.ui.graphics.Color.Transparent, androidx.compose.ui.graphics.Color.Transparent))
            }

            // matchParentSize gives the overlay the text field's bounds, so it takes focus and
            // clicks in the field's place.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused }
                    .focusable()
                    .clickable {
                        // This removes the overlay on the next recomposition; this block does not
                        // move focus into the text field itself.
                        isEditing = true
                        onClick()
                    }
                    .border(
                        width = borderWidth,
                        brush = borderBrush,
                        shape = RoundedCornerShape(12.dp)
                    )
            )
        }
    }
}
