/*
 * Zero-argument action that passes a platform and a screenshot URI, both captured at construction,
 * to removePlatformScreenshot.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import com.valdaria.app.data.model.PlatformType

internal class RemovePlatformScreenshotAction(
    internal val viewModel: UploadViewModel,
    internal val platform: PlatformType,
    internal val uri: Uri) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.removePlatformScreenshot(platform, uri)
    }
}
