/*
 * Routes a three-argument call to one of thirty static targets. Most are Compose content blocks
 * for the main activity, admin panel, login screen, context menu and async images; two are runtime
 * test operations. The integer given to the constructor picks the target once. invoke casts the
 * three untyped arguments to the types that target declares and returns its result as Any?.
 * Because the casts happen only at call time, an instance built with the wrong id compiles but
 * fails when it is first invoked.
 */
package com.valdaria.app

import androidx.compose.foundation.contextmenu.`ComposableSingletons$ContextMenuUiKt`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.Operation
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import coil3.compose.`ComposableSingletons$SubcomposeAsyncImageKt`
import coil3.compose.SubcomposeAsyncImageScope
import com.valdaria.app.ui.admin.`ComposableSingletons$AdminPanelScreenKt`
import com.valdaria.app.ui.auth.`ComposableSingletons$LoginScreenKt`

// Shared three-argument lambda; classId selects which body to run.
public class `ComposableSingletons$MainActivityKt$$ExternalSyntheticLambda0`(@JvmField public val classId: Int) :
    Function3<Any?, Any?, Any?, Any?> {
  /**
   * Most branches expect a scope, a nullable Composer and an Int of change bits. Ids 2 and 3
   * instead take an applier, a slot writer or slot table editor, and a remember manager. A type
   * mismatch throws a cast exception, and a null third argument also fails the Int cast.
   */
  public override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (classId) {
    // Id 0 is the only branch that casts the Composer as non-null, so it rejects a null second
    // argument. Through its bridge it reaches the logout label body.
    0 -> `ComposableSingletons$MainActivityKt`.`$r8$lambda$DQSQLdcdACeeCYhrKiJVKWDGheQ`(first as RowScope, second as Composer, third as Int)
    1 -> `ComposableSingletons$ContextMenuUiKt`.`$r8$lambda$27vYcaTEBfrVHhY5mGppVjIFmqk`(first as ContextMenuColors, second as Composer?, third as Int)
    2 -> Operation.TestOperation.`$r8$lambda$YUeZ_3l76T2q9sTxoULHltu8eBY`(first as Applier<*>, second as SlotWriter, third as RememberManager)
    3 -> androidx.compose.runtime.composer.linkbuffer.changelist.Operation.TestOperation.`$r8$lambda$jT19DngvLgOUWWmUMVPr7I3eFVU`(first as Applier<*>, second as SlotTableEditor, third as RememberManager)
    4 -> `ComposableSingletons$SubcomposeAsyncImageKt`.`$r8$lambda$9A8lCoc8q8emKdps_n8slE5idHY`(first as SubcomposeAsyncImageScope, second as Composer?, third as Int)
    5 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$g9BWuWc7Bl1qBSAwSpgTp2sDjVw`(first as RowScope, second as Composer?, third as Int)
    6 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$MB1AktFoZ_XtCUCEzFpqQHehv28`(first as RowScope, second as Composer?, third as Int)
    7 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$zsMK559h7sb_8fXaw9BUOhI6CCo`(first as RowScope, second as Composer?, third as Int)
    8 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$vn6AR5NPcUn24c1XhnavxJrmFqI`(first as RowScope, second as Composer?, third as Int)
    9 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$R4RSneyLNJlHxau_zcW6ertTSPE`(first as RowScope, second as Composer?, third as Int)
    10 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$a3K8AIREIRswj1f4cm51O720ny4`(first as RowScope, second as Composer?, third as Int)
    11 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$3Fzt6rSa95kyhsHcY0VmnoVwCFs`(first as RowScope, second as Composer?, third as Int)
    12 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$YsRyjiP9o_9F2FHQ80onFmvs4zY`(first as RowScope, second as Composer?, third as Int)
    13 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$S5CFESq3D0iliMiiu5jTWNpiQqs`(first as RowScope, second as Composer?, third as Int)
    14 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$g3INPffBoOMB4XuE7lS_Ri50DLY`(first as RowScope, second as Composer?, third as Int)
    15 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$VN_XPU6IuZNKn_EuJ92uyE6GjVE`(first as RowScope, second as Composer?, third as Int)
    16 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$2zqWSEMfVPzko0jdlF9ZC0NxUUY`(first as RowScope, second as Composer?, third as Int)
    17 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$zPTMhg9BxsjDHjRInUUpZMnlMw0`(first as RowScope, second as Composer?, third as Int)
    // Ids 18 and 19 take a LazyItemScope instead of a RowScope, so they serve lazy list item
    // content, not row content.
    18 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$BxrqbPzZlqC1ykxiJc85_F5bnsc`(first as LazyItemScope, second as Composer?, third as Int)
    19 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$LWbdkmW_ULWH0Y92t66tMOu_IE0`(first as LazyItemScope, second as Composer?, third as Int)
    20 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$M8LHzsz235kZCZl6dLRhuzg9oVg`(first as RowScope, second as Composer?, third as Int)
    21 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$mZ3C3PSV81u3mhV_XlXaKgQ2w5I`(first as RowScope, second as Composer?, third as Int)
    22 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$GVW4b7hgPmmRtK4UhQN7OlGbgzE`(first as RowScope, second as Composer?, third as Int)
    23 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$cInYOaTrgNCfr6GTErG0IDxHFB4`(first as RowScope, second as Composer?, third as Int)
    24 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$AElRzBqItX1Mu_IEIAmULikfPhY`(first as RowScope, second as Composer?, third as Int)
    25 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$S6ramLtBBix6CQCTNKzgrOJyscI`(first as RowScope, second as Composer?, third as Int)
    26 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$ftgHwficm7fYcfF8m8aVNAB_eqw`(first as RowScope, second as Composer?, third as Int)
    27 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$EZZVLsrn6TRZ2CvOjo6VPdGvjrQ`(first as RowScope, second as Composer?, third as Int)
    28 -> `ComposableSingletons$AdminPanelScreenKt`.`$r8$lambda$jR3ANHVFM66ZgcrjCLZjSwXcU1Y`(first as RowScope, second as Composer?, third as Int)
    else -> `ComposableSingletons$LoginScreenKt`.`$r8$lambda$fvvL4au4m962XX3LCrkU2yiQ0oI`(first as RowScope, second as Composer?, third as Int)
  }
}
