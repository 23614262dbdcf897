/*
 * Function object that forwards each String it receives to the view model's
 * setStalkerSerialNumber.
 */
package com.valdaria.app.ui.mobile.upload

internal class StalkerSerialNumberSetter(
    private val viewModel: UploadViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setStalkerSerialNumber(value)
    }
}
