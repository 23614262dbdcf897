/*
 * Holds eleven captured values for four two-argument callbacks that take a Composer and an Int.
 * `$r8$classId`, taken from the last constructor argument, selects the callback. Ids 0, 1 and 2
 * cast the slots identically, to a controller, graph, modifier, alignment and functions, and
 * differ only in which NavHostKt target they call. Any other id reads the same slots as a
 * ProfileViewModel and zero-argument callbacks for TvProfileScreenKt.
 */
package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.tv.profile.TvProfileScreenKt

class `NavHostKt$$ExternalSyntheticLambda2`(
  o: Any?,
  o1: Any?,
  o2: Any?,
  o3: Any?,
  function: Function1<*, *>,
  function1: Function1<*, *>,
  function2: Function<*>,
  function3: Function<*>,
  function4: Function<*>,
  i: Int,
  i1: Int,
  i2: Int,
) : (Any?, Any?) -> Any? {
  /**
   * Taken from `i2`. For example, 1 selects the second NavHostKt target, while 3, or any value
   * outside 0 to 2, selects the TV profile target.
   */
  @JvmField val `$r8$classId`: Int = i2
  @JvmField val `f$0`: Any? = o
  @JvmField val `f$1`: Any? = o1
  @JvmField val `f$2`: Any? = o2
  @JvmField val `f$3`: Any? = o3
  @JvmField val `f$4`: Function1<*, *> = function
  @JvmField val `f$5`: Function1<*, *> = function1
  @JvmField val `f$6`: Function<*> = function2
  @JvmField val `f$7`: Function<*> = function3
  @JvmField val `f$8`: Function<*> = function4
  @JvmField val `f$9`: Int = i
  @JvmField val `f$10`: Int = i1

  /**
   * `f$4`, `f$5`, `f$9` and `f$10` already have their target types and pass through uncast. The
   * others are cast per branch, so a slot holding the wrong kind of value throws
   * ClassCastException when the object is invoked, not when it is built.
   */
  override fun invoke(p0: Any?, p1: Any?): Any? = when (`$r8$classId`) {
    0 -> {
      val controller = `f$0` as NavHostController
      val graph = `f$1` as NavGraph
      val modifier = `f$2` as Modifier
      val alignment = `f$3` as Alignment
      val function = `f$6` as Function1<*, *>
      val function1 = `f$7` as Function1<*, *>
      val function2 = `f$8` as Function1<*, *>
      val composer = p0 as Composer
      val intValue = p1 as Int
      NavHostKt.`$r8$lambda$E3IrugTPaolBvCCx4pmydCVaARA`(controller, graph, modifier, alignment, `f$4`,
          `f$5`, function, function1, function2, `f$9`, `f$10`, composer, intValue)
    }
    1 -> {
      val controller = `f$0` as NavHostController
      val graph = `f$1` as NavGraph
      val modifier = `f$2` as Modifier
      val alignment = `f$3` as Alignment
      val function = `f$6` as Function1<*, *>
      val function1 = `f$7` as Function1<*, *>
      val function2 = `f$8` as Function1<*, *>
      val composer = p0 as Composer
      val intValue = p1 as Int
      NavHostKt.`$r8$lambda$7ClW2Jn3MXjuytbJNUtxFpbxrgs`(controller, graph, modifier, alignment, `f$4`,
          `f$5`, function, function1, function2, `f$9`, `f$10`, composer, intValue)
    }
    2 -> {
      val controller = `f$0` as NavHostController
      val graph = `f$1` as NavGraph
      val modifier = `f$2` as Modifier
      val alignment = `f$3` as Alignment
      val function = `f$6` as Function1<*, *>
      val function1 = `f$7` as Function1<*, *>
      val function2 = `f$8` as Function1<*, *>
      val composer = p0 as Composer
      val intValue = p1 as Int
      NavHostKt.`$r8$lambda$1M6jJDW6a2IUpRlx_2n1x2ZluFE`(controller, graph, modifier, alignment, `f$4`,
          `f$5`, function, function1, function2, `f$9`, `f$10`, composer, intValue)
    }
    else -> {
      // Here `f$1` to `f$3` and `f$6` to `f$8` are read as Function0. The NavHostKt branches
      // instead read `f$1` as a NavGraph and `f$6` to `f$8` as Function1.
      val model = `f$0` as ProfileViewModel
      val function = `f$1` as Function0<*>
      val function1 = `f$2` as Function0<*>
      val function2 = `f$3` as Function0<*>
      val function3 = `f$6` as Function0<*>
      val function4 = `f$7` as Function0<*>
      val function5 = `f$8` as Function0<*>
      val composer = p0 as Composer
      val intValue = p1 as Int
      TvProfileScreenKt.`$r8$lambda$jK7jbHmvlKOnM1ZxS_XHmfE1iKM`(model, function, function1,
          function2, `f$4`, `f$5`, function3, function4, function5, `f$9`, `f$10`, composer, intValue)
    }
  }
}
