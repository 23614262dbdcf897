/*
 * Draws a star rating as a row of small star icons, filled up to the rating and dimmed gray past
 * it.
 */
package com.valdaria.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valdaria.app.ui.theme.ValdaRiaColors

@Composable
fun RatingBar(rating: Float, modifier: Modifier = Modifier, count: Int = 5) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // A star is filled only when its 1-based index is at most the rating, so fractions round
        // down: with rating 3.5 and count 5, stars 1 to 3 are filled and stars 4 and 5 are gray. A
        // count of zero or less gives an empty range and draws no stars.
        for (i in 1..count) {
            Icon(
                Icons.Default.Star,
                null,
                modifier = Modifier.size(14.dp),
                tint = if (i <= rating) ValdaRiaColors.warning else Color.Gray.copy(alpha = 0.3f)
            )
        }
    }
}
