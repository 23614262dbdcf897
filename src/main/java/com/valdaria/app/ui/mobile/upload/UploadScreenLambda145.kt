/*
 * Row content for one ArchitectureType. invoke expects its three arguments as RowScope, Composer
 * and changed-flags Int, in that order, and any other order fails a cast. classId 0 calls
 * architectureRowContent, and any other value calls the profile package's editListingLambda.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.ui.mobile.profile.editListingLambda

class UploadScreenLambda145(
    @JvmField val `$architecture`: ArchitectureType,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val scope = p1 as RowScope
    val composer = p2 as Composer
    val changed = p3 as Int
    return when (classId) {
      0 -> architectureRowContent(`$architecture`, scope, composer, changed)
      else -> editListingLambda(`$architecture`, scope, composer, changed)
    }
  }
}
