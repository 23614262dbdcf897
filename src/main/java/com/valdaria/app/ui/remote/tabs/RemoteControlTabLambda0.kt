/*
 * Implements a three-argument function that holds two untyped captured values and renders one of
 * two pieces of composable content, casting the captures and the scope, Composer and Int it
 * receives to the types that content expects.
 */
package com.valdaria.app.ui.remote.tabs

import android.net.nsd.NsdServiceInfo
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Shared composable content lambda; classId picks which captured content is rendered.
class RemoteControlTabLambda0(val first: Any?, val second: Any?, val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            // classId 0 expects a State, a MutableState and a RowScope receiver; any other id
            // expects an NsdServiceInfo, a String and a ColumnScope, so mismatched captures throw
            // at invoke time.
            0 -> stateRowContent(first as State<*>, second as MutableState<*>, p1 as RowScope, p2 as Composer, p3 as Int)
            else -> nsdServiceLabelContent(first as NsdServiceInfo, second as String, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
