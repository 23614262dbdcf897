/*
 * Draws one lazy-list tile. The index picks a URI from items, and Coil's AsyncImage loads it into
 * a fixed 80 by 120 dp box with rounded corners on a surface-variant background. A 24 dp close
 * button sits in the top-end corner and runs RemovePlatformScreenshotAction for this view model,
 * platform and URI. The tile's composable lambda is held in a field, and invoke only forwards to
 * it.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.ui.theme.ValdaRiaColors

// Screenshot thumbnail with a remove button, one per item of the platform's screenshot list.
class SeparatePlatformUploadItem(
    internal val items: List<Uri>,
    internal val viewModel: UploadViewModel,
    internal val platform: PlatformType) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * items[index] throws if this list is shorter than the item count the lazy list was given.
     */
    private val itemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val uri = items[index]
        Box(
            modifier = Modifier
                .height(120.dp)
                .width(80.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ValdaRiaColors.SurfaceVariant)
        ) {
            // A null contentDescription leaves the image without an accessibility label.
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // The button is declared after the image inside the Box, so it draws on top of the
            // image.
            IconButton(
                onClick = remember(viewModel, platform, uri) {
                    // The remember keys are the view model, platform and URI, so the action object
                    // lives across recompositions and is rebuilt only when one of them changes.
                    RemovePlatformScreenshotAction(viewModel, platform, uri)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp),
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }

    // The composable content is compiled to the (scope, index, composer, changed) form.
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // A composable LazyItemScope lambda taking one Int receives the Composer and changed flags
        // as two extra parameters at runtime, so this four-argument cast succeeds.
        @Suppress("UNCHECKED_CAST")
        (itemContent as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
