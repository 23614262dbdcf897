/*
 * Wraps one UploadViewModel and a selector so that a single class can serve as any of nineteen
 * one-argument callbacks. invoke casts its argument to the type the chosen handler expects (Uri,
 * String, Boolean or GitHubRelease) and passes it on together with the model.
 */
package com.valdaria.app.ui.mobile.upload

import android.net.Uri
import com.valdaria.app.data.remote.GitHubRelease

class UploadScreenLambda0(
    @JvmField val `$model`: UploadViewModel,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // classId is fixed at construction and must match the argument type the caller supplies. For
    // example, classId 5 with a String argument fails the Boolean cast with a ClassCastException.
    // Any value outside 0 to 17, negatives included, falls through to the release handler.
    return when (classId) {
      0 -> onFirstUriResult(`$model`, p1 as Uri)
      1 -> onFirstTextInput(`$model`, p1 as String)
      2 -> onSecondTextInput(`$model`, p1 as String)
      3 -> onThirdTextInput(`$model`, p1 as String)
      4 -> onSecondUriResult(`$model`, p1 as Uri)
      5 -> onFirstToggle(`$model`, p1 as Boolean)
      6 -> onSecondToggle(`$model`, p1 as Boolean)
      7 -> onThirdToggle(`$model`, p1 as Boolean)
      8 -> onFourthToggle(`$model`, p1 as Boolean)
      9 -> onFifthToggle(`$model`, p1 as Boolean)
      10 -> onSixthToggle(`$model`, p1 as Boolean)
      11 -> onFourthTextInput(`$model`, p1 as String)
      12 -> onFifthTextInput(`$model`, p1 as String)
      13 -> onThirdUriResult(`$model`, p1 as Uri)
      14 -> onSixthTextInput(`$model`, p1 as String)
      15 -> onSeventhTextInput(`$model`, p1 as String)
      16 -> onEighthTextInput(`$model`, p1 as String)
      17 -> onFourthUriResult(`$model`, p1 as Uri)
      else -> UploadViewModel.onReleaseResult(`$model`, p1 as GitHubRelease)
    }
  }
}
