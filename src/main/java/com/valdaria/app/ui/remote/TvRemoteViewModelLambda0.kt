/*
 * Wraps one of twelve remote key actions on TvRemoteViewModel as a no-argument function, chosen by
 * classId, and returns that action's Boolean result.
 */
package com.valdaria.app.ui.remote

class TvRemoteViewModelLambda0(
  private val `this$0`: TvRemoteViewModel,
  private val classId: Int,
) : Function0<Boolean> {
  /**
   * Values 0 to 10 pick the actions below, and any other value, including a negative one, calls
   * onDirectionalPadUp.
   */
  public override operator fun invoke(): Boolean = when (classId) {
    0 -> `this$0`.onPlayPause()
    1 -> `this$0`.onMute()
    2 -> `this$0`.onBack()
    3 -> `this$0`.onHome()
    4 -> `this$0`.onMediaNext()
    5 -> `this$0`.onMediaPrevious()
    6 -> `this$0`.onMenu()
    7 -> `this$0`.onDirectionalPadCenter()
    8 -> `this$0`.onDirectionalPadDown()
    9 -> `this$0`.onDirectionalPadLeft()
    10 -> `this$0`.onDirectionalPadRight()
    else -> `this$0`.onDirectionalPadUp()
  }
}
