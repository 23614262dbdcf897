/*
 * Zero-argument action that passes one captured screenshot URI to removeSinglePlatformScreenshot,
 * with no platform.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri

internal class RemoveSinglePlatformScreenshotAction(
    internal val viewModel: UploadViewModel,
    internal val uri: Uri) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.removeSinglePlatformScreenshot(uri)
    }
}
