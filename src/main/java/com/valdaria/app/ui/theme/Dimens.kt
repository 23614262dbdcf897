/*
 * Shared spacing and corner-radius sizes, in dp, for layouts.
 */
package com.valdaria.app.ui.theme

import androidx.compose.ui.unit.dp

object Dimens {
    val paddingSmall = 8.dp
    val paddingMedium = 16.dp
    val paddingLarge = 24.dp
    val radiusLarge = 20.dp
}
