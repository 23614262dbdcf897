/*
 * Sends one untyped argument to one of thirty handlers in login, mobile, TV and utility code,
 * picked by the classId set at construction. invoke casts the argument to the type that handler
 * takes and returns the handler's result. The argument must match the id, or the cast throws
 * ClassCastException. Ids 0 to 28 each map to one handler. Any other value, negatives included,
 * falls through to InAppDownloadManager.lambda6_29.
 */
package com.valdaria.app.ui.auth

import android.content.Context

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.valdaria.app.data.local.InstallationHistoryEntity
import com.valdaria.app.data.model.Category
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingAccessProfile
import com.valdaria.app.data.model.ReviewWithUser
import com.valdaria.app.data.model.SupportRequest
import com.valdaria.app.ui.components.UniversalAvatarKt
import com.valdaria.app.ui.mobile.admin.AdminSupportRequestsScreenKt
import com.valdaria.app.ui.mobile.home.HomeScreenKt
import com.valdaria.app.ui.mobile.publisher.ListingAccessScreenKt
import com.valdaria.app.ui.mobile.publisher.PublisherPanelScreenKt
import com.valdaria.app.ui.mobile.search.SearchScreenKt
import com.valdaria.app.ui.tv.category.TvCategoryScreenKt
import com.valdaria.app.ui.tv.components.TvFocusedBannerKt
import com.valdaria.app.ui.tv.components.TvListingCardKt
import com.valdaria.app.ui.tv.components.TvTopNavigationBarKt
import com.valdaria.app.ui.tv.detail.TvDetailScreenKt
import com.valdaria.app.ui.tv.detail.TvPlaylistDetailScreenKt
import com.valdaria.app.ui.tv.history.TvInstallationHistoryScreenKt
import com.valdaria.app.ui.tv.profile.TvListingsScreensKt
import com.valdaria.app.ui.tv.profile.TvProfileScreenKt
import com.valdaria.app.ui.tv.profile.TvSupportRequestsScreenKt
import com.valdaria.app.util.DeviceIdentityManager
import com.valdaria.app.util.InAppDownloadManager

class LoginScreenLambda6(
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * classId is a val, so a given instance always takes the same branch, and the cast is the only
     * type check on the argument.
     */
    override fun invoke(o: Any?): Any? = when (classId) {
        // Ids 0, 1 and 10 take an AnimatedContentTransitionScope, the receiver that Compose
        // AnimatedContent passes to its transition spec.
        0 -> LoginScreenKt.lambda6_0(o as AnimatedContentTransitionScope<*>)
        1 -> LoginScreenKt.lambda6_1(o as AnimatedContentTransitionScope<*>)
        2 -> UniversalAvatarKt.lambda6_2(o as Context)
        3 -> AdminSupportRequestsScreenKt.lambda6_3(o as MatchResult)
        4 -> HomeScreenKt.lambda6_4(o as Listing)
        5 -> HomeScreenKt.lambda6_5(o as Category)
        6 -> ListingAccessScreenKt.lambda6_6(o as ListingAccessProfile)
        7 -> PublisherPanelScreenKt.lambda6_7(o as Listing)
        8 -> SearchScreenKt.lambda6_8(o as Listing)
        9 -> TvCategoryScreenKt.lambda6_9(o as Listing)
        10 -> TvFocusedBannerKt.lambda6_10(o as AnimatedContentTransitionScope<*>)
        // Id 11 needs a Boolean, and a null argument cannot be cast to it and throws.
        11 -> TvFocusedBannerKt.lambda6_11(o as Boolean)
        12 -> TvListingCardKt.lambda6_12(o as Listing)
        13 -> TvTopNavigationBarKt.lambda6_13(o as String)
        14 -> TvTopNavigationBarKt.lambda6_14(o as String)
        15 -> TvDetailScreenKt.lambda6_15(o as ReviewWithUser)
        16 -> TvDetailScreenKt.lambda6_16(o as Listing)
        17 -> TvPlaylistDetailScreenKt.lambda6_17(o as Listing)
        18 -> TvPlaylistDetailScreenKt.lambda6_18(o as ReviewWithUser)
        19 -> TvInstallationHistoryScreenKt.lambda6_19(o as InstallationHistoryEntity)
        20 -> TvListingsScreensKt.lambda6_20(o as Listing)
        // Ids 21 and 23 take a LazyGridItemSpanScope, the receiver Compose supplies when it works
        // out a lazy grid item's span.
        21 -> TvListingsScreensKt.lambda6_21(o as LazyGridItemSpanScope)
        22 -> TvListingsScreensKt.lambda6_22(o as Listing)
        23 -> TvListingsScreensKt.lambda6_23(o as LazyGridItemSpanScope)
        24 -> TvListingsScreensKt.lambda6_24(o as Listing)
        25 -> TvProfileScreenKt.lambda6_25(o as String)
        26 -> TvProfileScreenKt.lambda6_26(o as String)
        27 -> TvSupportRequestsScreenKt.lambda6_27(o as SupportRequest)
        // Id 28 and the fallback both unbox a Byte, so an Int or any other number type throws,
        // even if its value would fit in a byte.
        28 -> DeviceIdentityManager.lambda6_28(o as Byte)
        else -> InAppDownloadManager.lambda6_29(o as Byte)
    }
}
