/*
 * Wraps one of three composables that take an action, a callback and a stored Int. It can then be
 * re-run later with a Composer and a fresh Int, and classId chooses the composable.
 */
package com.valdaria.app.ui.remote.tabs

import androidx.compose.runtime.Composer
import com.valdaria.app.ui.components.recomposeQrScannerModal
import com.valdaria.app.ui.tv.components.recomposeTopNavigationBar

// Restart lambda for composables taking two callbacks; classId picks the composable.
class RemoteControlTabLambda14(val action: Function0<*>, val callback: Function1<*, *>, val changed: Int, val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Accepts the callback before the action, stores both in the primary order and always selects
     * classId 1, the QR scanner modal.
     */
    constructor(callback: Function1<*, *>, action: Function0<*>, changed: Int) : this(action, callback, changed, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = p2 as Int
        return when (classId) {
            // changed is the Int captured at construction and is passed alongside the new Int from
            // invoke, not replaced by it.
            0 -> recomposeWithCallbacks(action, callback, changed, composer, intValue)
            1 -> recomposeQrScannerModal(action, callback, changed, composer, intValue)
            else -> recomposeTopNavigationBar(action, callback, changed, composer, intValue)
        }
    }
}
