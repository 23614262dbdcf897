/*
 * Serves as one two-argument function object whose integer id, fixed at construction, picks which
 * of thirty composable bodies each invoke runs. Every branch casts its arguments to a Composer and
 * an Int, so the same call works for any id and only the target differs. Id 0, ids 18 through 28
 * and else reach TvDetailScreen bodies. Ids 1 through 11 reach RemoteControlTab bodies in the
 * remote tabs package. Ids 12 through 14 reach the numeric PIN keypad, 15 and 16 the listing card,
 * and 17 the top navigation bar. The target's result is returned as Any?.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.runtime.Composer
import com.valdaria.app.ui.remote.tabs.`ComposableSingletons$RemoteControlTabKt`
import com.valdaria.app.ui.tv.components.`ComposableSingletons$NumericPinKeypadKt`
import com.valdaria.app.ui.tv.components.`ComposableSingletons$TvListingCardKt`
import com.valdaria.app.ui.tv.components.`ComposableSingletons$TvTopNavigationBarKt`

// Shared lambda class; the class id picks which generated lambda body is invoked.
class `ComposableSingletons$TvDetailScreenKt$$ExternalSyntheticLambda12`(@JvmField val `$r8$classId`: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * The when is evaluated on every call. Any id not listed falls to else, for example 29 or -1,
     * so a wrong id runs a TvDetailScreen body instead of raising an error. A null or mistyped
     * argument fails its cast before the target runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (`$r8$classId`) {
            0 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$qjR0gIGgIf1K5R_gVd3yoHS1k94`(p1 as Composer, p2 as Int)
            // Ids 1 through 11 all go to one RemoteControlTab singleton holder, so editing that
            // file's bodies changes what these ids show on screen.
            1 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$G_uNPeifdt6gcCkYaIqjpqdDaTY`(p1 as Composer, p2 as Int)
            2 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$1cccTH4IfaLr20WKpuT8P9PZkCM`(p1 as Composer, p2 as Int)
            3 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$cqAcdThAtnDCc9_89oRWbXn2Oak`(p1 as Composer, p2 as Int)
            4 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$m6E_w5uizfNeyeowEq8jtutpiSA`(p1 as Composer, p2 as Int)
            5 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$9ZHCxR0sVsKJPmltHl0Y6mw45Ac`(p1 as Composer, p2 as Int)
            6 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$HSjYUCSN_UzM6sQEf0lG48C537Y`(p1 as Composer, p2 as Int)
            7 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$vvMctLRBaKkHXfM1WQWroU3q56w`(p1 as Composer, p2 as Int)
            8 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$lYkNnksK42Ctikv57_iVqg9YBZU`(p1 as Composer, p2 as Int)
            9 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$lYmboQSKjEmA_4fRl1LiG6kWqts`(p1 as Composer, p2 as Int)
            10 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$Sce5KiJR_pIWSMUuk_yi5T1Pm5I`(p1 as Composer, p2 as Int)
            11 -> `ComposableSingletons$RemoteControlTabKt`.`$r8$lambda$ZYvMAHX11F9kC81qOMdGAUICrVg`(p1 as Composer, p2 as Int)
            // Ids 12 through 14 belong to the keypad component, and 15 through 17 to the listing
            // card and navigation bar. These ids are shared across several screens, so each one
            // must keep its target when branches are added.
            12 -> `ComposableSingletons$NumericPinKeypadKt`.`$r8$lambda$hLY5roF5EqQKNynhcGU3wNy0Wlc`(p1 as Composer, p2 as Int)
            13 -> `ComposableSingletons$NumericPinKeypadKt`.`$r8$lambda$yPAcKTsp0e3c17Mn3WDfyx_WLEU`(p1 as Composer, p2 as Int)
            14 -> `ComposableSingletons$NumericPinKeypadKt`.`$r8$lambda$g_bqk9jpIWNkZykiVCE4JMeqUJs`(p1 as Composer, p2 as Int)
            15 -> `ComposableSingletons$TvListingCardKt`.`$r8$lambda$S8FDj_kU_hzO1o_fI6Cjo5p21DM`(p1 as Composer, p2 as Int)
            16 -> `ComposableSingletons$TvListingCardKt`.`$r8$lambda$tM3Is4LVmKtyki8LFb5y3usJRHE`(p1 as Composer, p2 as Int)
            17 -> `ComposableSingletons$TvTopNavigationBarKt`.`$r8$lambda$ANlWFItuFg6k4h8HA5Bc408LTww`(p1 as Composer, p2 as Int)
            // Ids 18 through 28 and else return to TvDetailScreen bodies and pass the Composer and
            // Int through untouched.
            18 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$UjAsW2ev3Om9p5dvSVHRNkBiia0`(p1 as Composer, p2 as Int)
            19 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$Bgb1dFVhDpYD_mxtk9KDb3mBjhc`(p1 as Composer, p2 as Int)
            20 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$yURxG7wpS_an4rQoQGhdX_Scyb4`(p1 as Composer, p2 as Int)
            21 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$COp3btMW2fAd_ojvvkbDOdAOvAY`(p1 as Composer, p2 as Int)
            22 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$GeHFm8Ak3fZirh31oU_FChsO9oE`(p1 as Composer, p2 as Int)
            23 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$_WIhTb2sPOKMNzdcIggNYoAmHe4`(p1 as Composer, p2 as Int)
            24 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$4owF1eRH54e1LUqGkh_5EMHSK90`(p1 as Composer, p2 as Int)
            25 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$1hCdCSb_wTLOfB3iDTiPYNoInXs`(p1 as Composer, p2 as Int)
            26 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$ZPFXm_7gPM8L37usTH2KvJy0NbM`(p1 as Composer, p2 as Int)
            27 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$ZSIjLsOm1tBzRBjHJSotWQbTluA`(p1 as Composer, p2 as Int)
            28 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$X8qkR4cwi6P5kwOW_XXV9_nVB0w`(p1 as Composer, p2 as Int)
            else -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$uuAzZtwhwUmiPmA5pnlTJ8_MXEo`(p1 as Composer, p2 as Int)
        }
}
