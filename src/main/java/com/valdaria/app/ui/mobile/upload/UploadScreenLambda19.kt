/*
 * Three-argument content lambda over a shared UploadState and UploadViewModel, in which classId
 * chooses one of six sections. classId also decides what the first argument must be: an
 * AnimatedVisibilityScope for 0 and 2, a ColumnScope for 1, 3 and 4, and a FlowRowScope for every
 * other value.
 */
package com.valdaria.app.ui.mobile.upload

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer

class UploadScreenLambda19(
    @JvmField val classId: Int,
    @JvmField val `$state`: UploadState,
    @JvmField val `$model`: UploadViewModel
) : Function3<Any?, Any?, Any?, Any?> {

  // Uses the first column-scope content.
  constructor(model: UploadViewModel, state: UploadState) : this(1, state, model)

  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?
  ): Any? {
    // The secondary constructor passes classId 1 and reorders its arguments into field order, so
    // callers that use it must supply a ColumnScope. Any classId of 5 or more, or any negative
    // value, reaches flowRowSection.
    return when (classId) {
      0 -> firstAnimatedSection(`$state`, `$model`, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
      1 -> firstColumnSection(`$state`, `$model`, p1 as ColumnScope, p2 as Composer, p3 as Int)
      2 -> secondAnimatedSection(`$state`, `$model`, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
      3 -> secondColumnSection(`$state`, `$model`, p1 as ColumnScope, p2 as Composer, p3 as Int)
      4 -> thirdColumnSection(`$state`, `$model`, p1 as ColumnScope, p2 as Composer, p3 as Int)
      else -> flowRowSection(`$state`, `$model`, p1 as FlowRowScope, p2 as Composer, p3 as Int)
    }
  }
}
