/*
 * Stateless one-argument mapper: with no captured fields, classId alone selects among twelve
 * conversions. Their input types differ (String, Float, Byte, Int, an animated content scope or
 * PlatformType), so the caller must pass the type that matches the chosen classId.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.animation.AnimatedContentTransitionScope
import com.valdaria.app.data.model.PlatformType

class UploadScreenLambda23(
    @JvmField val classId: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // Arguments arrive boxed as Any?, so classId 3 and 4 need a boxed Byte; a boxed Int of the
    // same value fails the cast.
    return when (classId) {
      0 -> firstTextMapping(p1 as String)
      1 -> analyzeM3uFirstFloat(p1 as Float)
      2 -> analyzeM3uSecondFloat(p1 as Float)
      3 -> publishSha256ByteFormat(p1 as Byte)
      4 -> publishNestedSha256ByteFormat(p1 as Byte)
      5 -> contentTransitionSpec(p1 as AnimatedContentTransitionScope<*>)
      6 -> firstIntMapping(p1 as Int)
      7 -> secondIntMapping(p1 as Int)
      8 -> thirdIntMapping(p1 as Int)
      9 -> fourthIntMapping(p1 as Int)
      10 -> secondTextMapping(p1 as String)
      else -> platformMapping(p1 as PlatformType)
    }
  }
}
