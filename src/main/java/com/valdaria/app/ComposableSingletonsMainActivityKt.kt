/*
 * Builds four reusable Compose content blocks for the main screen: a logout label, and the icon,
 * title and message of an access-blocked screen. Each block is created once, when the object is
 * first used, by wrapping an id-keyed dispatcher in composableLambdaInstance. A getter hands it
 * out, so callers always get the same instance. For the logout label the path can be traced here:
 * the dispatcher with id 0 calls the public bridge, which forwards to the private body. Each body
 * checks whether it may skip, opens an optional trace section, emits one text or icon, and closes
 * the trace.
 */
package com.valdaria.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BlockKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.`SaversKt$$ExternalSyntheticLambda3`
import androidx.compose.ui.unit.Dp
import com.valdaria.app.ui.admin.`AdminPanelScreenKt$$ExternalSyntheticLambda129`

public object `ComposableSingletons$MainActivityKt` {
  /**
   * The key passed here matches the number in the field name and in the trace call inside the
   * body. Dispatcher id 0 leads, through the bridge below, to the logout label body.
   */
  private val `lambda$573548152`: Function3<RowScope, Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(573548152, false,
          `ComposableSingletons$MainActivityKt$$ExternalSyntheticLambda0`(0)) as Function3<RowScope, Composer, Int, Unit>

  /**
   * The next three fields take their block from other dispatcher instances, with ids 28, 29 and
   * then 1. Each key again matches its field name.
   */
  private val `lambda$1391156555`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(1391156555, false,
          `SaversKt$$ExternalSyntheticLambda3`(28)) as Function2<Composer, Int, Unit>

  private val `lambda$1937549196`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(1937549196, false,
          `SaversKt$$ExternalSyntheticLambda3`(29)) as Function2<Composer, Int, Unit>

  private val `lambda$_1811025459`: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(-1811025459, false,
          `AdminPanelScreenKt$$ExternalSyntheticLambda129`(1)) as Function2<Composer, Int, Unit>

  /**
   * The four bridges are public and static so that dispatchers in other classes can reach the
   * private bodies. Each bridge only forwards its arguments.
   */
  @JvmStatic
  public fun `$r8$lambda$DQSQLdcdACeeCYhrKiJVKWDGheQ`(scope: RowScope, composer: Composer, changed: Int): Unit =
      `lambda_573548152$lambda$0`(scope, composer, changed)

  @JvmStatic
  public fun `$r8$lambda$UoIRe15T197dSQjjE7NxTzWV_dM`(composer: Composer, changed: Int): Unit =
      `lambda_1391156555$lambda$0`(composer, changed)

  @JvmStatic
  public fun `$r8$lambda$YYAsOhzsM_J6mhgzzFGX_5R7rjQ`(composer: Composer, changed: Int): Unit =
      `lambda_1937549196$lambda$0`(composer, changed)

  @JvmStatic
  public fun `$r8$lambda$auvtqnx5fESwxmyNXPEN1VE2Z88`(composer: Composer, changed: Int): Unit =
      `lambda__1811025459$lambda$0`(composer, changed)

  // Large "blocked" icon tinted with the error color.
  private fun `lambda_1391156555$lambda$0`(composer: Composer, changed: Int): Unit {
    // The bits of changed decide whether the body may skip. With changed = 2, (2 and 3) == 2, so
    // the first argument is false and the composer may skip. With changed = 0 the first argument
    // is true and the body runs. The low bit is passed on as the second argument.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      // The trace start and the trace end sit behind the same check, so nothing is recorded when
      // no trace is running. The label gives the source location for trace viewers.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1391156555, changed, -1,
            "com.valdaria.app.ComposableSingletons\$MainActivityKt.lambda\$1391156555.<anonymous> (MainActivity.kt:310)")
      }
      val block: ImageVector = BlockKt.getBlock(Icons.INSTANCE.getDefault())
      val errorColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)
          .getError_0d7_KjU()
      // A null content description leaves the icon undescribed for accessibility services. The
      // size is fixed at 48 dp, and the tint is the theme's error color read just above.
      IconKt.Icon_ww6aTOc_3(block, null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(48f)),
          errorColor, composer, 432, 0)
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      // Skipping leaves the previously emitted icon in place without reading the color again.
      composer.skipToGroupEnd()
    }
    return Unit
  }

  // Title of the "access blocked" screen.
  private fun `lambda_1937549196$lambda$0`(composer: Composer, changed: Int): Unit {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1937549196, changed, -1,
            "com.valdaria.app.ComposableSingletons\$MainActivityKt.lambda\$1937549196.<anonymous> (MainActivity.kt:318)")
      }
      val title = StringResources_androidKt.stringResource(R.string.access_blocked_title, composer, 0)
      val theme = MaterialTheme.INSTANCE
      val stable = MaterialTheme.`$stable`
      // The title uses the error color and the titleLarge style. The other parameters are zero or
      // null placeholders passed with the trailing flag values.
      TextKt.Text_Nvy7gAk(title, null, theme.getColorScheme(composer, stable).getError_0d7_KjU(), null, 0L, null, null,
          null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, stable).getTitleLarge(),
          composer, 0, 0, 131066)
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  // Label of the logout button.
  private fun `lambda_573548152$lambda$0`(scope: RowScope, composer: Composer, changed: Int): Unit {
    // Because this body has a scope parameter, the mask widens to 0x11. With changed = 16 the
    // result is 16, which allows skipping; with changed = 17 the result is 17, so the body runs.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(573548152, changed, -1,
            "com.valdaria.app.ComposableSingletons\$MainActivityKt.lambda\$573548152.<anonymous> (MainActivity.kt:342)")
      }
      // No color or style is given, so the label takes the text style and content color of its
      // surroundings.
      TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.logout, composer, 0), null, 0L, null,
          0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  // Explanatory message of the "access blocked" screen.
  private fun `lambda__1811025459$lambda$0`(composer: Composer, changed: Int): Unit {
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1811025459, changed, -1,
            "com.valdaria.app.ComposableSingletons\$MainActivityKt.lambda\$-1811025459.<anonymous> (MainActivity.kt:325)")
      }
      // The message keeps the default color but uses the bodyLarge style.
      TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.access_blocked_message, composer, 0),
          null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getBodyLarge(), composer, 0,
          0, 131070)
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }

  /**
   * Each getter returns the stored field rather than a new lambda, so callers give Compose the
   * same reference on every recomposition.
   */
  public fun `getLambda$_1811025459$app`(): Function2<Composer, Int, Unit> = `lambda$_1811025459`

  public fun `getLambda$1391156555$app`(): Function2<Composer, Int, Unit> = `lambda$1391156555`

  public fun `getLambda$1937549196$app`(): Function2<Composer, Int, Unit> = `lambda$1937549196`

  public fun `getLambda$573548152$app`(): Function3<RowScope, Composer, Int, Unit> = `lambda$573548152`
}
