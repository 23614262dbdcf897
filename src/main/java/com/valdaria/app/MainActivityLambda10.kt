/*
 * Bundles thirty one-argument callbacks behind a single Function1. Two captured values, f$0 and
 * f$1, are stored at construction together with an integer id. When invoke runs, it casts them and
 * its argument to the types the chosen target expects, then forwards all three to a static
 * function. Many branches take a DisposableEffectScope as the argument, while the captured pair
 * carries the objects the callback closes over. The secondary constructor is a typed shortcut for
 * one id, and any id below 0 or above 28 falls into the final branch.
 */
package com.valdaria.app

import android.content.Context
import android.os.Bundle
import android.os.Parcel

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.changelist.Operations
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import androidx.savedstate.serialization.SavedStateConfiguration

import com.valdaria.app.data.model.Category
import com.valdaria.app.navigation.MobileNavGraphKt
import com.valdaria.app.ui.admin.AdminPanelScreenKt
import com.valdaria.app.ui.admin.AdminViewModel
import com.valdaria.app.ui.components.EightDigitPinInputKt
import com.valdaria.app.ui.mobile.update.AppUpdateViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

/**
 * The primary constructor takes the captured values untyped, so nothing here catches a mismatch
 * between the id and the values passed. A mismatch surfaces only as a ClassCastException when
 * invoke casts them.
 */
class `MainActivity$$ExternalSyntheticLambda10`(o: Any?, o1: Any?, i: Int) : Function1<Any?, Any?> {
    /**
     * Selects the forwarding branch. Because it is a val, it stays fixed for the life of the
     * instance.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Second captured value. In every branch except 24, it becomes the target's second parameter.
     */
    @JvmField
    val `f$1`: Any? = o1

    /**
     * First captured value. Branch 7 passes it on without a cast, so that branch accepts a value
     * of any type here.
     */
    @JvmField
    val `f$0`: Any? = o

    /**
     * Swaps the order on the way in: owner is stored as f$0 and controller as f$1, with id 24.
     * Branch 24 swaps them back, so building with (ctrl, own) calls the target with (ctrl, own,
     * scope).
     */
    constructor(controller: NavHostController?, owner: LifecycleOwner?) : this(owner, controller, 24)

