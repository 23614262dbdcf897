/*
 * Serves as one four-argument function object that routes each invoke to one of thirty composable
 * bodies by an integer id set at construction. Every branch casts its arguments to a BoxScope, a
 * Boolean, a Composer and an Int, so a failed cast comes only from mismatched arguments, never
 * from the id. Ids 0 through 8 reach TvDetailScreen bodies and ids 9 through 17 reach
 * TvPlaylistDetailScreen bodies. Id 18 reaches the installation history screen, ids 19 through 28
 * the profile screen, and any other id the support request wizard. The target's result is returned
 * as Any?.
 */
package com.valdaria.app.ui.tv.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import com.valdaria.app.ui.tv.history.`ComposableSingletons$TvInstallationHistoryScreenKt`
import com.valdaria.app.ui.tv.profile.`ComposableSingletons$TvProfileScreenKt`
import com.valdaria.app.ui.tv.profile.`ComposableSingletons$TvSupportRequestWizardScreenKt`

// Shared lambda class; the class id picks which generated lambda body is invoked.
class `ComposableSingletons$TvDetailScreenKt$$ExternalSyntheticLambda4`(@JvmField val `$r8$classId`: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Unlike the first lambda class, where id 1 takes different argument types, every branch here
     * has the same shape. The else branch catches every id above 28 or below 0, so 29 and -1 both
     * run the support wizard body. A wrong id therefore shows the wrong content rather than
     * throwing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (`$r8$classId`) {
            // Ids 0 through 8 forward unchanged to TvDetailScreen singletons. The Boolean and Int
            // are unboxed by the casts, and a null argument in either position fails there.
            0 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$oXBz1KVR2fsd6Xv5C_UAvvCgOkI`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            1 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$cKktenL5FmtSx2Agx9VQ4vYDjgk`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            2 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$6W6TqEvW_ds8VoQX4ezEFaUuXG8`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            3 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$AEQleGYknXsP0vcTZR2zw2PuL9U`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            4 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$Q5xVMVeJTZ71BuVK2Glksr5XWq8`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            5 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$GhM2sc8HgNpN_BuY_F08PLa9wLU`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            6 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$IDvIkdOqs6pxfwgY7cDGRar8LqU`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            7 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$5XDCJf2Wc9I7QzDhG0ZOwQk6Sv0`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            8 -> `ComposableSingletons$TvDetailScreenKt`.`$r8$lambda$JMFXBKVm9OMlEvCbW2_WEtfUo_I`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            // TvPlaylistDetailScreen's holder is used without an import, so it is declared in this
            // same detail package. Ids 9 through 17 all route to it.
            9 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$oWKvlwiNHxYhOxCBNHZlDugEFPs`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            10 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$L9Tm0KBXT7wyEeFeHLW8wbBO_OI`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            11 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$GXeVksMyw1Q94_ICk3Pu0qgLsz8`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            12 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$gC3zkdcCn6PaSAauFIzVk1_0HYs`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            13 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$q8HhnWYokCO7EzL79TqkV6V1jOI`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            14 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$iGNXPQLoDQbQZcFt28J5JWloCfc`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            15 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$zNiWHiGjoSR5wpupenMYAbbqYTI`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            16 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$Ue7R0d2KxKT5UJyQ6x0lUm_yIx8`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            17 -> `ComposableSingletons$TvPlaylistDetailScreenKt`.`$r8$lambda$DcHnNS_HAoHQ0904Js_32Ld64qc`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            // Id 18 is the only route into the installation history screen's bodies through this
            // class.
            18 -> `ComposableSingletons$TvInstallationHistoryScreenKt`.`$r8$lambda$kFQQYrQAlDvmyAaPP8_qO_hM_yM`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            // Ids 19 through 28 go to profile screen bodies in the profile package. Moving one of
            // them to another id requires updating every place that builds the object with the old
            // number.
            19 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$O5tHst7iUUfYSHkXhpbrnycXMOQ`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            20 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$5hjhE2OOr032yh876uvJnDuRV9M`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            21 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$eAJUBg_t0HOOb9KHf_3ZzidCPF0`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            22 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$_0I_Ia_e2wRWrzp_A95hMSUZot4`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            23 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$O0zkxo_O_CPaMwV02KZ3wo3sJNM`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            24 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$TAhesf4MsIzxWoiLbb8xhoMEhx8`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            25 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$439U1jK1feIeeeuLZyiLI2_7mbk`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            26 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$MGPLxREUF7LK3TPC7i0dtRsAsLk`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            27 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$EKd5nfuVVOYf98INpCGUd_5SXhI`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            28 -> `ComposableSingletons$TvProfileScreenKt`.`$r8$lambda$ishHyWQR2ZPrQceMD6k8u03IEEg`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
            else -> `ComposableSingletons$TvSupportRequestWizardScreenKt`.`$r8$lambda$MrgUb5l_kq_NrzfW9nTrA8xl1aY`(p1 as BoxScope, p2 as Boolean, p3 as Composer, p4 as Int)
        }
}
