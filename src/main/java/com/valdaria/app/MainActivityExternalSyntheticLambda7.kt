/*
 * Bundles many different zero-argument callbacks into one Function0 class. Each instance stores an
 * integer selector plus three untyped captured values. invoke() picks the target function by that
 * selector, casts the stored values to the types that target expects, and returns its result. The
 * constructors only store values; the secondary ones reorder their arguments so a Context always
 * lands in f$2. If a selector is paired with values of the wrong types, nothing fails at
 * construction; the ClassCastException appears only when invoke() runs.
 */
package com.valdaria.app

import android.content.Context
import android.net.nsd.NsdServiceInfo
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.`$r8$lambda$j65Hw0Tp5FiBazMiAUYUI_ewfzY`
import androidx.compose.foundation.pager.`$r8$lambda$knAdVZFQq_bpz27gDN8sXmlNFf8`
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.composer.gapbuffer.changelist.`$r8$lambda$9ksI8458e_jc4hcfmAOzafwtP_E`
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`$r8$lambda$VavZTAL9PuPuA0x2EIZOoiTbrZk`
import androidx.navigation.NavHostController
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.navigation.`$r8$lambda$qO__W0IsdhQYauHJTbMAY0GZ1Rg`
import com.valdaria.app.ui.admin.AdminViewModel
import com.valdaria.app.ui.admin.`$r8$lambda$AC9vjWkjTP9vEku8_80n3Ls_PKA`
import com.valdaria.app.ui.admin.`$r8$lambda$wX32HcbNG0Xix449olkvp2ektvs`
import com.valdaria.app.ui.auth.AuthViewModel
import com.valdaria.app.ui.auth.`$r8$lambda$tapw7XYgPHmzpeuJ8PBViRCXYIA`
import com.valdaria.app.ui.mobile.admin.AdminSupportViewModel
import com.valdaria.app.ui.mobile.admin.`$r8$lambda$I6oOf0_2JuQOfbngMmzbKZXavr0`
import com.valdaria.app.ui.mobile.admin.`$r8$lambda$wCnv1DmPsvtQtqhoyEO31YuM6e4`
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.ui.mobile.profile.`$r8$lambda$y46inAaWihLyE6PxGNhP24tQKkw`
import com.valdaria.app.ui.mobile.publisher.`$r8$lambda$Fk84sTny7863jY9e6thUhN8Xebs`
import com.valdaria.app.ui.mobile.settings.SettingsViewModel
import com.valdaria.app.ui.mobile.settings.`$r8$lambda$Idt57e4SIpBRfO_5A7fP5qz5GzE`
import com.valdaria.app.ui.mobile.update.`$r8$lambda$F1j1spontrpAXzqfWnjXyP48ntQ`
import com.valdaria.app.ui.mobile.update.`$r8$lambda$w6X8YkN7K_32PSHp6MOCmmiSKO4`
import com.valdaria.app.ui.mobile.upload.`$r8$lambda$dnwlPXS02TPXMO_6_x2JA6LWbII`
import com.valdaria.app.ui.remote.TvRemoteViewModel
import com.valdaria.app.ui.remote.tabs.`$r8$lambda$FRHNglB3BqYgM8MLA3EQ7XiKX4Y`
import com.valdaria.app.ui.remote.tabs.`$r8$lambda$lO1gA2koVGAzOsJoT_C1fSva5iY`
import com.valdaria.app.ui.remote.tabs.`$r8$lambda$lSzjECIXVtP_3PTPdeV_KqeBIvQ`
import com.valdaria.app.ui.tv.detail.`$r8$lambda$JvbTBaFPeP3owTIn5U_qIUkMJlQ`
import com.valdaria.app.ui.tv.detail.`$r8$lambda$jwnWzwisyb0kOzCclLYF_vSZLCA`
import com.valdaria.app.ui.tv.home.`$r8$lambda$IomuAHhKlSWhKqb1td4YsMAlS2A`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class MainActivityExternalSyntheticLambda7(obj: Any?, obj2: Any?, obj3: Any?, i: Int) : Function0<Any?> {
    /**
     * Chooses the branch in invoke(). Values 0 through 24 have their own branches, and every other
     * value, negatives included, reaches the else branch.
     */
    val switching_field: Int = i
    /**
     * The meaning of the three stored values depends on the selector. For example, with selector
     * 0, f$0 must be a CoroutineScope, f$1 a MainActivity and f$2 a Context.
     */
    val `f$0`: Any? = obj
    val `f$1`: Any? = obj2
    val `f$2`: Any? = obj3

    /**
     * Fixes the selector at 14 and stores the launcher in f$0, the state in f$1 and the context in
     * f$2, which is the layout branch 14 reads back.
     */
    constructor(context: Context, launcher: ManagedActivityResultLauncher<*, *>, state: MutableState<*>) :
        this(launcher, state, context, 14)

    /**
     * Swaps the second and third arguments so the Context is stored in f$2. Branches 0, 11, 13 and
     * 16 all read their Context from that slot.
     */
    constructor(obj: Any?, context: Context, obj2: Any?, i: Int) : this(obj, obj2, context, i)

    /**
     * Does no work of its own beyond casting and forwarding. The returned value is whatever the
     * chosen target returns, typed as Any?.
     */
    override fun invoke(): Any? {
        return when (switching_field) {
            0 -> MainActivity.`$r8$lambda$19il7AS9tEH9LXO1SwAukB2W6zs`(`f$0` as CoroutineScope, `f$1` as MainActivity, `f$2` as Context)
            1 -> `$r8$lambda$j65Hw0Tp5FiBazMiAUYUI_ewfzY`(`f$0` as State<*>, `f$1` as LazyListState, `f$2` as LazyItemScopeImpl)
            2 -> `$r8$lambda$knAdVZFQq_bpz27gDN8sXmlNFf8`(`f$0` as State<*>, `f$1` as State<*>, `f$2` as Function0<*>)
            3 -> BringIntoViewResponderNode.`$r8$lambda$DiuVUpSgK8CAzcnUy_laXptsFFI`(`f$0` as BringIntoViewResponderNode, `f$1` as LayoutCoordinates, `f$2` as Function0<*>)
            4 -> `$r8$lambda$9ksI8458e_jc4hcfmAOzafwtP_E`(`f$0` as GapAnchor, `f$1` as SlotWriter, `f$2` as OperationErrorContext)
            5 -> AwaiterQueue.`$r8$lambda$Kgi8oW_1artQjzUw4_D_wDGeFgE`(`f$0` as AwaiterQueue.Awaiter, `f$1` as AwaiterQueue, `f$2` as Ref.IntRef)
            6 -> `$r8$lambda$VavZTAL9PuPuA0x2EIZOoiTbrZk`(`f$0` as LifecycleOwner, `f$1` as Lifecycle.State, `f$2` as Function0<*>)
            7 -> MainActivity.`$r8$lambda$UWoxnOdixNWE4RCDeQWrhHkyt3E`(`f$0` as CoroutineScope, `f$1` as MainActivity, `f$2` as MutableState<*>)
            8 -> `$r8$lambda$qO__W0IsdhQYauHJTbMAY0GZ1Rg`(`f$0` as Function1<*, *>, `f$1` as NavHostController, `f$2` as MutableState<*>)
            // Here the String is stored in f$0 but passed as the last argument, so the storage
            // order and the argument order differ.
            9 -> {
                val s = `f$0` as String
                `$r8$lambda$AC9vjWkjTP9vEku8_80n3Ls_PKA`(`f$1` as MutableState<*>, `f$2` as MutableState<*>, s)
            }
            10 -> `$r8$lambda$wX32HcbNG0Xix449olkvp2ektvs`(`f$0` as AdminViewModel, `f$1` as MutableState<*>, `f$2` as MutableState<*>)
            // Passes f$2 before f$1. With the swapping constructor, an AuthViewModel, Context and
            // launcher given in that order are stored as f$0, f$2 and f$1, and this branch
            // restores the call order.
            11 -> `$r8$lambda$tapw7XYgPHmzpeuJ8PBViRCXYIA`(`f$0` as AuthViewModel, `f$2` as Context, `f$1` as ActivityResultLauncher<*>)
            // Like branch 9, the String is passed last. It is read from f$1 while the function
            // comes from f$0.
            12 -> {
                val function = `f$0` as Function1<*, *>
                val s = `f$1` as String
                `$r8$lambda$wCnv1DmPsvtQtqhoyEO31YuM6e4`(function, `f$2` as MutableState<*>, s)
            }
            13 -> `$r8$lambda$I6oOf0_2JuQOfbngMmzbKZXavr0`(`f$0` as AdminSupportViewModel, `f$1` as MutableState<*>, `f$2` as Context)
            // Reads its slots in the order the selector-14 constructor stored them: context from
            // f$2, launcher from f$0 and state from f$1.
            14 -> `$r8$lambda$y46inAaWihLyE6PxGNhP24tQKkw`(`f$2` as Context, `f$0` as ManagedActivityResultLauncher<*, *>, `f$1` as MutableState<*>)
            // Passes the Context from f$2 as the middle argument, between the clipboard and the
            // state.
            15 -> `$r8$lambda$Fk84sTny7863jY9e6thUhN8Xebs`(`f$0` as ClipboardManager, `f$2` as Context, `f$1` as State<*>)
            16 -> `$r8$lambda$Idt57e4SIpBRfO_5A7fP5qz5GzE`(`f$0` as SettingsViewModel, `f$2` as Context, `f$1` as ActivityResultLauncher<*>)
            17 -> `$r8$lambda$F1j1spontrpAXzqfWnjXyP48ntQ`(`f$0` as PlatformType, `f$1` as MutableState<*>, `f$2` as MutableState<*>)
            18 -> `$r8$lambda$w6X8YkN7K_32PSHp6MOCmmiSKO4`(`f$0` as ArchitectureType, `f$1` as MutableState<*>, `f$2` as MutableState<*>)
            19 -> `$r8$lambda$dnwlPXS02TPXMO_6_x2JA6LWbII`(`f$0` as Category, `f$1` as MutableState<*>, `f$2` as MutableState<*>)
            // The view model comes from f$0 but goes in as the second argument, between the two
            // states.
            20 -> {
                val model = `f$0` as TvRemoteViewModel
                `$r8$lambda$lO1gA2koVGAzOsJoT_C1fSva5iY`(`f$1` as MutableState<*>, model, `f$2` as MutableState<*>)
            }
            21 -> `$r8$lambda$FRHNglB3BqYgM8MLA3EQ7XiKX4Y`(`f$0` as Function1<*, *>, `f$1` as MutableState<*>, `f$2` as MutableState<*>)
            22 -> `$r8$lambda$lSzjECIXVtP_3PTPdeV_KqeBIvQ`(`f$0` as TvRemoteViewModel, `f$1` as NsdServiceInfo, `f$2` as MutableState<*>)
            23 -> `$r8$lambda$JvbTBaFPeP3owTIn5U_qIUkMJlQ`(`f$0` as MutableState<*>, `f$1` as ListingDetailViewModel, `f$2` as Listing)
            24 -> `$r8$lambda$jwnWzwisyb0kOzCclLYF_vSZLCA`(`f$0` as ListingDetailViewModel, `f$1` as MutableState<*>, `f$2` as MutableState<*>)
            else -> `$r8$lambda$IomuAHhKlSWhKqb1td4YsMAlS2A`(`f$0` as Function3<*, *, *, *>, `f$1` as Category, `f$2` as String)
        }
    }
}
