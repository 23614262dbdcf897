/*
 * Holds two captured objects and two Ints, and on invoke with a Composer and an Int runs one of
 * nineteen composable callbacks picked by classId. Four constructors fill the same four fields but
 * take their parameters in different orders, so each call site can pass values in its target's
 * order. The invoke branch then reads each field back with the cast its target expects. In most
 * branches f$0 is a Function0 and f$1 a ViewModel, but some branches read them as Category,
 * String, Modifier, SecurityStatus, List or Function3.
 */
package com.valdaria.app.ui.auth

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import com.valdaria.app.data.model.Category
import com.valdaria.app.ui.admin.AdminViewModel
import com.valdaria.app.ui.admin.adminPanelScreenLambda1
import com.valdaria.app.ui.components.SecurityStatus
import com.valdaria.app.ui.components.emptyStateViewLambda1
import com.valdaria.app.ui.components.glassComponentsLambda1
import com.valdaria.app.ui.components.securityBadgeLambda1
import com.valdaria.app.ui.mobile.admin.AdminSupportViewModel
import com.valdaria.app.ui.mobile.admin.adminSupportRequestsScreenLambda1
import com.valdaria.app.ui.mobile.detail.listingDetailScreenLambda1
import com.valdaria.app.ui.mobile.editor.EditorViewModel
import com.valdaria.app.ui.mobile.editor.editorPanelScreenLambda1
import com.valdaria.app.ui.mobile.messages.ChatViewModel
import com.valdaria.app.ui.mobile.messages.chatScreenLambda1
import com.valdaria.app.ui.mobile.profile.ActiveDevicesViewModel
import com.valdaria.app.ui.mobile.profile.EditListingViewModel
import com.valdaria.app.ui.mobile.profile.activeDevicesScreenLambda1
import com.valdaria.app.ui.mobile.profile.editListingScreenLambda1
import com.valdaria.app.ui.mobile.publisher.ListingAccessViewModel
import com.valdaria.app.ui.mobile.publisher.listingAccessScreenLambda1
import com.valdaria.app.ui.mobile.settings.SettingsViewModel
import com.valdaria.app.ui.mobile.settings.settingsScreenLambda1
import com.valdaria.app.ui.mobile.update.AddUpdateViewModel
import com.valdaria.app.ui.mobile.update.addUpdateScreenLambda1
import com.valdaria.app.ui.mobile.upload.UploadViewModel
import com.valdaria.app.ui.mobile.upload.uploadScreenLambda1
import com.valdaria.app.ui.mobile.virustotal.VirusTotalScanViewModel
import com.valdaria.app.ui.mobile.virustotal.virusTotalScanScreenLambda1
import com.valdaria.app.ui.remote.TvRemoteViewModel
import com.valdaria.app.ui.remote.tvDashboardScreenLambda1
import com.valdaria.app.ui.tv.downloads.TvFileTransferViewModel
import com.valdaria.app.ui.tv.downloads.tvFileTransferDialogLambda1

