/*
 * Holds one captured MutableState and, when invoked with no arguments, passes it to one of thirty
 * targets picked by the integer id and returns that target's result. The same state object is
 * shared by every call on the instance, so any write a target makes is seen by later calls and by
 * other readers of that state. The targets span the main activity, the admin panel, two dialogs,
 * the admin edit and support screens, and the listing detail screen.
 */
package com.valdaria.app

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.MutableState
import com.valdaria.app.ui.admin.AdminPanelScreenKt
import com.valdaria.app.ui.components.ActivationCodeDialogKt
import com.valdaria.app.ui.components.DownloadOptionsDialogKt
import com.valdaria.app.ui.mobile.admin.AdminEditListingScreenKt
import com.valdaria.app.ui.mobile.admin.AdminSupportRequestsScreenKt
import com.valdaria.app.ui.mobile.detail.ListingDetailScreenKt

/** Shared no-argument lambda holder around a captured state; `$classId` selects the body. */
class MainActivityLambda4(
    val `$classId`: Int,
    val `$unreadCount`: MutableState<*>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Ids 0 to 28 are matched one by one; every other value, including 29 and negatives, runs
        // the last ListingDetailScreenKt target.
        return when (this.`$classId`) {
            // Ids 0, 2 and 3 go to MainActivity; id 1 is the one branch that targets a library
            // text context-menu function.
            0 -> MainActivity.`$r8$lambda$5TghMV7xyLIz4zYwjjfcnhDKSQU`(this.`$unreadCount`)
            1 -> BasicTextContextMenuProviderKt.`$r8$lambda$TsQiCOlE9SPto_h6JDg5iAJxOAw`(this.`$unreadCount`)
            2 -> MainActivity.`$r8$lambda$0Plt1KsZduFtZBWetnupit8wj2M`(this.`$unreadCount`)
            3 -> MainActivity.`$r8$lambda$IzomS2i3PLRZymzndCbgIpUSHtw`(this.`$unreadCount`)
            // Ids 4 through 18, fifteen in all, call distinct AdminPanelScreenKt targets with the
            // same state, so only the id decides which one runs.
            4 -> AdminPanelScreenKt.`$r8$lambda$T9gQ7QEeDv9L2daIOw7gIcq0EK0`(this.`$unreadCount`)
            5 -> AdminPanelScreenKt.`$r8$lambda$Q2n0zuobeT1AlHRD2fM4PO6BXYc`(this.`$unreadCount`)
            6 -> AdminPanelScreenKt.`$r8$lambda$7jp3C1Eg6wJd744JwQTBGBCpU0Y`(this.`$unreadCount`)
            7 -> AdminPanelScreenKt.`$r8$lambda$PbywzUb4zhap_m4WJjECDGSQEyo`(this.`$unreadCount`)
            8 -> AdminPanelScreenKt.`$r8$lambda$zSWJJWb0JG4pc9o5JaJz7KOwkyg`(this.`$unreadCount`)
            9 -> AdminPanelScreenKt.`$r8$lambda$ZvdeD5e_iFMB4W_Nf6HycRYrIbw`(this.`$unreadCount`)
            10 -> AdminPanelScreenKt.`$r8$lambda$3_jnSjsgMFZG5FvqFo5FdJA77DA`(this.`$unreadCount`)
            11 -> AdminPanelScreenKt.`$r8$lambda$03dLvfAvzrVHOHnPp3ifgvOcyOY`(this.`$unreadCount`)
            12 -> AdminPanelScreenKt.`$r8$lambda$f8jDKvEbw4USqRz33p_fopAESyk`(this.`$unreadCount`)
            13 -> AdminPanelScreenKt.`$r8$lambda$3FXFGdto3JbnucBzc5FNmvWlvm4`(this.`$unreadCount`)
            14 -> AdminPanelScreenKt.`$r8$lambda$sDEi6sBYbIuIY_MyqLL8Z0zmPJE`(this.`$unreadCount`)
            15 -> AdminPanelScreenKt.`$r8$lambda$fjjrqC_X_dRbSzOoWzswguWHkFY`(this.`$unreadCount`)
            16 -> AdminPanelScreenKt.`$r8$lambda$XIy2tH0U2D2qBwdcKflRt8i9nIA`(this.`$unreadCount`)
            17 -> AdminPanelScreenKt.`$r8$lambda$Mj27ImVT1KUF_4KNtr_akqsAWPU`(this.`$unreadCount`)
            18 -> AdminPanelScreenKt.`$r8$lambda$FVW1EYemifcrq0RraB1SQi4r4Ig`(this.`$unreadCount`)
            // Ids 19 and 20 reach the activation-code and download-options dialogs.
            19 -> ActivationCodeDialogKt.`$r8$lambda$dE_r6I5wYKxDd2jeusA7YTLYgl0`(this.`$unreadCount`)
            20 -> DownloadOptionsDialogKt.`$r8$lambda$R_9alla4ko__B_ZIY77dNCfEQ_c`(this.`$unreadCount`)
            21 -> AdminEditListingScreenKt.`$r8$lambda$fw4Gy_EwCBjxsrM5nUJ7oBeIv6g`(this.`$unreadCount`)
            22 -> AdminEditListingScreenKt.`$r8$lambda$OzR3lOHx_bBq_3zMgEuhBFBtMPc`(this.`$unreadCount`)
            23 -> AdminSupportRequestsScreenKt.`$r8$lambda$IdmaTIoNT8EZrir3xioyPnW3xgk`(this.`$unreadCount`)
            // Ids 24 through 28 and the fallback all target ListingDetailScreenKt, so adding an id
            // after 28 would take that id away from the fallback.
            24 -> ListingDetailScreenKt.`$r8$lambda$75ZJ8qTuPMmepAjkT_K2SWOqtDg`(this.`$unreadCount`)
            25 -> ListingDetailScreenKt.`$r8$lambda$mZFAfBnbEzBrljFTnA3LNCUjHhM`(this.`$unreadCount`)
            26 -> ListingDetailScreenKt.`$r8$lambda$snW65FJ_GMYjV8NX1fVM76Y_isE`(this.`$unreadCount`)
            27 -> ListingDetailScreenKt.`$r8$lambda$0dkYxB52FE2sVp9LQrpBrFHtd58`(this.`$unreadCount`)
            28 -> ListingDetailScreenKt.`$r8$lambda$nBQbXT6lClsHOPgLzGomivVmy30`(this.`$unreadCount`)
            else -> ListingDetailScreenKt.`$r8$lambda$AS5A9YDgJ2aDQKoNr2U275YOIIU`(this.`$unreadCount`)
        }
    }
}
