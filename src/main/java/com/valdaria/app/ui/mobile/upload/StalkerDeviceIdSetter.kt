/*
 * Function object that forwards each String it receives to the view model's setStalkerDeviceId.
 */
package com.valdaria.app.ui.mobile.upload

internal class StalkerDeviceIdSetter(
    private val viewModel: UploadViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setStalkerDeviceId(value)
    }
}
