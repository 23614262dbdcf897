/*
 * Routes one function-typed object to one of many shared composable lambda bodies, chosen by an
 * integer. Each instance keeps the classId it was built with, since the field is a val. Each call
 * passes the Composer and the changed flags unchanged to the selected body and returns whatever
 * that body returns. The bodies sit in singleton holders for the login, registration, shared
 * component, admin and editor screens, so this one class serves all of them.
 */
package com.valdaria.app.ui.auth

import androidx.compose.runtime.Composer
import com.valdaria.app.ui.components.`ComposableSingletons$CommentSectionKt`
import com.valdaria.app.ui.components.`ComposableSingletons$GlassPinKeypadKt`
import com.valdaria.app.ui.components.`ComposableSingletons$InAppQrScannerModalKt`
import com.valdaria.app.ui.components.`ComposableSingletons$ReportDialogKt`
import com.valdaria.app.ui.components.`ComposableSingletons$ReviewComposerDialogKt`
import com.valdaria.app.ui.components.`ComposableSingletons$ReviewItemKt`
import com.valdaria.app.ui.mobile.admin.`ComposableSingletons$AdminAppManagementScreenKt`
import com.valdaria.app.ui.mobile.admin.`ComposableSingletons$AdminEditListingScreenKt`
import com.valdaria.app.ui.mobile.admin.`ComposableSingletons$AdminSupportRequestsScreenKt`
import com.valdaria.app.ui.mobile.editor.`ComposableSingletons$EditorPanelScreenKt`

/**
 * Shared composable lambda: [classId] selects which singleton lambda body is invoked.
 */
