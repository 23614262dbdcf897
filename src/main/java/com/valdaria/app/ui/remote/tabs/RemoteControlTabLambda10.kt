/*
 * Packs four different one-argument callbacks into a single Function1 class. Two captured values
 * are kept untyped and are cast, together with the incoming argument, only when invoke runs.
 * classId, fixed at construction, decides which handler receives them and what the argument must
 * be: a keyboard action scope, a lazy list scope, a Uri or a String.
 */
package com.valdaria.app.ui.remote.tabs

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valdaria.app.ui.remote.TvRemoteViewModel

// Shared one-argument callback; classId picks the target.
class RemoteControlTabLambda10(val first: Any?, val second: Any?, val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> onKeyboardAction(first as Function1<*, *>, second as MutableState<*>, p1 as KeyboardActionScope)
            1 -> deviceListItems(first as State<*>, second as TvRemoteViewModel, p1 as LazyListScope)
            // Every classId above 2 falls through to the text handler, so an unknown id is not
            // rejected and fails only if the casts do not match.
            2 -> onUriPicked(first as TvRemoteViewModel, second as Context, p1 as Uri)
            else -> onInputTextChanged(first as TvRemoteViewModel, second as MutableState<*>, p1 as String)
        }
    }
}
