// Stand-in for androidx.tv:tv-material's Carousel (the library is not served here): only the members
// the app calls (TvFeaturedCarousel). It shows one slide at a time and moves to the next one every
// few seconds, wrapping around; the state holds the active slide.
package androidx.tv.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

class CarouselState(initialActiveItemIndex: Int = 0) {
    var activeItemIndex by mutableIntStateOf(initialActiveItemIndex)
        internal set
}

@Composable
fun rememberCarouselState(initialActiveItemIndex: Int = 0): CarouselState =
    remember { CarouselState(initialActiveItemIndex) }

@Composable
fun Carousel(
    itemCount: Int,
    modifier: Modifier = Modifier,
    carouselState: CarouselState = rememberCarouselState(),
    autoScrollDurationMillis: Long = 5000L,
    content: @Composable (index: Int) -> Unit
) {
    LaunchedEffect(itemCount, carouselState) {
        while (itemCount > 1) {
            delay(autoScrollDurationMillis)
            carouselState.activeItemIndex = (carouselState.activeItemIndex + 1) % itemCount
        }
    }
    Box(modifier) {
        if (itemCount > 0) content(carouselState.activeItemIndex.coerceIn(0, itemCount - 1))
    }
}
