package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Default content card. Wraps [GlassmorphicSurface] with sensible defaults
 * so screens can drop in `ValdaRiaCard { ... }` without repeating the
 * boilerplate.
 */
@Composable
fun ValdaRiaCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    // Modifier and shape pass straight through. The 16dp corner shape applies only when the caller
    // supplies none.
    GlassmorphicSurface(modifier = modifier, shape = shape, content = content)
}
