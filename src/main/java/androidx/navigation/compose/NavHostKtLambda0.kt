/*
 * Packs several one-argument callbacks into one class. The `$r8$classId` value given at
 * construction picks the static target that each invoke call forwards to. The single argument is
 * cast to the type that target takes. Most ids route an AnimatedContentTransitionScope into a
 * NavHostKt function, while id 1 routes CreationExtras to NavBackStackEntryProviderKt and id 7
 * routes a NavBackStackEntry.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class `NavHostKt$$ExternalSyntheticLambda0`(@JvmField val `$r8$classId`: Int) : (Any?) -> Any? {
  /**
   * Ids 0 through 12 each have their own branch, and any other value, such as 13, 99 or -1, falls
   * through to the last NavHostKt target. An argument of the wrong type fails at the cast with
   * ClassCastException before any target runs.
   */
  override fun invoke(p0: Any?): Any? = when (`$r8$classId`) {
    0 -> NavHostKt.`$r8$lambda$bCYoas60XG_bUh_agfooslbVyFQ`(p0 as AnimatedContentTransitionScope<*>)
    1 -> NavBackStackEntryProviderKt.`$r8$lambda$5Xhhy9EHqRyucxYvYedEkjAWf9c`(p0 as CreationExtras)
    2 -> NavHostKt.`$r8$lambda$_L1SwYmyBaru0vDNjksdhROVXnw`(p0 as AnimatedContentTransitionScope<*>)
    3 -> NavHostKt.`$r8$lambda$RxEQTOdE0IK5c_Fmx4aiG_sSQd0`(p0 as AnimatedContentTransitionScope<*>)
    4 -> NavHostKt.`$r8$lambda$EpmsFVxWn7msN0ZcZSBgz44sHfc`(p0 as AnimatedContentTransitionScope<*>)
    5 -> NavHostKt.`$r8$lambda$l6PozRA5y_QgHmrHydC7EW087wM`(p0 as AnimatedContentTransitionScope<*>)
    6 -> NavHostKt.`$r8$lambda$tog20cVona3osGqV6C2i9VcBnmI`(p0 as AnimatedContentTransitionScope<*>)
    7 -> NavHostKt.`$r8$lambda$_sEg8aRV4oo4ocBoNptDwBF5NA4`(p0 as NavBackStackEntry)
    8 -> NavHostKt.`$r8$lambda$gF6x5YxxnnqMwjd5jZCu8huUEN8`(p0 as AnimatedContentTransitionScope<*>)
    9 -> NavHostKt.`$r8$lambda$GS3VB4VoTULlZgJoTcCLt7jw6LU`(p0 as AnimatedContentTransitionScope<*>)
    10 -> NavHostKt.`$r8$lambda$RP81iJRWH6pp6Z01q2g3n0g_Qak`(p0 as AnimatedContentTransitionScope<*>)
    11 -> NavHostKt.`$r8$lambda$__M_e2Mw0bnZdzxHisvgUAGYcwY`(p0 as AnimatedContentTransitionScope<*>)
    12 -> NavHostKt.`$r8$lambda$ut_qrCGwhiWNCuzubWBuHrBI0w4`(p0 as AnimatedContentTransitionScope<*>)
    else -> NavHostKt.`$r8$lambda$OlZ3gTXcVbSTRnQpG70f8EKOJTs`(p0 as AnimatedContentTransitionScope<*>)
  }
}
