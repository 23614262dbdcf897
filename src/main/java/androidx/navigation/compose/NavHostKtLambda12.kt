/*
 * Holds seven captured values for one of two callbacks, chosen by the constructor that built the
 * object. The first constructor sets `$r8$classId` to 0 and forwards a map, a navigator, functions
 * and states with an AnimatedContentTransitionScope to NavHostKt. The second sets it to 1 and
 * forwards a list and mutable states with a LazyListScope to AdminPanelScreenKt. The two
 * constructors fill the shared fields in different orders, so each invoke branch must read them in
 * the order its own constructor wrote them.
 */
package androidx.navigation.compose

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valdaria.app.ui.admin.AdminPanelScreenKt

class `NavHostKt$$ExternalSyntheticLambda12` : (Any?) -> Any? {
  @JvmField val `$r8$classId`: Int
  @JvmField val `f$0`: Any?
  @JvmField val `f$1`: Any?
  @JvmField val `f$2`: Function1<*, *>
  @JvmField val `f$3`: Any?
  @JvmField val `f$4`: Any?
  @JvmField val `f$5`: State<*>
  @JvmField val `f$6`: MutableState<*>

  constructor(map: MutableObjectFloatMap<*>, navigator: ComposeNavigator, function: Function1<*, *>,
      function1: Function1<*, *>, function2: Function1<*, *>, state: State<*>, state1: MutableState<*>) {
    `$r8$classId` = 0
    `f$0` = map
    `f$1` = navigator
    `f$2` = function
    `f$3` = function1
    `f$4` = function2
    `f$5` = state
    `f$6` = state1
  }

  /**
   * Fields declared with a precise type (`f$2`, `f$5`, `f$6`) are passed without a cast. The rest
   * are cast back to the type their branch expects, and a mismatch throws ClassCastException.
   */
  override fun invoke(p0: Any?): Any? = when (`$r8$classId`) {
    0 -> {
      val map = `f$0` as MutableObjectFloatMap<*>
      val navigator = `f$1` as ComposeNavigator
      val function = `f$3` as Function1<*, *>
      val function1 = `f$4` as Function1<*, *>
      val state = `f$6`
      val scope = p0 as AnimatedContentTransitionScope<*>
      NavHostKt.`$r8$lambda$03nh_bDa1UK5d5YuBxwYXpWeOvU`(map, navigator, `f$2`, function, function1,
          `f$5`, state, scope)
    }
    else -> {
      val list = `f$0` as List<*>
      val state = `f$1` as MutableState<*>
      val state1 = `f$3` as MutableState<*>
      val state2 = `f$4` as MutableState<*>
      val state3 = `f$5` as MutableState<*>
      val scope = p0 as LazyListScope
      AdminPanelScreenKt.`$r8$lambda$MG_L7QnHFGuaTyMSHR30jr2gHR8`(list, `f$6`, `f$2`, state, state1,
          state2, state3, scope)
    }
  }

  /**
   * Stores `state` in `f$6` and `state1` in `f$1`. Branch 1 passes `f$6` second and `f$1` fourth,
   * which restores this parameter order: list, state, function, then state1 through state4.
   * `state4` lands in `f$5`, which is declared as State, and is cast back to MutableState on
   * invoke.
   */
  constructor(list: List<*>, state: MutableState<*>, function: Function1<*, *>, state1: MutableState<*>,
      state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>) {
    `$r8$classId` = 1
    `f$0` = list
    `f$6` = state
    `f$2` = function
    `f$1` = state1
    `f$3` = state2
    `f$4` = state3
    `f$5` = state4
  }
}
