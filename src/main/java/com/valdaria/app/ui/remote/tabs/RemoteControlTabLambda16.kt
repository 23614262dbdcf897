/*
 * Renders one of two composables that share two String states and a TvRemoteViewModel. The primary
 * constructor is private, so classId can only be 0 or 1. The order of the public constructor's
 * arguments alone decides which content is shown.
 */
package com.valdaria.app.ui.remote.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.valdaria.app.ui.remote.TvRemoteViewModel

// Shared composable lambda over two states and the view model; classId picks the content.
class RemoteControlTabLambda16 private constructor(
    val state: MutableState<String>,
    val viewModel: TvRemoteViewModel,
    val otherState: MutableState<String>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * State first selects classId 0, rendering viewModelStatesContent.
     */
    constructor(state: MutableState<String>, viewModel: TvRemoteViewModel, otherState: MutableState<String>) :
        this(state, viewModel, otherState, 0)

    /**
     * View model first selects classId 1. Both constructors fill the same fields, so either
     * content function gets state, viewModel and otherState in the same order.
     */
    constructor(viewModel: TvRemoteViewModel, state: MutableState<String>, otherState: MutableState<String>) :
        this(state, viewModel, otherState, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = p2 as Int
        return when (classId) {
            0 -> viewModelStatesContent(state, viewModel, otherState, composer, intValue)
            else -> deviceManagementStatesContent(state, viewModel, otherState, composer, intValue)
        }
    }
}
