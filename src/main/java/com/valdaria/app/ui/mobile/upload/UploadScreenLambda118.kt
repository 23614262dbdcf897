/*
 * Composable content slot for one Category. invoke casts the Composer and the changed-flags Int
 * and passes them, with the captured category, to categoryItemContent when classId is 0 and to the
 * admin listing lambda otherwise.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer
import com.valdaria.app.data.model.Category
import com.valdaria.app.ui.mobile.admin.adminEditListingLambda

class UploadScreenLambda118(
    @JvmField val classId: Int,
    @JvmField val `$it`: Category
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    val changed = p2 as Int
    return when (classId) {
      0 -> categoryItemContent(`$it`, composer, changed)
      else -> adminEditListingLambda(`$it`, composer, changed)
    }
  }
}
