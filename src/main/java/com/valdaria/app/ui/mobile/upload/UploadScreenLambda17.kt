/*
 * Zero-argument action binding a model, an `$artistId` string and an UploadState. classId 0 runs
 * the first text-state action and any other value runs the second, with the three values passed in
 * that order.
 */
package com.valdaria.app.ui.mobile.upload

class UploadScreenLambda17(
    @JvmField val `$model`: UploadViewModel,
    @JvmField val `$artistId`: String,
    @JvmField val `$state`: UploadState,
    @JvmField val classId: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    return when (classId) {
      0 -> firstTextStateAction(`$model`, `$artistId`, `$state`)
      else -> secondTextStateAction(`$model`, `$artistId`, `$state`)
    }
  }
}
