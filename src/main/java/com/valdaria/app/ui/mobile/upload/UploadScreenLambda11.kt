/*
 * Zero-argument action bound to an UploadState and an UploadViewModel. classId 0, 1 or 2 selects
 * one of the first three state actions, any other value selects the fourth, and each receives the
 * model first and the state second.
 */
package com.valdaria.app.ui.mobile.upload

class UploadScreenLambda11(
    @JvmField val classId: Int,
    @JvmField val `$state`: UploadState,
    @JvmField val `$model`: UploadViewModel
) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (classId) {
      0 -> firstStateAction(`$model`, `$state`)
      1 -> secondStateAction(`$model`, `$state`)
      2 -> thirdStateAction(`$model`, `$state`)
      else -> fourthStateAction(`$model`, `$state`)
    }
  }
}
