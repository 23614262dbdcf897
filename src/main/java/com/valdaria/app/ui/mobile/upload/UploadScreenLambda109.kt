/*
 * Bridges a two-argument Compose content call (a Composer and a changed-flags Int) to one of two
 * functions that also need the captured platform name, logo and `$$dirty` value. classId 0 picks
 * restartLabeledContent, and any other value picks the wizard lambda in the profile package.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.runtime.Composer
import com.valdaria.app.ui.mobile.profile.editPlaylistWizardLambda

class UploadScreenLambda109(
    @JvmField val `$$dirty`: Int,
    @JvmField val classId: Int,
    @JvmField val `$platformName`: String,
    @JvmField val `$logo`: String
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    val changed = p2 as Int
    return when (classId) {
      0 -> restartLabeledContent(`$platformName`, `$logo`, `$$dirty`, composer, changed)
      else -> editPlaylistWizardLambda(`$platformName`, `$logo`, `$$dirty`, composer, changed)
    }
  }
}