class ComposableLambdaDispatcher(val classId: Int) : (Composer?, Int) -> Any? {
    /**
     * Nothing is computed here. Both arguments go through as they are, so handling of a null
     * composer, and of the changed flags, is left to the selected body.
     */
    override fun invoke(composer: Composer?, changed: Int): Any? {
        // classId is read on every call. Values 0 to 28 map to one body each, and every other
        // value, including negatives and anything from 29 up, falls to the final else branch. For
        // example, classId 40 or -1 runs the second EditorPanelScreen body, the same one that 29
        // runs.
        return when (classId) {
            // Ids 0 to 7 cover the login and registration holders, which are used without an
            // import and so resolve from this package.
            0 -> `ComposableSingletons$LoginScreenKt`.`$r8$lambda$16HnZGIuMy3RJvzdQBMpZOdIc8I`(composer, changed)
            // Ids 1 through 7 all route to the registration holder, seven distinct bodies in
            // order. Renumbering any id changes which body is run by every dispatcher built with
            // that id.
            1 -> `ComposableSingletons$RegisterScreenKt`.`$r8$lambda$2RwWJlZs8UjZT1weK7dezJ5XdnU`(composer, changed)
            2 -> `ComposableSingletons$RegisterScreenKt`.`$r8$lambda$WkOtnjoCiaMO098apzazsoRSq44`(composer, changed)
            3 -> `ComposableSingletons$RegisterScreenKt`.`$r8$lambda$4mKWvCuNbvLuBfBuijGsBc38P8E`(composer, changed)
            4 -> `ComposableSingletons$RegisterScreenKt`.`$r8$lambda$JSrcWsHgJjJvM07Eavb1dPmjpXE`(composer, changed)
            5 -> `ComposableSingletons$RegisterScreenKt`.`$r8$lambda$AvHWrhgnxOConMp39gN6MJ8L_RM`(composer, changed)
            6 -> `ComposableSingletons$RegisterScreenKt`.`$r8$lambda$RcfPJI5spRG7aJpvaSi4HHdS9_o`(composer, changed)
            7 -> `ComposableSingletons$RegisterScreenKt`.`$r8$lambda$Xwd58Wj3TyA5mo_ni2Xye8Xv_4k`(composer, changed)
            // Ids 8 to 18 reach the holders imported from the components package: comment section,
            // PIN keypad, QR scanner modal, report dialog, review composer and review item.
            8 -> `ComposableSingletons$CommentSectionKt`.`$r8$lambda$XZd6cM_iKlwDEUNhQjOUgnD6wRc`(composer, changed)
            9 -> `ComposableSingletons$GlassPinKeypadKt`.`$r8$lambda$_5SDzeH_0xIe9VJJCUoEz9WrVTc`(composer, changed)
            10 -> `ComposableSingletons$GlassPinKeypadKt`.`$r8$lambda$srD_nub1ACOEEqy2goo_PgWhFwk`(composer, changed)
            11 -> `ComposableSingletons$GlassPinKeypadKt`.`$r8$lambda$VyC9pBhDl2mqTGLmysvY8NcyIuU`(composer, changed)
            12 -> `ComposableSingletons$InAppQrScannerModalKt`.`$r8$lambda$atEZp8WUSDAVLO_OU7dvKXjzAwc`(composer, changed)
            13 -> `ComposableSingletons$ReportDialogKt`.`$r8$lambda$lRg92LzfZhxYrVnlmhh5XYMdMbo`(composer, changed)
            14 -> `ComposableSingletons$ReportDialogKt`.`$r8$lambda$dpf8qhYpXuuvLasTboaOjYryRhE`(composer, changed)
            15 -> `ComposableSingletons$ReviewComposerDialogKt`.`$r8$lambda$J5OeBle7RSNodSSh2fsfjbokcTw`(composer, changed)
            16 -> `ComposableSingletons$ReviewItemKt`.`$r8$lambda$w4iGwpouON5MW_5zM8jpofJAQaA`(composer, changed)
            17 -> `ComposableSingletons$ReviewItemKt`.`$r8$lambda$GmWY6IYB2eCq9JUB3KSoiMSE1R8`(composer, changed)
            18 -> `ComposableSingletons$ReviewItemKt`.`$r8$lambda$3qCh3Q3gKXYyxVaPnuhChS0tmCQ`(composer, changed)
            // Ids 19 to 27 reach the three admin screen holders, with three bodies each.
            19 -> `ComposableSingletons$AdminAppManagementScreenKt`.`$r8$lambda$Q5oTEX6XXtjYrH7yyY08Jk_X5ME`(composer, changed)
            20 -> `ComposableSingletons$AdminAppManagementScreenKt`.`$r8$lambda$VM9oKp9dChHfbMCnCn_zrcB9obk`(composer, changed)
            21 -> `ComposableSingletons$AdminAppManagementScreenKt`.`$r8$lambda$cFMGsRWE7FaWw_A3IFvZrh3e8E0`(composer, changed)
            22 -> `ComposableSingletons$AdminEditListingScreenKt`.`$r8$lambda$2PaXsm6gRX4C9fkkcILgKHjAKdE`(composer, changed)
            23 -> `ComposableSingletons$AdminEditListingScreenKt`.`$r8$lambda$pWR8tb9cWEF_wF04JDSxIFenw8U`(composer, changed)
            24 -> `ComposableSingletons$AdminEditListingScreenKt`.`$r8$lambda$GljwYzDmovzP34_rkmUakL4mU94`(composer, changed)
            25 -> `ComposableSingletons$AdminSupportRequestsScreenKt`.`$r8$lambda$YkEDj05Pjf_shLjDEoXPdbF_8FU`(composer, changed)
            26 -> `ComposableSingletons$AdminSupportRequestsScreenKt`.`$r8$lambda$Scc8Fb7AOCdPptdw2gI2wMAi_6M`(composer, changed)
            27 -> `ComposableSingletons$AdminSupportRequestsScreenKt`.`$r8$lambda$rjUyvoZH4cv8P1ECYwcCoxEFic4`(composer, changed)
            // Id 28 is the last explicit case. A new body needs its own case placed before else,
            // because else already takes every unmatched id.
            28 -> `ComposableSingletons$EditorPanelScreenKt`.`$r8$lambda$Go80ReuBRubBPPuAkqKRcnwa07s`(composer, changed)
            else -> `ComposableSingletons$EditorPanelScreenKt`.`$r8$lambda$Jc2yV3OunfjHld8nQGpc_kMCn_s`(composer, changed)
        }
    }
}
