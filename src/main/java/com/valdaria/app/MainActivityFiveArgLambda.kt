/*
 * Packs five captured values and a selector into a no-argument function; invoke casts the untyped
 * slots to the parameter types of one of eleven callbacks and returns that callback's result. The
 * secondary constructors take a callback's arguments in the callback's own order and shuffle them
 * into the slots, so invoke's reads restore that order. In each secondary constructor the first
 * state argument lands in fifth, the only typed slot.
 */
package com.valdaria.app

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.ui.auth.onLoginSubmit
import com.valdaria.app.ui.mobile.detail.ListingDetailViewModel
import com.valdaria.app.ui.mobile.detail.onReportSubmit
import com.valdaria.app.ui.mobile.detail.onReviewReply
import com.valdaria.app.ui.mobile.detail.onVariantDownload
import com.valdaria.app.ui.mobile.profile.EditListingViewModel
import com.valdaria.app.ui.mobile.profile.onArchitectureChange
import com.valdaria.app.ui.mobile.upload.UploadViewModel
import com.valdaria.app.ui.mobile.upload.onUploadArchitectureChange
import com.valdaria.app.ui.tv.detail.onParentalUnlock
import com.valdaria.app.ui.tv.detail.onTvInstall
import com.valdaria.app.ui.tv.detail.onTvReportSubmit
import com.valdaria.app.util.DeviceType

import kotlinx.coroutines.CoroutineScope

// Each classId selects one callback; the fields hold the values it captured.
class MainActivityFiveArgLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: MutableState<*>,
    val classId: Int,
) : Function0<Any?> {
    /**
     * Used for classId 8. (context, listing, state, state1, state2) is stored as first=listing,
     * second=context, third=state1, fourth=state2, fifth=state, and onTvInstall then gets
     * (context, listing, state, state1, state2).
     */
    constructor(
        context: Context,
        listing: Listing,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
    ) : this(listing, context, state1 as Any?, state2, state, 8) {
    }

    /**
     * classId 10 reaches the else branch, which reads first, third, second, fifth, fourth and so
     * calls onParentalUnlock(lock, listing, context, state, state1).
     */
    constructor(
        lock: ParentalLock,
        listing: Listing,
        context: Context,
        state: MutableState<*>,
        state1: MutableState<*>,
    ) : this(lock, context, listing, state1, state, 10) {
    }

    /**
     * For classId 3, state goes to fifth and state1 to fourth, and onReviewReply receives them in
     * that order after model, user and s.
     */
    constructor(
        model: ListingDetailViewModel,
        user: ReviewWithUser,
        s: String,
        state: MutableState<*>,
        state1: MutableState<*>,
    ) : this(model, user, s, state1, state, 3) {
    }

    /**
     * Here the caller picks classId. With classId 1, onSettingsApply reads first, second, fifth,
     * third, fourth and so receives (o, o1, state, state1, state2).
     */
    constructor(
        o: Any?,
        o1: Any?,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        i: Int,
    ) : this(o, o1, state1 as Any?, state2, state, i) {
    }

    /**
     * For classId 5, context goes to second and model to third, and onReportSubmit reads them back
     * as (s, model, state, context, state1).
     */
    constructor(
        s: String,
        model: ListingDetailViewModel,
        state: MutableState<*>,
        context: Context,
        state1: MutableState<*>,
    ) : this(s, context, model, state1, state, 5) {
    }

    /**
     * For classId 2 the four states rotate so that state sits in fifth. onLoginSubmit reads fifth,
     * then second, third and fourth, which restores (function, state, state1, state2, state3).
     */
    constructor(
        function: Function4<*, *, *, *, *>,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
    ) : this(function, state1, state2 as Any?, state3, state, 2) {
    }

    /**
     * The casts run only when invoke runs, so a slot of the wrong class fails here and not at
     * construction. Casts to generic types such as MutableState<Boolean> or Function4 are
     * unchecked and fail only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                return MainActivity.onDeviceSetup(
                    first as CoroutineScope,
                    second as Context,
                    third as DeviceType,
                    fourth as MainActivity,
                    fifth as MutableState<Boolean>,
                )
            }
            1 -> {
                return MainActivity.onSettingsApply(
                    first as SettingsPreferences,
                    second as Context,
                    fifth as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            2 -> {
                return onLoginSubmit(
                    first as Function4<Any?, Any?, Any?, Any?, Unit>,
                    fifth as MutableState<String>,
                    second as MutableState<String>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            3 -> {
                return onReviewReply(
                    first as ListingDetailViewModel,
                    second as ReviewWithUser,
                    third as String,
                    fifth as MutableState<String>,
                    fourth as MutableState<Boolean>,
                )
            }
            // No secondary constructor fixes classId 4, so the primary one must supply a State in
            // second, the variant in third and the listing in fourth.
            4 -> {
                return onVariantDownload(
                    first as ListingDetailViewModel,
                    second as State<Any?>,
                    third as PlatformVariant,
                    fourth as Listing,
                    fifth as MutableState<Boolean>,
                )
            }
            5 -> {
                return onReportSubmit(
                    first as String,
                    third as ListingDetailViewModel,
                    fifth as MutableState<String>,
                    second as Context,
                    fourth as MutableState<Boolean>,
                )
            }
            // Branches 6 and 7 share one slot layout: two ArchitectureType values, a view model,
            // then a PlatformType. They differ only in the view model type cast from third.
            6 -> {
                return onArchitectureChange(
                    first as ArchitectureType,
                    second as ArchitectureType,
                    third as EditListingViewModel,
                    fourth as PlatformType,
                    fifth as MutableState<Boolean>,
                )
            }
            7 -> {
                return onUploadArchitectureChange(
                    first as ArchitectureType,
                    second as ArchitectureType,
                    third as UploadViewModel,
                    fourth as PlatformType,
                    fifth as MutableState<Boolean>,
                )
            }
            8 -> {
                return onTvInstall(
                    second as Context,
                    first as Listing,
                    fifth as MutableState<Boolean>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            9 -> {
                return onTvReportSubmit(
                    first as String,
                    second as ListingDetailViewModel,
                    fifth as MutableState<String>,
                    third as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
            else -> {
                // Reached for 10 and for every value outside 0 to 9, including negatives.
                return onParentalUnlock(
                    first as ParentalLock,
                    third as Listing,
                    second as Context,
                    fifth as MutableState<Boolean>,
                    fourth as MutableState<Boolean>,
                )
            }
        }
    }
}
