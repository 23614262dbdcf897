/*
 * Composable content bound to one UploadState. invoke casts the Composer and the changed-flags
 * Int, then renders firstStateContent when classId is 0 and secondStateContent for every other
 * value.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer

class UploadScreenLambda26(
    @JvmField val `$state`: UploadState,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    val changed = p2 as Int
    return when (classId) {
      0 -> firstStateContent(`$state`, composer, changed)
      else -> secondStateContent(`$state`, composer, changed)
    }
  }
}
