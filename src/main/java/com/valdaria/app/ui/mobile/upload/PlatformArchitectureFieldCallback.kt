/*
 * Turns a one-argument callback into a call to the platform-specific architecture handlers. The
 * view model, platform and architecture type are fixed at construction, and classId decides
 * whether the value is handled as a file or as text.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType

// classId 0 receives the picked file, any other id the entered text.
class PlatformArchitectureFieldCallback(
    val viewModel: UploadViewModel,
    val platform: PlatformType,
    val architectureType: ArchitectureType,
    val classId: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (classId) {
            // The value must be a non-null Uri, or the cast throws.
            0 -> return onPlatformArchitectureFilePicked(viewModel, platform, architectureType, value as Uri)
        }
        // The value must be a non-null String, or the cast throws.
        return onPlatformArchitectureTextChange(viewModel, platform, architectureType, value as String)
    }
}
