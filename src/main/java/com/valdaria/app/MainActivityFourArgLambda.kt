/*
 * Packs four captured values and a selector into a no-argument function; invoke casts the slots to
 * the parameter types of one of nineteen callbacks and returns that callback's result. These
 * include app actions (admin, reviews, downloads, profile, updates, TV remote, navigation,
 * permissions) and several library functions that use the same slot scheme. Unlike the five-slot
 * variant, classId comes first in the primary constructor. Each secondary constructor takes a
 * callback's arguments in that callback's order and spreads them over the slots so that invoke's
 * reads restore that order.
 */
package com.valdaria.app

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.`$r8$lambda$_UCVTXqa3GRcroYD2pcerMnaX_8`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationEventState
import androidx.navigationevent.compose.`$r8$lambda$cM_OMNAq88vymjHUYRQ3oPDuQx4`

import com.valdaria.app.data.model.DownloadItem
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.model.VersionHistory
import com.valdaria.app.ui.admin.AdminViewModel
import com.valdaria.app.ui.admin.onAdminFormSubmit
import com.valdaria.app.ui.admin.onUserAction
import com.valdaria.app.ui.components.onReviewSubmit
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.ui.mobile.detail.onDownloadClick
import com.valdaria.app.ui.mobile.detail.onVersionInstall
import com.valdaria.app.ui.mobile.downloads.onDownloadsClear
import com.valdaria.app.ui.mobile.profile.ProfileViewModel
import com.valdaria.app.ui.mobile.profile.onProfileSave
import com.valdaria.app.ui.mobile.profile.onSupportRequestSubmit
import com.valdaria.app.ui.mobile.update.AddUpdateViewModel
import com.valdaria.app.ui.mobile.update.onUpdateSubmit
import com.valdaria.app.ui.remote.TvRemoteViewModel
import com.valdaria.app.ui.remote.tabs.onDeviceRemove
import com.valdaria.app.ui.remote.tabs.onRemoteCommand
import com.valdaria.app.ui.tv.components.onNavigationItemClick
import com.valdaria.app.ui.tv.components.onPermissionRequest
import com.valdaria.app.ui.tv.detail.onTvReviewSubmit
import com.russhwolf.settings.SharedPreferencesSettings

import kotlinx.coroutines.CoroutineScope

