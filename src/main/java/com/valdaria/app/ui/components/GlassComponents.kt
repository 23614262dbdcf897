/*
 * Provides the glass look as modifier extensions and small composables. glassCard, glassStrong and
 * glassAlert each clip to a shape, fill it and draw a 1 dp outline in that same shape;
 * GlassmorphicSurface and GlassChip build on them. AmbientOrbBackground stacks a solid colour and
 * two radial glows behind its content.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.theme.ValdaRiaColors
import com.valdaria.app.ui.theme.glassBg2
import com.valdaria.app.ui.theme.glassBorder
import com.valdaria.app.ui.theme.glassCoral
import com.valdaria.app.ui.theme.glassDanger
import com.valdaria.app.ui.theme.glassText0
import com.valdaria.app.ui.theme.glassText1

// The coral tint of selected glass elements, as in the bottom bar of MobileNavGraph.
private val coralTint = Brush.linearGradient(listOf(Color(0x38FF7A45), Color(0x24FF3D68)))

/** A translucent panel with a faint outline. */
fun Modifier.glassCard(shape: Shape): Modifier =
    clip(shape).background(glassBg2).border(1.dp, glassBorder, shape)

/**
 * Every glass modifier here clips before filling, so the rectangular background is cut to the
 * shape. This overload only wraps a radius in RoundedCornerShape.
 */
fun Modifier.glassCard(radius: Dp): Modifier = glassCard(RoundedCornerShape(radius))

/** A glass panel that stands out, e.g. an unread notification. */
fun Modifier.glassStrong(shape: Shape): Modifier =
    clip(shape).background(coralTint).border(1.dp, glassCoral.copy(alpha = 0.45f), shape)

/** A glass panel that warns, e.g. a security notice. */
fun Modifier.glassAlert(shape: Shape): Modifier =
    clip(shape).background(glassDanger.copy(alpha = 0.12f)).border(1.dp, glassDanger.copy(alpha = 0.5f), shape)

@Composable
fun GlassmorphicSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier comes before glassCard, so any size or padding it sets lies outside
    // the glass clip and outline.
    Box(modifier = modifier.glassCard(shape), content = content)
}

/** The dark screen background with two soft coloured glows behind the content. */
@Composable
fun AmbientOrbBackground(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The three backgrounds paint in order. First comes the solid colour, then a glow centred on
    // the top-left corner with a 900 px radius. Last is a glow with a 1100 px radius whose
    // infinite centre the gradient resolves to the bottom-right corner. Both glows fade to
    // transparent.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ValdaRiaColors.background)
            .background(
                Brush.radialGradient(
                    listOf(Color(0x38FF7A45), Color.Transparent),
                    center = Offset(0f, 0f),
                    radius = 900f,
                )
            )
            .background(
                Brush.radialGradient(
                    listOf(Color(0x24FF3D68), Color.Transparent),
                    center = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                    radius = 1100f,
                )
            ),
        content = content,
    )
}

@Composable
fun GlassChip(text: String, selected: Boolean, onClick: () -> Unit) {
    // 50 percent corners make the chip a pill at any height.
    val shape = RoundedCornerShape(50)
    // clickable follows the glass modifier, so the press indication is clipped to the pill.
    // Padding comes after clickable, so the whole padded area responds to taps.
    Box(
        modifier = (if (selected) Modifier.glassStrong(shape) else Modifier.glassCard(shape))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp)
    ) {
        Text(
            text = text,
            color = if (selected) glassText0 else glassText1,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
    }
}
