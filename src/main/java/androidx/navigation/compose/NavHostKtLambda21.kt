/*
 * Holds ten captured values for two two-argument callbacks that take a Composer and an Int,
 * selected by the constructor that built the object. The controller-first constructor sets id 0
 * and forwards a NavHostController, graph, modifier, alignment and four functions to NavHostKt.
 * The modifier-first constructor sets id 1 and forwards navigation rail state, shape, colors,
 * insets, arrangement and two functions to WideNavigationRailKt.
 */
package androidx.navigation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.WideNavigationRailColors
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController

class `NavHostKt$$ExternalSyntheticLambda21` : (Any?, Any?) -> Any? {
  @JvmField val `$r8$classId`: Int
  /**
   * Declared as Modifier so that both branches can pass it uncast. Each constructor stores its
   * modifier here, whatever its parameter position.
   */
  @JvmField val `f$2`: Modifier
  @JvmField val `f$0`: Any?
  @JvmField val `f$1`: Any?
  @JvmField val `f$3`: Any?
  @JvmField val `f$4`: Function<*>
  @JvmField val `f$5`: Any?
  @JvmField val `f$6`: Any?
  @JvmField val `f$7`: Function<*>
  @JvmField val `f$8`: Int
  @JvmField val `f$9`: Int

  /**
   * Puts `state` and `shape` in `f$0` and `f$1` and the modifier in `f$2`. This lets the else
   * branch forward the modifier first and the rest in this parameter order.
   */
  constructor(modifier: Modifier, state: WideNavigationRailState, shape: Shape,
      colors: WideNavigationRailColors, function: Function2<*, *, *>, insets: WindowInsets,
      vertical: Arrangement.Vertical, function1: Function2<*, *, *>, i: Int, i1: Int) {
    `$r8$classId` = 1
    `f$2` = modifier
    `f$0` = state
    `f$1` = shape
    `f$3` = colors
    `f$4` = function
    `f$5` = insets
    `f$6` = vertical
    `f$7` = function1
    `f$8` = i
    `f$9` = i1
  }

  /**
   * Slots `f$4` and `f$7` are read as Function1 under id 0 and as Function2 under id 1. `f$8` and
   * `f$9` pass through as Ints in both branches.
   */
  override fun invoke(p0: Any?, p1: Any?): Any? = when (`$r8$classId`) {
    0 -> {
      val controller = `f$0` as NavHostController
      val graph = `f$1` as NavGraph
      val alignment = `f$3` as Alignment
      val function = `f$4` as Function1<*, *>
      val function1 = `f$5` as Function1<*, *>
      val function2 = `f$6` as Function1<*, *>
      val function3 = `f$7` as Function1<*, *>
      val composer = p0 as Composer
      val intValue = p1 as Int
      NavHostKt.`$r8$lambda$GsYWB3VfvRuzGDGHsVu_IpMSgXs`(controller, graph, `f$2`, alignment, function,
          function1, function2, function3, `f$8`, `f$9`, composer, intValue)
    }
    else -> {
      val state = `f$0` as WideNavigationRailState
      val shape = `f$1` as Shape
      val colors = `f$3` as WideNavigationRailColors
      val function = `f$4` as Function2<*, *, *>
      val insets = `f$5` as WindowInsets
      val vertical = `f$6` as Arrangement.Vertical
      val function1 = `f$7` as Function2<*, *, *>
      val composer = p0 as Composer
      val intValue = p1 as Int
      WideNavigationRailKt.`$r8$lambda$ZEcz3IEwCbISOGKi1vjKL6UKpNE`(`f$2`, state, shape, colors,
          function, insets, vertical, function1, `f$8`, `f$9`, composer, intValue)
    }
  }

  /**
   * Stores the arguments in slot order, which matches the order in which branch 0 passes them to
   * NavHostKt.
   */
  constructor(controller: NavHostController, graph: NavGraph, modifier: Modifier,
      alignment: Alignment, function: Function1<*, *>, function1: Function1<*, *>, function2: Function1<*, *>,
      function3: Function1<*, *>, i: Int, i1: Int) {
    `$r8$classId` = 0
    `f$0` = controller
    `f$1` = graph
    `f$2` = modifier
    `f$3` = alignment
    `f$4` = function
    `f$5` = function1
    `f$6` = function2
    `f$7` = function3
    `f$8` = i
    `f$9` = i1
  }
}