    /**
     * Every cast is to a nullable type, so a null argument or null captured value reaches the
     * target instead of failing here. A non-null value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> MainActivity.`$r8$lambda$F6h15mZg2iuYdUOfH2AE5epEg7E`(`f$0` as LifecycleOwner?, `f$1` as AppUpdateViewModel?, o as DisposableEffectScope?)
            1 -> InfiniteTransitionKt.`$r8$lambda$hW3r_vsxyx9JNRg6DAgxhbNQ99U`(`f$0` as InfiniteTransition?, `f$1` as InfiniteTransition.TransitionAnimationState<*, *>?, o as DisposableEffectScope?)
            2 -> SuspendAnimationKt.`$r8$lambda$B333ASbGorFpP2_9irWz2cxlN0g`(`f$0` as Function2<*, *, *>?, `f$1` as TwoWayConverter<*, *>?, o as AnimationScope<*, *>?)
            3 -> Transition.`$r8$lambda$GNrO9fJ7e9hIv_noDOuyhkXA7A0`(`f$0` as CoroutineScope?, `f$1` as Transition<*>?, o as DisposableEffectScope?)
            4 -> TransitionKt.`$r8$lambda$JiZGBnzvCQP1y_fZ1sLx5sOPvS8`(`f$0` as SeekableTransitionState<*>?, `f$1` as CoroutineScope?, o as DisposableEffectScope?)
            5 -> TransitionKt.`$r8$lambda$eW0PesiXiKrzG_FaJw6sBSld3zk`(`f$0` as Transition<*>?, `f$1` as Transition<*>?, o as DisposableEffectScope?)
            6 -> TransitionKt.`$r8$lambda$pSIn4BF4LGAr_OKYtfPav9YYX_U`(`f$0` as Transition<*>?, `f$1` as Transition<*>.DeferredAnimation<*, *>?, o as DisposableEffectScope?)
            // f$0 is forwarded uncast, and the argument must be a Function0 or null.
            7 -> TransitionKt.`$r8$lambda$CtYsbtvBh_ZwtJR6duMQ4FXh7Vs`(`f$0`, `f$1` as CoroutineScope?, o as Function0<*>?)
            8 -> TransitionKt.`$r8$lambda$pC_6J8dZrzuaBCXHu88De9TwnbY`(`f$0` as Transition<*>?, `f$1` as Transition<*>.TransitionAnimationState<*, *>?, o as DisposableEffectScope?)
            9 -> ContextMenuAreaKt.`$r8$lambda$kggTOENSgMwNPzBaLs7Gw7wlPE8`(`f$0` as Function0<*>?, `f$1` as ContextMenuState?, o as Offset?)
            10 -> StyleOuterNode.`$r8$lambda$5skSN1iDaXHDrGxqjpCZb2sTHug`(`f$0` as Ref.ObjectRef<*>?, `f$1` as StyleOuterNode?, o as TraversableNode?)
            11 -> SelectionContainerKt.`$r8$lambda$syYRcAulwyDVp840vp4uR2xJiQ4`(`f$0` as CoroutineScope?, `f$1` as Clipboard?, o as AnnotatedString?)
            12 -> SelectionManager.`$r8$lambda$1hh5QF9_hq8yJ1kyk18_ajp60Ek`(`f$0` as SelectionManager?, `f$1` as Function1<*, *>?, o as Selection?)
            13 -> SelectionManagerKt.`$r8$lambda$GDkOq1ipTlD2CfAIE0GNjVDX96w`(`f$0` as SelectionManager?, `f$1` as ContextMenuState?, o as ContextMenuScope?)
            14 -> SelectionManager_androidKt.`$r8$lambda$YanxVJCifIIW_G4GF71PoyMSH8w`(`f$0` as SelectionManager?, `f$1` as Context?, o as TextContextMenuBuilderScope?)
            // Branches 15 and 16 forward the argument o without a cast, so any value, null
            // included, reaches the target unchanged. They differ only in which Operations class
            // they call: the one from the gapbuffer package or the one from the linkbuffer
            // package.
            15 -> Operations.`$r8$lambda$fNhUDiwo2tI68EiJC4AgRtDSzrs`(`f$0` as Operations?, `f$1` as String?, o)
            16 -> androidx.compose.runtime.composer.linkbuffer.changelist.Operations.`$r8$lambda$PQxfo2Z773gVJIWTu_gI5lZf_Tw`(`f$0` as androidx.compose.runtime.composer.linkbuffer.changelist.Operations?, `f$1` as String?, o)
            17 -> SerializableSaverKt.`$r8$lambda$EaUkIaMCobWYCaPLi7AduTJKupc`(`f$0` as KSerializer<*>?, `f$1` as SavedStateConfiguration?, o as Bundle?)
            // The argument arrives boxed as Int? and is forwarded in that form, with the Parcel
            // and ClassLoader as the captured pair.
            18 -> `SnapshotStateList$Companion$CREATOR$1`.`$r8$lambda$o7xYirPGS4NF9XxKJRosNtn0pgI`(`f$0` as Parcel?, `f$1` as ClassLoader?, o as Int?)
            19 -> FontFamilyResolverImpl.`$r8$lambda$YHXaXOSqDri_YitZELtPU6VY2U0`(`f$0` as FontFamilyResolverImpl?, `f$1` as TypefaceRequest?, o as Function1<*, *>?)
            20 -> TypefaceRequestCache.`$r8$lambda$yoAm4_omYXKQFjh8_hOm5ZBGY_I`(`f$0` as TypefaceRequestCache?, `f$1` as TypefaceRequest?, o as TypefaceResult?)
            21 -> EditProcessor.`$r8$lambda$tahictpR_RFQlQiXpQeJqGuk8B8`(`f$0` as EditCommand?, `f$1` as EditProcessor?, o as EditCommand?)
            22 -> NavController.`$r8$lambda$RIJekXOUeQEqatEPljDMSdvpyHg`(`f$0` as NavDestination?, `f$1` as NavController?, o as NavOptionsBuilder?)
            23 -> NavHostKt.`$r8$lambda$VhC2tyawG58TJgL0btQTmUmTPdE`(`f$0` as State<*>?, `f$1` as ComposeNavigator?, o as DisposableEffectScope?)
            // This is the only branch that passes f$1 before f$0, matching the swapped storage
            // done by the secondary constructor.
            24 -> NavHostKt.`$r8$lambda$i5vVxcOTbhdTZ5qrhubEpuvWKIw`(`f$1` as NavHostController?, `f$0` as LifecycleOwner?, o as DisposableEffectScope?)
            25 -> MobileNavGraphKt.`$r8$lambda$PZEf77wiJt6m0aT7fRJk8c_box4`(`f$0` as NavHostController?, `f$1` as Context?, o as DisposableEffectScope?)
            26 -> AdminPanelScreenKt.`$r8$lambda$_ttjQuLJQ5kbe6LP_pSlbyT9JvY`(`f$0` as AdminViewModel?, `f$1` as MutableState<*>?, o as String?)
            // Branches 26 to 28 reach the same AdminPanelScreenKt but expect a String, a
            // LazyListScope and a Boolean respectively. The id must therefore match the kind of
            // value the callback will receive.
            27 -> AdminPanelScreenKt.`$r8$lambda$xxh0Pa709ATHFfi6c_uyzFE_RAs`(`f$0` as List<*>?, `f$1` as AdminViewModel?, o as LazyListScope?)
            // The else after this branch catches every remaining id, such as 29 or -1. It forwards
            // to EightDigitPinInputKt with a Function0, a Function1 and a String.
            28 -> AdminPanelScreenKt.`$r8$lambda$35r9kD2UeohK1KVjtGqfPD9EzcM`(`f$0` as Category?, `f$1` as MutableState<*>?, o as Boolean?)
            else -> EightDigitPinInputKt.`$r8$lambda$jsTyhycsKbc8am0D2k9RVGJvljw`(`f$0` as Function0<*>?, `f$1` as Function1<*, *>?, o as String?)
        }
    }
}
