/*
 * Lazy list item content that captures an image picker launcher taking a String input. It passes
 * the launcher, with the LazyItemScope, Composer and changed flags, to the first item function
 * when classId is 0 and to the second otherwise.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class UploadScreenLambda15(
    @JvmField val `$imagePickerLauncher`: ManagedActivityResultLauncher<String, *>,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?
  ): Any? {
    val scope = p1 as LazyItemScope
    val composer = p2 as Composer
    val changed = p3 as Int
    return when (classId) {
      0 -> firstLauncherItem(`$imagePickerLauncher`, scope, composer, changed)
      else -> secondLauncherItem(`$imagePickerLauncher`, scope, composer, changed)
    }
  }
}
