/*
 * Holds a target and an argument, both typed as Any?, and when invoked with no arguments casts
 * both according to classId and calls one of four handlers. The real types of the pair depend
 * entirely on the classId the creator passed.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.MutableState
import com.valdaria.app.data.model.PlatformType

class UploadScreenLambda1(
    @JvmField val `$target`: Any?,
    @JvmField val `$argument`: Any?,
    @JvmField val classId: Int
) : Function0<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    return when (classId) {
      0 -> onModelTextAction(`$target` as UploadViewModel, `$argument` as String)
      1 -> {
        // This cast is unchecked: at runtime only the Function1 type is verified, so a mismatched
        // parameter type only surfaces later, inside the call.
        val function = `$target` as Function1<String, Unit>
        onTextCallback(`$argument` as String, function)
      }
      2 -> onStateDismiss(`$target` as Function0<Unit>, `$argument` as MutableState<Boolean>)
      else -> onPlatformSelect(`$target` as UploadViewModel, `$argument` as PlatformType)
    }
  }
}
