/*
 * Restart body for a selectable option. It keeps every parameter of the option call (selection,
 * title, enabled flag, click handler, modifier and two changed-flag words), so invoking it with a
 * fresh Composer and changed value re-runs the same call. classId 0 targets
 * restartSelectableOption, and other values target the mode selection lambda with identical
 * arguments.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.valdaria.app.ui.modeselection.modeSelectionLambda

class UploadScreenLambda129(
    @JvmField val `$selected`: String,
    @JvmField val `$title`: String,
    @JvmField val `$enabled`: Boolean,
    @JvmField val `$onClick`: () -> Unit,
    @JvmField val `$modifier`: Modifier,
    @JvmField val `$$changed`: Int,
    @JvmField val `$$changed1`: Int,
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (classId) {
      0 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // `$$changed` and `$$changed1` are the flags captured from the original call. The
        // `changed` value passed in is forwarded separately, after the composer.
        restartSelectableOption(`$selected`, `$title`, `$enabled`, `$onClick`, `$modifier`, `$$changed`,
            `$$changed1`, composer, changed)
      }
      else -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        modeSelectionLambda(`$selected`, `$title`, `$enabled`, `$onClick`, `$modifier`, `$$changed`,
            `$$changed1`, composer, changed)
      }
    }
  }
}
