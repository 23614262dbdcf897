/*
 * Bundles thirty one-argument callbacks that each close over a single MutableState. The id chosen
 * at construction picks a static target, and invoke forwards the shared state together with the
 * argument, cast to the type that target expects. This class only forwards the state and never
 * reads or writes it.
 */
package com.valdaria.app

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates

import com.valdaria.app.ui.admin.AdminPanelScreenKt
import com.valdaria.app.ui.components.ActivationCodeDialogKt
import com.valdaria.app.ui.components.CommentSectionKt
import com.valdaria.app.ui.components.DownloadOptionsDialogKt
import com.valdaria.app.ui.components.ListingCardKt
import com.valdaria.app.ui.components.ReportDialogKt
import com.valdaria.app.ui.components.TvSafeOutlinedTextFieldKt
import com.valdaria.app.ui.mobile.admin.AdminEditListingScreenKt
import com.valdaria.app.ui.mobile.detail.ListingDetailScreenKt
import com.valdaria.app.ui.mobile.profile.ProfileScreenKt
import com.valdaria.app.ui.mobile.profile.SupportRequestWizardScreenKt
import com.valdaria.app.ui.mobile.upload.UploadScreenKt

import kotlin.jvm.functions.Function1

/**
 * The id comes first and the captured state second. Because the state is already typed as
 * MutableState, invoke casts only the argument.
 */
class `MainActivity$$ExternalSyntheticLambda12`(i: Int, state: MutableState<*>?) : Function1<Any?, Any?> {
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * The only captured value, shared by every branch. Its type is nullable, so it may be null,
     * and it is passed on without a cast.
     */
    @JvmField
    val `f$0`: MutableState<*>? = state

    /**
     * The casts to Char and Boolean are non-null, so in branches 5, 7, 11, 12, 22, 25 and 26 a
     * null argument throws before the target runs. The String?, FocusState?, LayoutCoordinates?
     * and Int? casts let null through.
     */
    override fun invoke(o: Any?): Any? {
        return when (`$r8$classId`) {
            // Branch 0 is the only one that puts the argument first and the state second.
            0 -> MainActivity.`$r8$lambda$Wt3oVFUuZuwLN5_Xd5NMi9AkPwI`(o as Int?, `f$0`)
            1 -> BasicTextContextMenuProviderKt.`$r8$lambda$OeYe2yNcm7irNVRRVCtNFXERuh4`(`f$0`, o as LayoutCoordinates?)
            2 -> AdminPanelScreenKt.`$r8$lambda$OkEs__L5d1suv1g_bvXopYKVFBI`(`f$0`, o as String?)
            3 -> AdminPanelScreenKt.`$r8$lambda$GQMSTCJFJ0qmAYH0us6hbf8fuY4`(`f$0`, o as String?)
            4 -> AdminPanelScreenKt.`$r8$lambda$3uxYrm35YMvHkoWUfi3VsQm3mTE`(`f$0`, o as String?)
            5 -> ActivationCodeDialogKt.`$r8$lambda$9AyCjmGmAyKyjApcC8UWyKgmVTY`(`f$0`, o as Char)
            6 -> CommentSectionKt.`$r8$lambda$s7iaGCxXuZ0bzb2t7QYv5ThqFp0`(`f$0`, o as String?)
            7 -> DownloadOptionsDialogKt.`$r8$lambda$me0f_i4JYP8n8aBKtNiIdYdNjVA`(`f$0`, o as Char)
            8 -> ListingCardKt.`$r8$lambda$AbO0dxFLRMzb8lVFDzLrrcjgSKg`(`f$0`, o as FocusState?)
            9 -> ReportDialogKt.`$r8$lambda$SzM7kEsjsSdLW5w4XIb1tzF92cg`(`f$0`, o as String?)
            10 -> TvSafeOutlinedTextFieldKt.`$r8$lambda$oSfF9n9SO0wfa31XhfmUhaRoRvU`(`f$0`, o as FocusState?)
            // Ids 11 to 22 all reach AdminEditListingScreenKt with mixed argument types. A Boolean
            // sent to a String branch such as 13 fails with ClassCastException, so the id must
            // match the argument the caller passes.
            11 -> AdminEditListingScreenKt.`$r8$lambda$2oV9pj5dXYERDgaTyV6CB2zESRU`(`f$0`, o as Boolean)
            12 -> AdminEditListingScreenKt.`$r8$lambda$rWkAMoNWpC_CO_BEoziBUZ2syaw`(`f$0`, o as Boolean)
            13 -> AdminEditListingScreenKt.`$r8$lambda$deGWZsxDT9YYrWcJ70uePE5x5sY`(`f$0`, o as String?)
            14 -> AdminEditListingScreenKt.`$r8$lambda$keW8jshoTs8esa_8vp1VUH5LenI`(`f$0`, o as String?)
            15 -> AdminEditListingScreenKt.`$r8$lambda$JO6pJw3kmZeRXNBNOljjMdirmCs`(`f$0`, o as String?)
            16 -> AdminEditListingScreenKt.`$r8$lambda$ju__Uw6jHnHbvXWlsYpt_reF4q4`(`f$0`, o as String?)
            17 -> AdminEditListingScreenKt.`$r8$lambda$dam98YoTBH3Oc_SjEiM93r6nOqo`(`f$0`, o as String?)
            18 -> AdminEditListingScreenKt.`$r8$lambda$fkcVlP_fyXJ_e2LFhOX7omNRO5A`(`f$0`, o as String?)
            19 -> AdminEditListingScreenKt.`$r8$lambda$sJyek5yKhvjunf6r3ZEgIvjNOMM`(`f$0`, o as String?)
            20 -> AdminEditListingScreenKt.`$r8$lambda$jdkC7Wiz_LZlCXeR2Jwc1xgVssE`(`f$0`, o as String?)
            21 -> AdminEditListingScreenKt.`$r8$lambda$_0zYR0m_Skf3e0Zfy8lBgBIbWc0`(`f$0`, o as String?)
            22 -> AdminEditListingScreenKt.`$r8$lambda$KRgMrr7qf1oZK8o6vnCKCpXaClk`(`f$0`, o as Boolean)
            23 -> ListingDetailScreenKt.`$r8$lambda$8T5j14G9deZN_GRBpjhxNWavUd0`(`f$0`, o as String?)
            24 -> ListingDetailScreenKt.`$r8$lambda$89YOl8tRcmInIANjA2wWpWjazm8`(`f$0`, o as String?)
            25 -> ProfileScreenKt.`$r8$lambda$R01DwvXAixnQ9ffX_FL993ViqcA`(`f$0`, o as Char)
            26 -> SupportRequestWizardScreenKt.`$r8$lambda$5DqhKuTzdk_b7E_YdnjP6KllBZ4`(`f$0`, o as Boolean)
            27 -> UploadScreenKt.`$r8$lambda$gFMgbjm7bIMveI3_8SnWOGLBr2M`(`f$0`, o as String?)
            // Ids 27, 28 and every id outside 0 to 28 go to UploadScreenKt. The else branch after
            // this one catches values such as 29 or -1 with the same String argument.
            28 -> UploadScreenKt.`$r8$lambda$YZZhHjbmYNVJ_IPafXQf5cPw2T8`(`f$0`, o as String?)
            else -> UploadScreenKt.`$r8$lambda$MThtFcR8U5fUrPcbUT88jHxuxDU`(`f$0`, o as String?)
        }
    }
}
