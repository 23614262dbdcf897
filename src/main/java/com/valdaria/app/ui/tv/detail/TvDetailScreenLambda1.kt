/*
 * Serves as one four-argument function object that forwards each call to one of thirty composable
 * bodies, chosen by the integer id fixed when the object is built. The id is read on every invoke,
 * and each branch casts the four untyped arguments to its target's parameter types before calling
 * it. The target's result is returned unchanged as Any?. Ids 0 and 2 through 28, and the else
 * branch, take a BoxScope, a Boolean, a Composer and an Int. Id 1 alone takes a CoroutineContext,
 * a Context, a SelectedTextType and a LocaleList. Whoever builds the object must pass arguments
 * that match the chosen id, or a cast fails before any target runs.
 */
package com.valdaria.app.ui.tv.detail

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.intl.LocaleList
import com.valdaria.app.ui.tv.components.`ComposableSingletons$TvCategoryShelfKt`
import com.valdaria.app.ui.tv.components.`ComposableSingletons$TvParentalPinDialogKt`
import com.valdaria.app.ui.tv.components.`ComposableSingletons$TvTopNavigationBarKt`
import kotlin.coroutines.CoroutineContext

// Shared lambda class; the class id picks which generated lambda body is invoked.
class `ComposableSingletons$TvDetailScreenKt$$ExternalSyntheticLambda1`(@JvmField val `$r8$classId`: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Any id outside 0..28, negatives included, reaches the else branch instead of failing, so a
     * mistyped id quietly runs the last TvDetailScreen body. Every target parameter type is
     * non-null, so a null argument fails its cast on every branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (`$r8$classId`) {
            // For example, an instance built with id 0 and called as invoke(scope, true, composer,
            // 0) hands those four values unchanged to this TvDetailScreen body.
            0 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$Gr3CMuSlw_F5BKhJ_ygcXFdI_TA`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            // This is the only branch whose argument shape differs, so the usual BoxScope,
            // Boolean, Composer and Int arguments fail its first cast with ClassCastException. Its
            // target sits in the Compose text selection package rather than in this app.
            1 -> PlatformSelectionBehaviors_androidKt.`$r8$lambda$ZdY3t43YaPZPZYF9y_v_edXwG2w`(p1 as CoroutineContext, p2 as Context, p3 as SelectedTextType, p4 as LocaleList)
            // Ids 2 through 7 forward to bodies of the category shelf, parental PIN dialog and top
            // navigation bar components, so this class serves those screens too. Changing the
            // meaning of an id here changes what their call sites run.
            2 -> `ComposableSingletons$TvCategoryShelfKt`.`$r8$lambda$IZH68PdWxfzFj29EBWwkrzcuADw`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            3 -> `ComposableSingletons$TvParentalPinDialogKt`.`$r8$lambda$WGNaX0EI7hEshyhi4fJrSuPxMns`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            4 -> `ComposableSingletons$TvParentalPinDialogKt`.`$r8$lambda$w_Z5qGX34jtGfYgVm991WFeH9zA`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            5 -> `ComposableSingletons$TvParentalPinDialogKt`.`$r8$lambda$rb6_mSsjFjnkKlMb_Kw529We_Vs`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            6 -> `ComposableSingletons$TvTopNavigationBarKt`.`$r8$lambda$GPFKWR1hWgBDpqOZHY4pmfZ__fg`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            7 -> `ComposableSingletons$TvTopNavigationBarKt`.`$r8$lambda$zoLBOdz9C1pvfKlkVDPB_AXNh_Q`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            // Ids 8 through 28 and else return to TvDetailScreen bodies. Each id is matched
            // explicitly, so adding a branch at the end leaves existing ids intact, but
            // renumbering one breaks every place that builds the object with the old number.
            8 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$cpLudG32HfF8X_hCWa2eaxrsCTM`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            9 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$avxNlVvaHh2D2CWevxYEC7_6CWU`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            10 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$vSy3y4CWk9_o3SNOnvc4L3Aga_s`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            11 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$Z9nBgR_yiTdbDFordqV_REu_8pE`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            12 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$RZnhYCzHCt8nMpvhfGuTYJslWZM`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            13 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$_0ytEm4UxkizwAjwoCDQibq6yrw`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            14 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$r3FgBO7CEKDmm60BK4yKHDjLb0A`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            15 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$EZkkZkqB4jw3OtKTCmmVdg9dLms`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            16 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$_vfrscflEqTAG_6x4J8e2hlCEus`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            17 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$dcgRP6_Ybu9ZQCeWgnzKdkokpd0`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            18 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$L0KuS7DG2UC3UPlmJCyuYoXeV50`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            19 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$iAGJP0cNu4MNVKf26z_Cg0nAPbI`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            20 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$B3F5u_OVY5wShY7rD6Ax110_RcE`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            21 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$mhQr9DeT9eGCusuOXdohcYNH1_8`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            22 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$Fz9si7ldiZfz71JBoj__RuXCw4E`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            23 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$g29Pc62lTf1Ld6kMqMwr4D9tUfE`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            24 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$8oolO3m_iHFzfx5i8QurflNNHmo`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            25 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$PK0ThesEOneTdzBDuookQNzIbDQ`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            26 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$md7eWcFB1ulN322M39BH1qadmPI`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            27 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$HEqDWVRgVtXWRZlxm3_VgNcrm_Q`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            28 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$i665We419sAaCWF_3CHN1XuFqHY`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            else -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$IpvflSxlqU_R8QzaiszzVQPttMs`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
        }
}
