/*
 * Holds one captured value and a `$r8$classId`. Id 0 treats the capture as a function and forwards
 * it with an AnimatedContentTransitionScope to NavHostKt. Any other id treats it as a Context and
 * forwards it with a Bundle.
 */
package androidx.navigation.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope

class `NavHostKt$$ExternalSyntheticLambda10`(o: Any?, i: Int) : (Any?) -> Any? {
  @JvmField val `$r8$classId`: Int = i
  @JvmField val `f$0`: Any? = o

  override fun invoke(p0: Any?): Any? = when (`$r8$classId`) {
    0 -> NavHostKt.`$r8$lambda$qnmaTwjROAOh9zEDMiW80FzxVvU`(`f$0` as Function1<*, *>,
        p0 as AnimatedContentTransitionScope<*>)
    else -> NavHostControllerKt__NavHostController_androidKt.`$r8$lambda$NRzncjvKyti8ZwG0GHnlY9YYsmg`(`f$0` as Context,
        p0 as Bundle)
  }
}
