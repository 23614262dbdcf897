/*
 * Holds one untyped captured value and routes the single incoming argument to one of five handlers
 * chosen by classId.
 */
package com.valdaria.app.ui.remote.tabs

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.valdaria.app.ui.remote.TvRemoteViewModel

// Shared one-argument callback with a single capture; classId picks the target.
class RemoteControlTabLambda2(val captured: Any?, val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 3 cast the capture to TvRemoteViewModel and pass it a String or a Uri. Any id
        // of 4 or above treats the capture as a State and the argument as a LazyListScope
        // receiver.
        return when (classId) {
            0 -> firstTextCallback(captured as TvRemoteViewModel, p1 as String)
            1 -> onUriSelected(captured as TvRemoteViewModel, p1 as Uri)
            2 -> secondTextCallback(captured as TvRemoteViewModel, p1 as String)
            3 -> thirdTextCallback(captured as TvRemoteViewModel, p1 as String)
            else -> stateListItems(captured as State<*>, p1 as LazyListScope)
        }
    }
}
