/*
 * Draws one entry of a lazy list of picked image URIs. The URI at the given index is loaded into a
 * fixed 80 by 120 dp rounded tile. A 24 dp button over the tile's top end corner runs a click
 * action built from the view model and that URI.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.valdaria.app.ui.theme.ValdaRiaColors

/** One picked image of the upload list, shown as a thumbnail with a button in its top end corner. */
class SingleUploadItemContent(
    private val items: List<Uri>,
    private val viewModel: UploadViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until items.size, or this lookup throws IndexOutOfBoundsException.
        val uri = items[index]
        Box(
            modifier = Modifier
                .height(120.dp)
                .width(80.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ValdaRiaColors.surfaceVariant),
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // remember keyed on viewModel and uri keeps the same handler across recompositions and
            // builds a new one only when either key changes, so a reused tile always acts on its
            // current URI.
            IconButton(
                onClick = remember(viewModel, uri) { RemoveSinglePlatformScreenshotAction(viewModel, uri) },
                modifier = Modifier.align(Alignment.TopEnd).size(24.dp),
            ) { RemoveUploadIcon() }
        }
    }
}
