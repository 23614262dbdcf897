/*
 * Function object that forwards each String it receives to the view model's setStalkerMacAddress.
 */
package com.valdaria.app.ui.mobile.upload

internal class StalkerMacAddressSetter(
    private val viewModel: UploadViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setStalkerMacAddress(value)
    }
}
