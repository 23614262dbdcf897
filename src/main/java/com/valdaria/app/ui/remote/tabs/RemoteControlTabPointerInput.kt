/*
 * Turns drag gestures into relative mouse moves on the view model. The handler runs as a
 * suspending pointer-input block and keeps handling drags until that block is cancelled.
 */
package com.valdaria.app.ui.remote.tabs

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.valdaria.app.ui.remote.TvRemoteViewModel

// Forwards drag movements to the view model as mouse movement.
internal class RemoteControlTabPointerInput(private val viewModel: TvRemoteViewModel) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each change is consumed first so other gesture handlers do not also react to the same
        // drag.
        detectDragGestures { change, dragAmount ->
            change.consume()
            // dragAmount is the movement since the previous event, so a 12-pixel drag to the right
            // sends x = 12 and y = 0.
            viewModel.sendMouseMovement(dragAmount.x, dragAmount.y)
        }
    }
}
