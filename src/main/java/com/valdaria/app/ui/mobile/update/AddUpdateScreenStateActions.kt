/*
 * Maps eleven case numbers to no-argument actions on one shared MutableState, covering the screen
 * menu, submenu, variant dialog, both pickers and the upload dialog.
 */
package com.valdaria.app.ui.mobile.update

import androidx.compose.runtime.MutableState

/** Runs one of the screen's state-changing actions, chosen by [lambdaId]. */
class AddUpdateScreenStateActions(
    val lambdaId: Int,
    val state: MutableState<*>,
) : () -> Any? {

    /**
     * Any id outside 0 to 9 lands on dismissUploadDialog, so an unexpected id closes the upload
     * dialog without failing.
     */
    override fun invoke(): Any? = when (lambdaId) {
        0 -> openScreenMenu(state)
        1 -> closeScreenMenu(state)
        2 -> closeScreenMenuAfterSelection(state)
        3 -> openScreenSubmenu(state)
        4 -> closeScreenSubmenuAfterSelection(state)
        5 -> dismissVariantDialog(state)
        6 -> openArchitecturePicker(state)
        7 -> closeArchitecturePicker(state)
        8 -> openPlatformPicker(state)
        9 -> closePlatformPicker(state)
        else -> dismissUploadDialog(state)
    }
}