// classId picks which captured lambda body runs
class LoginScreenKtExternalSyntheticLambda26 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; the list constructor fixes it at 7, and values with no
     * matching branch fall through to tvFileTransferDialogLambda1.
     */
    val classId: Int
    /**
     * Typed Any? because its cast depends on classId, for example to a ViewModel, a List, a
     * Modifier or a Function3.
     */
    val `f$1`: Any?
    val `f$0`: Any?
    val `f$2`: Int
    /**
     * Every target receives f$2 before f$3, whatever order the constructor took them in; only
     * where the two objects sit among them changes from branch to branch.
     */
    val `f$3`: Int

    /**
     * Always sets classId to 7, so this instance runs listingDetailScreenLambda1. For example,
     * (list, 3, fn, 5) stores list in f$1 and fn in f$0 and later calls
     * listingDetailScreenLambda1(list, 3, fn, 5, composer, flags).
     */
    constructor(list: List<*>, firstInt: Int, function: Function0<*>, secondInt: Int) {
        classId = 7
        `f$1` = list
        `f$2` = firstInt
        `f$0` = function
        `f$3` = secondInt
    }

    /**
     * p1 is the Composer and p2 an Int, passed last to every target. A field whose runtime type
     * doesn't match its branch's cast throws here at invoke, not when the instance is constructed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> loginLambda24(`f$0` as Function0<*>, `f$1` as AuthViewModel, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            // f$1 is passed without a cast, between the two Ints, so this target's parameter
            // accepts Any?.
            1 -> PagerLazyLayoutItemProvider.`$r8$lambda$aq7_2S8123axO5qYO0PUD4We6o0`(`f$0` as PagerLazyLayoutItemProvider, `f$2`, `f$1`, `f$3`, p1 as Composer, p2 as Int)
            2 -> adminPanelScreenLambda1(`f$0` as Category, `f$2`, `f$1` as AdminViewModel, `f$3`, p1 as Composer, p2 as Int)
            3 -> emptyStateViewLambda1(`f$0` as String, `f$1` as Modifier, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            4 -> glassComponentsLambda1(`f$0` as Modifier, `f$1` as Function3<*, *, *, *>, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            5 -> securityBadgeLambda1(`f$0` as SecurityStatus, `f$1` as Modifier, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            6 -> adminSupportRequestsScreenLambda1(`f$0` as Function0<*>, `f$1` as AdminSupportViewModel, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            // Reads f$1 as a List and f$0 as a Function0, which is the layout the classId-7
            // constructor stores.
            7 -> listingDetailScreenLambda1(`f$1` as List<*>, `f$2`, `f$0` as Function0<*>, `f$3`, p1 as Composer, p2 as Int)
            8 -> editorPanelScreenLambda1(`f$0` as Function0<*>, `f$1` as EditorViewModel, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            9 -> chatScreenLambda1(`f$0` as Function0<*>, `f$1` as ChatViewModel, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            10 -> activeDevicesScreenLambda1(`f$0` as Function0<*>, `f$1` as ActiveDevicesViewModel, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            // This target takes the ViewModel before the Function0, so the call lists f$1 first;
            // the fields keep the same roles as in the Function0-first branches.
            11 -> editListingScreenLambda1(`f$1` as EditListingViewModel, `f$0` as Function0<*>, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            12 -> listingAccessScreenLambda1(`f$1` as ListingAccessViewModel, `f$0` as Function0<*>, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            13 -> settingsScreenLambda1(`f$1` as SettingsViewModel, `f$0` as Function0<*>, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            14 -> addUpdateScreenLambda1(`f$0` as Function0<*>, `f$1` as AddUpdateViewModel, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            15 -> uploadScreenLambda1(`f$1` as UploadViewModel, `f$0` as Function0<*>, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            16 -> virusTotalScanScreenLambda1(`f$1` as VirusTotalScanViewModel, `f$0` as Function0<*>, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            // A classId of 17 runs tvDashboardScreenLambda1; any other value not matched above,
            // including negatives, falls through to tvFileTransferDialogLambda1.
            17 -> tvDashboardScreenLambda1(`f$0` as Function0<*>, `f$1` as TvRemoteViewModel, `f$2`, `f$3`, p1 as Composer, p2 as Int)
            else -> tvFileTransferDialogLambda1(`f$0` as Function0<*>, `f$1` as TvFileTransferViewModel, `f$2`, `f$3`, p1 as Composer, p2 as Int)
        }
    }

    /**
     * Takes the Ints interleaved with the objects but stores them in the same fields. For example,
     * (a, 1, b, 2, 4) builds the same instance as the next constructor given (a, b, 1, 2, 4).
     */
    constructor(first: Any?, firstInt: Int, second: Any?, secondInt: Int, classId: Int) {
        this.classId = classId
        `f$0` = first
        `f$2` = firstInt
        `f$1` = second
        `f$3` = secondInt
    }

    /**
     * Objects first, then the two Ints, then classId, each stored in the field of matching
     * position.
     */
    constructor(first: Any?, second: Any?, firstInt: Int, secondInt: Int, classId: Int) {
        this.classId = classId
        `f$0` = first
        `f$1` = second
        `f$2` = firstInt
        `f$3` = secondInt
    }

    /**
     * Accepts the ViewModel first but stores it in f$1 and the Function0 in f$0, which is where
     * branches such as settingsScreenLambda1 read them.
     */
    constructor(model: ViewModel, function: Function0<*>, firstInt: Int, secondInt: Int, classId: Int) {
        this.classId = classId
        `f$1` = model
        `f$0` = function
        `f$2` = firstInt
        `f$3` = secondInt
    }
}
