/*
 * Packs thirty zero-argument callbacks into one Function0 type. The integer fixed at construction
 * picks which static function invoke forwards to, and invoke returns that function's result as
 * Any?. The class captures no other state, so two instances built with the same id behave the
 * same, and an instance can be invoked any number of times.
 */
package com.valdaria.app

import com.valdaria.app.data.bluetooth.BluetoothHidController
import com.valdaria.app.data.model.AppNotification
import com.valdaria.app.data.model.ArchitectureType
import com.valdaria.app.data.model.FileHost
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.ListingStatus
import com.valdaria.app.data.model.ListingType
import com.valdaria.app.data.model.LitterboxExpiry
import com.valdaria.app.data.model.NotificationType
import com.valdaria.app.data.model.PlatformType
import com.valdaria.app.data.model.PlatformVariant
import com.valdaria.app.data.model.PlaylistProtocol
import com.valdaria.app.data.model.Report

import kotlin.jvm.functions.Function0

/**
 * The id is the only input. The constructor does no range check, so it accepts any Int, and values
 * outside 0..28 fall through to the last branch.
 */
class `MainActivity$$ExternalSyntheticLambda1`(i: Int) : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Each call re-reads the id and makes exactly one forwarding call. Nothing is cached between
     * calls.
     */
    override fun invoke(): Any? {
        // Ids 0 to 28 map one to one onto the named branches. For example, 9 reaches the first
        // Listing function and 25 the second PlatformVariant one. Ids such as 29, -1 or
        // Int.MAX_VALUE all land in the else branch that calls Report.
        return when (`$r8$classId`) {
            0 -> MainActivity.`$r8$lambda$U0pHTX2JnrXviE_gsdEcDYIGzLw`()
            1 -> MainActivity.`$r8$lambda$m0d4PdqTvzU76U_lhp3_3WKIChQ`()
            2 -> MainActivity.`$r8$lambda$DIjO5EiT6M1bhr3xoi6GyHwOyxE`()
            3 -> MainActivityKt.`$r8$lambda$NToKIX_Rw0GjLw2pelFMddKUD18`()
            4 -> MainActivityKt.`$r8$lambda$N8m4q072fvM6YdPS_PJM3Bqwtvo`()
            5 -> BluetoothHidController.`$r8$lambda$mxHtsEGf_y78Z3BFnBHHjjupqdo`()
            6 -> AppNotification.`$r8$lambda$mmJrJQ_l6KgE75yD197GDIaYB0g`()
            7 -> ArchitectureType.`$r8$lambda$AwALRJfVySyLAWGPNQ2Roi_M9IQ`()
            8 -> FileHost.`$r8$lambda$AVfyt9yhVE0ZjnZQTugqdz8S0sM`()
            9 -> Listing.`$r8$lambda$BqgbpKW8t6c7hIoX3ueoRaZOnBw`()
            10 -> Listing.`$r8$lambda$bqX4oNT3hEIzmpgvUw5KJrK0Ra4`()
            11 -> Listing.`$r8$lambda$1uAcv9NIT9mhrsaxx1QlCe5OX1k`()
            12 -> Listing.`$r8$lambda$jwyx1fRY4EnA4ewaEH_HIZoA4J4`()
            13 -> Listing.`$r8$lambda$o4PJNXaQpoJhzTHKZCXA2X_PYYI`()
            14 -> Listing.`$r8$lambda$Du6OD0bVrQcAdh_3nEZNIFYXFVA`()
            15 -> Listing.`$r8$lambda$WVfyvZTQZNOaGzyQUrkGu6PAMlU`()
            16 -> Listing.`$r8$lambda$H1AWzQiuu7oFieT3DiB409uaGa4`()
            17 -> Listing.`$r8$lambda$hySlI780ueJDjiUEOximtJU6Dqg`()
            18 -> Listing.`$r8$lambda$ta0J5tmCTAE0b9TJi2tLLJ0Dbqo`()
            19 -> ListingStatus.`$r8$lambda$4Sf3LT2_Z4P_koOxY_FLfQf_DTw`()
            20 -> ListingType.`$r8$lambda$QWC9m_sTKVC2iLML1kXlo_XQJPw`()
            21 -> LitterboxExpiry.`$r8$lambda$oOLRh3rOB71IsmtAIYZR25m9nn8`()
            22 -> NotificationType.`$r8$lambda$fE_HNHJctEC2GMbbBbjUZyFaHEY`()
            23 -> PlatformType.`$r8$lambda$F0_5g_T_fm7xNcIiTwfQwgmHt_g`()
            24 -> PlatformVariant.`$r8$lambda$7Q9NWGkO9_1jFTeXcdX5LZnA6Eg`()
            25 -> PlatformVariant.`$r8$lambda$Coy5H2DRSksfVDDYs84vIRnLzGI`()
            26 -> PlatformVariant.`$r8$lambda$DeMFbrB_PYfpZ7l9Sk8vgVskMwQ`()
            27 -> PlatformVariant.`$r8$lambda$dHOpYyNUlpYqI20Pj_ckU5Q1GFo`()
            28 -> PlaylistProtocol.`$r8$lambda$wKs9ci4hexL7gG8BRo5o5AxXQio`()
            else -> Report.`$r8$lambda$aipx0mAiTwtdhDsYwr0lGJ4_xfo`()
        }
    }
}
