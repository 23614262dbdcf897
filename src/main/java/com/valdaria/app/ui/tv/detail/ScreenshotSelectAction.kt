package com.valdaria.app.ui.tv.detail

import androidx.compose.runtime.MutableState

// Selects the screenshot at the given index unless the screenshots are blurred.
internal fun screenshotSelectAction(
    isBlurred: Boolean,
    index: Int,
    selectedScreenshotIndex: MutableState<Int?>
): () -> Unit = {
    if (!isBlurred) {
        // While blurred, selection is ignored and the previous index stays.
        selectedScreenshotIndex.value = index
    }
}
