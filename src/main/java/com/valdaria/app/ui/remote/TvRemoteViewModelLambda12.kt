/*
 * Acts as one of three single-argument callbacks on TvRemoteViewModel, chosen by classId. It casts
 * the argument to the type that case expects, so a wrong type throws ClassCastException.
 */
package com.valdaria.app.ui.remote

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class TvRemoteViewModelLambda12(
  private val `this$0`: TvRemoteViewModel,
  private val classId: Int,
) : Function1<Any?, Any?> {
  public override operator fun invoke(p0: Any?): Any? = when (classId) {
    0 -> {
      val p = p0 as Boolean
      `this$0`.onConfigureForFileTransfer(p)
    }
    1 -> {
      val progress = p0 as Float
      // Stores the float as the transfer progress value.
      `this$0`._transferProgress.value = progress
      Unit
    }
    else -> {
      val `$this$DisposableEffect` = p0 as DisposableEffectScope
      `this$0`.startNativeBleScan()
      `this$0`.startNativeNearbyScan()
      // Disposing stops both scans that this effect started.
      object : DisposableEffectResult {
        public override fun dispose() {
          `this$0`.stopNativeBleScan()
          `this$0`.stopNativeNearbyScan()
        }
      }
    }
  }
}