// Each classId selects one callback; the fields hold the values it captured.
class MainActivityFourArgLambda(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function0<Any?> {
    /**
     * Used for classId 14. (viewModel, s, state, state1) is stored as first=state, second=state1,
     * third=viewModel, fourth=s, and onRemoteCommand reads third, fourth, first, second, which
     * gives (viewModel, s, state, state1) back.
     */
    constructor(
        viewModel: TvRemoteViewModel,
        s: String,
        state: State<*>,
        state1: MutableState<*>,
    ) : this(14, state, state1, viewModel, s) {
    }

    /**
     * Stores first=o, second=state, third=state1, fourth=o1. This layout fits classId 4, where
     * onUserAction gets (o, o1, state, state1). It also fits classId 11, where
     * onSupportRequestSubmit gets the same order with o as the callback and o1 as the listing.
     */
    constructor(
        o: Any?,
        o1: Any?,
        state: MutableState<*>,
        state1: MutableState<*>,
        i: Int,
    ) : this(i, o, state, state1, o1) {
    }

    /**
     * Stores first=o, second=state, third=o1, fourth=o2. classIds 1, 8 and 16 all read first,
     * third, fourth, second, so for 8 onVersionInstall gets (o as context, o1 as listing, o2 as
     * version, state).
     */
    constructor(
        o: Any?,
        o1: Any?,
        o2: Any?,
        state: MutableState<*>,
        i: Int,
    ) : this(i, o, state, o1, o2) {
    }

    /**
     * Used for classId 6. The MutableIntState goes to fourth and state2 to third, and
     * onReviewSubmit reads first, second, fourth, third, which gives (function, state, state1,
     * state2).
     */
    constructor(
        function: Function2<*, *, *>,
        state: MutableState<*>,
        state1: MutableIntState,
        state2: MutableState<*>,
    ) : this(6, function, state, state2, state1) {
    }

    /**
     * The casts run only when invoke runs, so a slot of the wrong class fails here and not at
     * construction. Casts to generic types such as MutableState<Boolean> or Function1 are
     * unchecked and fail only where the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Only classIds 1, 4, 6, 8, 11, 14 and 16 read the slots out of field order; every other
        // branch passes first to fourth straight through.
        when (classId) {
            0 -> {
                return MainActivity.onStateConfirm(
                    first as State<Any?>,
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            1 -> {
                return `$r8$lambda$_UCVTXqa3GRcroYD2pcerMnaX_8`(
                    first as Function0<Unit>,
                    third as TooltipState,
                    fourth as CoroutineScope,
                    second as MutableState<Boolean>,
                )
            }
            2 -> {
                // The slots must hold the composer, change list, slot reader and movable-content
                // reference in exactly this order.
                return GapComposer.`$r8$lambda$xdEknx7hB5DqeRit6nECrWw5JbA`(
                    first as GapComposer,
                    second as ChangeList,
                    third as SlotReader,
                    fourth as MovableContentStateReference,
                )
            }
            3 -> {
                return `$r8$lambda$cM_OMNAq88vymjHUYRQ3oPDuQx4`(
                    first as NavigationEventState<NavigationEventInfo>,
                    second as NavigationEventInfo,
                    third as List<NavigationEventInfo>,
                    fourth as List<NavigationEventInfo>,
                )
            }
            4 -> {
                return onUserAction(
                    first as AdminViewModel,
                    fourth as UserProfile,
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                )
            }
            5 -> {
                return onAdminFormSubmit(
                    first as AdminViewModel,
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            6 -> {
                return onReviewSubmit(
                    first as Function2<Int, String, Unit>,
                    second as MutableState<Boolean>,
                    fourth as MutableIntState,
                    third as MutableState<String>,
                )
            }
            7 -> {
                // This branch takes no state at all, so no secondary constructor can build it. The
                // primary constructor must supply the view model, context, listing and download
                // item in call order.
                return onDownloadClick(
                    first as ListingDetailViewModel,
                    second as Context,
                    third as Listing,
                    fourth as DownloadItem,
                )
            }
            8 -> {
                return onVersionInstall(
                    first as Context,
                    third as Listing,
                    fourth as VersionHistory,
                    second as MutableState<Boolean>,
                )
            }
            9 -> {
                return onDownloadsClear(
                    first as Context,
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            10 -> {
                return onProfileSave(
                    first as ProfileViewModel,
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            11 -> {
                return onSupportRequestSubmit(
                    first as Function1<Any?, Unit>,
                    fourth as Listing,
                    second as MutableState<String>,
                    third as MutableState<Boolean>,
                )
            }
            12 -> {
                return onUpdateSubmit(
                    first as AddUpdateViewModel,
                    second as MutableState<String>,
                    third as MutableState<String>,
                    fourth as MutableState<String?>,
                )
            }
            13 -> {
                return onDeviceRemove(
                    first as TvRemoteViewModel,
                    second as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            14 -> {
                return onRemoteCommand(
                    third as TvRemoteViewModel,
                    fourth as String,
                    first as State<Any?>,
                    second as MutableState<Boolean>,
                )
            }
            15 -> {
                // This branch needs a long state in third and an int state in fourth. No secondary
                // constructor stores those types there, so the primary constructor builds it.
                return onNavigationItemClick(
                    first as Function1<Any?, Unit>,
                    second as Function0<Unit>,
                    third as MutableLongState,
                    fourth as MutableIntState,
                )
            }
            16 -> {
                return onPermissionRequest(
                    first as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
                    third as Context,
                    fourth as ManagedActivityResultLauncher<Intent, ActivityResult>,
                    second as MutableState<Boolean>,
                )
            }
            17 -> {
                // The TV review branch expects the rating as MutableState<Int> in third, not the
                // MutableIntState that branch 6 reads from fourth.
                return onTvReviewSubmit(
                    first as ListingDetailViewModel,
                    second as MutableState<Boolean>,
                    third as MutableState<Int>,
                    fourth as MutableState<String>,
                )
            }
            else -> {
                // Reached for 18 and for every value outside 0 to 17, including negatives. It
                // passes the callback, the settings object and two strings in field order.
                return SharedPreferencesSettings.`$r8$lambda$MB4MEMjYYZp7ZMJEDMmfVmuxNf0`(
                    first as Function1<Any?, Unit>,
                    second as SharedPreferencesSettings,
                    third as String,
                    fourth as String,
                )
            }
        }
    }
}
