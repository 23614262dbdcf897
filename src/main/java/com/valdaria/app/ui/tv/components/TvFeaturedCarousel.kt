/*
 * Shows a full-width, 220dp-high TV carousel whose slides are drawn by the caller's content
 * lambda, called with each slide index. The caller may pass its own CarouselState to control or
 * observe the current slide; otherwise a remembered state is used.
 */
package com.valdaria.app.ui.tv.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Carousel
import androidx.tv.material3.CarouselState
import androidx.tv.material3.rememberCarouselState

@Composable
fun TvFeaturedCarousel(
    itemCount: Int,
    modifier: Modifier = Modifier,
    state: CarouselState = rememberCarouselState(),
    content: @Composable (Int) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(220.dp),
        contentAlignment = Alignment.Center,
    ) {
        // When itemCount is zero or negative, no Carousel is composed, but the empty box still
        // takes up its 220dp height.
        if (itemCount > 0) {
            Carousel(
                itemCount = itemCount,
                modifier = Modifier.fillMaxWidth(),
                carouselState = state,
                content = { index ->
                    content(index)
                },
            )
        }
    }
}
