/*
 * Draws one circular cell of an avatar picker grid, taking its avatar string from a list by
 * position. Tapping the cell passes that string back to the caller, which holds the selection. The
 * cell is marked as selected only when its string equals the current selection, and then it shows
 * a tint, a thicker primary-colour border, an overlay and a small marker.
 */
package com.valdaria.app.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.valdaria.app.ui.components.UniversalAvatar
import com.valdaria.app.ui.theme.ValdaRiaColors

/** Single avatar cell in the avatar selection grid. */
@Composable
fun LazyGridItemScope.AvatarGridItem(
    items: List<String>,
    currentSelectedAvatar: String,
    onAvatarSelected: (String) -> Unit,
    index: Int
) {
    // index must be a valid position in items.
    val avatar = items[index]
    // Selection is matched by string equality, so duplicate entries in items would all show as
    // selected together.
    val isSelected = avatar == currentSelectedAvatar
    // aspectRatio(1f) keeps the cell square so CircleShape gives a true circle. clip comes before
    // background and clickable so the tint and the press ripple stay inside the circle.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(
                if (isSelected) ValdaRiaColors.primary.copy(alpha = 0.15f)
                else Color.Transparent
            )
            .clickable { onAvatarSelected(avatar) }
            .border(
                width = if (isSelected) 3.dp else 1.dp,
                color = if (isSelected) ValdaRiaColors.primary
                else ValdaRiaColors.border,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Filling 92% of the cell leaves a small gap between the image and the border.
        UniversalAvatar(
            url = avatar,
            contentDescription = "Avatar",
            modifier = Modifier.fillMaxSize(0.92f).clip(CircleShape)
        )
        // Declared after the image, so the overlay draws on top of it.
        if (isSelected) {
            // Tinted overlay with a small selection marker
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(ValdaRiaColors.primary.copy(alpha = 0.25f)),
                contentAlignment = Alignment.Center
            ) {
                Surface(
                    modifier = Modifier.size(22.dp), shape = CircleShape,
                    color = ValdaRiaColors.primary
                ) { selectedCheckIcon() }
            }
        }
    }
}
