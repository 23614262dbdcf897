/*
 * Zero-argument action that carries a model, a platform and an architecture and forwards all
 * three, in that order, to one of three architecture actions. classId 0 and 1 pick the first two
 * actions, and every other value picks the third.
 */
package com.valdaria.app.ui.mobile.upload

import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.PlatformType

class UploadScreenLambda140(
    @JvmField val `$model`: UploadViewModel,
    @JvmField val `$platform`: PlatformType,
    @JvmField val `$architecture`: ArchitectureType,
    @JvmField val classId: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (classId) {
      0 -> firstArchitectureAction(`$model`, `$platform`, `$architecture`)
      1 -> secondArchitectureAction(`$model`, `$platform`, `$architecture`)
      else -> thirdArchitectureAction(`$model`, `$platform`, `$architecture`)
    }
  }
}
