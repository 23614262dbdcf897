/*
 * Holds fifteen captured values for three two-argument callbacks that take a Composer and an Int.
 * Ids 0 and 1 forward a NavHostController, modifier, alignment, class reference, map and functions
 * to two NavHostKt targets. Any other id forwards a ProfileViewModel and callbacks to
 * ProfileScreenKt. The general constructor takes the id as its last argument, while the second
 * constructor fixes it at 1 and fills the slots in another order. The same slots hold different
 * kinds of value depending on the id, so each branch casts them back to what its target expects.
 */
package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.valdaria.app.ui.mobile.profile.ProfileScreenKt
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import kotlin.reflect.KClass

class `NavHostKt$$ExternalSyntheticLambda18` : (Any?, Any?) -> Any? {
  @JvmField val `$r8$classId`: Int
  @JvmField val `f$0`: Any?
  @JvmField val `f$4`: Any?
  @JvmField val `f$2`: Any?
  @JvmField val `f$3`: Any?
  @JvmField val `f$1`: Any?
  @JvmField val `f$5`: Any?
  @JvmField val `f$6`: Function1<*, *>
  @JvmField val `f$7`: Function1<*, *>
  @JvmField val `f$8`: Function1<*, *>
  @JvmField val `f$9`: Function<*>
  @JvmField val `f$10`: Function<*>
  @JvmField val `f$11`: Function<*>
  @JvmField val `f$12`: Int
  @JvmField val `f$13`: Int
  @JvmField val `f$14`: Int

  /**
   * Slots are filled in argument order and `i3` becomes the id. For example, passing 2 for `i3`
   * selects the profile branch, as does any value other than 0 or 1.
   */
  constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?,
      function: Function1<*, *>, function1: Function1<*, *>, function2: Function1<*, *>, function3: Function<*>,
      function4: Function<*>, function5: Function<*>, i: Int, i1: Int, i2: Int, i3: Int) {
    `$r8$classId` = i3
    `f$0` = o
    `f$1` = o1
    `f$2` = o2
    `f$3` = o3
    `f$4` = o4
    `f$5` = o5
    `f$6` = function
    `f$7` = function1
    `f$8` = function2
    `f$9` = function3
    `f$10` = function4
    `f$11` = function5
    `f$12` = i
    `f$13` = i1
    `f$14` = i2
  }

  /**
   * In every branch, the Function1 slots `f$6` to `f$8` and the Int slots `f$12` to `f$14` pass
   * through uncast. `p1` must be an Int, or the cast throws.
   */
  override fun invoke(p0: Any?, p1: Any?): Any? = when (`$r8$classId`) {
    0 -> {
      val controller = `f$0` as NavHostController
      val modifier = `f$2` as Modifier
      val alignment = `f$3` as Alignment
      val kc = `f$4` as KClass<*>
      val map = `f$5` as Map<*, *>
      val function = `f$9` as Function1<*, *>
      val function1 = `f$10` as Function1<*, *>
      val function2 = `f$11` as Function1<*, *>
      val composer = p0 as Composer
      val intValue = p1 as Int
      NavHostKt.`$r8$lambda$96uCTgtOWW8GRrZXl0tlZtUzM2Q`(controller, `f$1`, modifier, alignment, kc,
          map, `f$6`, `f$7`, `f$8`, function, function1, function2, `f$12`, `f$13`, `f$14`, composer, intValue)
    }
    // Reads `f$4` as the second argument and `f$1` as the fifth, the reverse of branch 0. This
    // matches how the second constructor stores `kc` and `kc1`.
    1 -> {
      val controller = `f$0` as NavHostController
      val kc = `f$4` as KClass<*>
      val modifier = `f$2` as Modifier
      val alignment = `f$3` as Alignment
      val kc1 = `f$1` as KClass<*>
      val map = `f$5` as Map<*, *>
      val function = `f$9` as Function1<*, *>
      val function1 = `f$10` as Function1<*, *>
      val function2 = `f$11` as Function1<*, *>
      val composer = p0 as Composer
      val intValue = p1 as Int
      NavHostKt.`$r8$lambda$DXyEAQMjeyK8thW2Xh46mkMPpz4`(controller, kc, modifier, alignment, kc1,
          map, `f$6`, `f$7`, `f$8`, function, function1, function2, `f$12`, `f$13`, `f$14`, composer, intValue)
    }
    else -> {
      // Slots `f$9` to `f$11`, declared as a general Function, are read here as Function0, whereas
      // ids 0 and 1 read them as Function1.
      val model = `f$0` as ProfileViewModel
      val function = `f$1` as Function0<*>
      val function1 = `f$2` as Function0<*>
      val function2 = `f$3` as Function0<*>
      val function3 = `f$4` as Function0<*>
      val function4 = `f$5` as Function0<*>
      val function5 = `f$9` as Function0<*>
      val function6 = `f$10` as Function0<*>
      val function7 = `f$11` as Function0<*>
      val composer = p0 as Composer
      val intValue = p1 as Int
      ProfileScreenKt.`$r8$lambda$wFIAfzyxkPk7I86ZC88AqFmf5IM`(model, function, function1, function2,
          function3, function4, `f$6`, `f$7`, `f$8`, function5, function6, function7, `f$12`, `f$13`, `f$14`,
          composer, intValue)
    }
  }

  /**
   * Always sets id 1. It stores `kc` in `f$4` and `kc1` in `f$1`, so that branch 1 hands them back
   * in this parameter order.
   */
  constructor(controller: NavHostController, kc: KClass<*>, modifier: Modifier,
      alignment: Alignment, kc1: KClass<*>, map: Map<*, *>, function: Function1<*, *>, function1: Function1<*, *>,
      function2: Function1<*, *>, function3: Function1<*, *>, function4: Function1<*, *>, function5: Function1<*, *>,
      i: Int, i1: Int, i2: Int) {
    `$r8$classId` = 1
    `f$0` = controller
    `f$4` = kc
    `f$2` = modifier
    `f$3` = alignment
    `f$1` = kc1
    `f$5` = map
    `f$6` = function
    `f$7` = function1
    `f$8` = function2
    `f$9` = function3
    `f$10` = function4
    `f$11` = function5
    `f$12` = i
    `f$13` = i1
    `f$14` = i2
  }
}
