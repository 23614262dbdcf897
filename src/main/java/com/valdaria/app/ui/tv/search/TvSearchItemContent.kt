/*
 * Draws one focusable text chip for a string in a lazy list, and selecting the chip passes that
 * string to SearchViewModel.onQueryChanged. An instance holds the list and the view model. The
 * lazy list calls it with an item index, which picks the string, and the chip's focus state picks
 * its colors.
 */
package com.valdaria.app.ui.tv.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdaria.app.ui.mobile.search.SearchViewModel
import com.valdaria.app.ui.tv.components.FocusableItem
import com.valdaria.app.ui.tv.components.modernTvColors

class TvSearchItemContent(
    private val items: List<*>,
    private val viewModel: SearchViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Elements must be Strings, so a non-String element or an index outside items throws here.
        val s = items[index] as String
        // The click lambda is remembered with viewModel and s as keys, so it is rebuilt only when
        // one of them changes. A focused chip has white text on the primary color with a primary
        // border. An unfocused chip has textPrimary text on bgSurface with a subtle border. Both
        // states are clipped to the same 12 dp rounded shape.
        FocusableItem(
            modifier = Modifier.clip(RoundedCornerShape(12.dp)),
            onClick = remember(viewModel, s) { { viewModel.onQueryChanged(s) } },
            content = { isFocused ->
                val colors2 = modernTvColors
                Text(
                    text = s,
                    color = if (isFocused) Color.White else colors2.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .background(if (isFocused) colors2.primary else colors2.bgSurface)
                        .border(
                            1.dp,
                            if (isFocused) modernTvColors.primary else modernTvColors.borderSubtle,
                            RoundedCornerShape(12.dp),
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                )
            },
        )
    }
}
