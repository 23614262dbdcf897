/*
 * Sends one callback value to the architecture text or file handler, for a view model and
 * architecture type fixed at construction.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import com.valdaria.app.data.model.ArchitectureType

// classId 0 receives the entered text, any other id the picked file.
class ArchitectureFieldCallback(
    val viewModel: UploadViewModel,
    val architectureType: ArchitectureType,
    val classId: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (classId) {
            // A null or non-String value makes this cast throw.
            0 -> return onArchitectureTextChange(viewModel, architectureType, value as String)
        }
        // The value must be a non-null Uri, or the cast throws.
        return onArchitectureFilePicked(viewModel, architectureType, value as Uri)
    }
}
