/*
 * Routes one Function2 call to one of thirty content composables spread across three screen
 * singleton objects, choosing the target by the integer fixed at construction. invoke unpacks its
 * two untyped arguments as a nullable Composer and an Int, forwards both unchanged, and returns
 * whatever the chosen function returns. Because an instance stays bound to one id, the same object
 * can be passed wherever a two-argument content function is expected and will always draw the same
 * content.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.runtime.Composer

/**
 * classId is the only state and is never reassigned, so it decides the target for every call on
 * this instance.
 */
class ComposableSingletonsEditListingScreenLambda0(private val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The parameters are typed Any? to satisfy Function2<Any?, Any?, Any?>, so callers must pass
     * the composer (or null) first and the change flags second.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This cast is nullable, so null passes, but a non-null value of another type throws
        // ClassCastException; the Int cast below is non-nullable, so a null flags argument throws
        // before any target runs.
        val p1 = p1 as Composer?
        val p2 = p2 as Int
        // Ids are not grouped in one block per screen: 0 and 9 through 26 go to the edit-listing
        // singletons, 1 through 8 go to the active-devices singletons, and 27, 28 and the fallback
        // go to the playlist wizard. For example, classId 5 calls
        // lambda_Qt3J_Wucts_9vehF8hOrY4SQgU8 on the active-devices object.
        when(classId) {
            0 -> {
                return ComposableSingletonsEditListingScreen.lambda_wLHBIorKQV6NcI29UhBYPFpHZFA(p1, p2)
            }
            // Ids 1 through 8 all reach ComposableSingletonsActiveDevicesScreen, even though this
            // class is named for the edit-listing screen.
            1 -> {
                return ComposableSingletonsActiveDevicesScreen.lambda_tvrA61_RfypQUebV8zfr_BgJdow(p1, p2)
            }
            2 -> {
                return ComposableSingletonsActiveDevicesScreen.lambda_lHnyMg9OHKTTWS58oCjb2ecBlJ8(p1, p2)
            }
            3 -> {
                return ComposableSingletonsActiveDevicesScreen.lambda_qc57rW8EbgNc13CGK_run5qKFZU(p1, p2)
            }
            4 -> {
                return ComposableSingletonsActiveDevicesScreen.lambda_TpGrj4_CWQegwtUXZReh_ouCR6w(p1, p2)
            }
            5 -> {
                return ComposableSingletonsActiveDevicesScreen.lambda_Qt3J_Wucts_9vehF8hOrY4SQgU8(p1, p2)
            }
            6 -> {
                return ComposableSingletonsActiveDevicesScreen.lambda_bmqVDhFU__2caQGHv69ylck1D24(p1, p2)
            }
            7 -> {
                return ComposableSingletonsActiveDevicesScreen.lambda_VFFnXDRRChvZXg3fgecM3VavEjM(p1, p2)
            }
            8 -> {
                return ComposableSingletonsActiveDevicesScreen.lambda_zCdcFlZslxRAawQu1u_VfgMimac(p1, p2)
            }
            // Edit-listing targets resume here and run without a break up to id 26.
            9 -> {
                return ComposableSingletonsEditListingScreen.lambda_q8YcckgslpvcmLMaK1M_x92F04o(p1, p2)
            }
            10 -> {
                return ComposableSingletonsEditListingScreen.lambda_alW5_TKlQVDSxcyzMXfOrhyPJ7A(p1, p2)
            }
            11 -> {
                return ComposableSingletonsEditListingScreen.lambda_Mef_Ah7QbbEJQjB246o9Hn_ktc(p1, p2)
            }
            12 -> {
                return ComposableSingletonsEditListingScreen.lambda_yVTSHqv_EZ5nwG6X_vCx7gAvur4(p1, p2)
            }
            13 -> {
                return ComposableSingletonsEditListingScreen.lambda_HlTYyaLr1BfoDCDvjsJmEO4__8k(p1, p2)
            }
            14 -> {
                return ComposableSingletonsEditListingScreen.lambda_C2ry6VOpPsIlcomn7thPnW2gfi0(p1, p2)
            }
            15 -> {
                return ComposableSingletonsEditListingScreen.lambda_duNd8xhaiyopGHzvqdBXivf5IN0(p1, p2)
            }
            16 -> {
                return ComposableSingletonsEditListingScreen.lambda_tQPayac36oEmoqz9FVGOPD7OEXM(p1, p2)
            }
            17 -> {
                return ComposableSingletonsEditListingScreen.lambda_w76xd5gs9WekMq458XoQfVKDWo(p1, p2)
            }
            18 -> {
                return ComposableSingletonsEditListingScreen.lambda_NPhqI2Hu2YSzhCoNoxTeVvo6e2o(p1, p2)
            }
            19 -> {
                return ComposableSingletonsEditListingScreen.lambda_lwf_xR6zfKcO3DtKPJ8EAXFNrTM(p1, p2)
            }
            20 -> {
                return ComposableSingletonsEditListingScreen.lambda_G8qX_F83uryz1NylNPbjbKV0V5s(p1, p2)
            }
            21 -> {
                return ComposableSingletonsEditListingScreen.lambda_eY9qmjYtT5FtKf4dLbd9kZPiy8A(p1, p2)
            }
            22 -> {
                return ComposableSingletonsEditListingScreen.lambda_7f2CJKhbT8sfq_VAFYBllplzR_Q(p1, p2)
            }
            23 -> {
                return ComposableSingletonsEditListingScreen.lambda_m9rkFQqzOTKecr_fjQ5EZtaqdK0(p1, p2)
            }
            24 -> {
                return ComposableSingletonsEditListingScreen.lambda_HxwJvyOajQ2v3fnqdY9IpKLzTPk(p1, p2)
            }
            25 -> {
                return ComposableSingletonsEditListingScreen.lambda_CUdHZa2oRHzToH1LFWX3KziByQU(p1, p2)
            }
            26 -> {
                return ComposableSingletonsEditListingScreen.lambda_8qiU5BfjS3UbCFLt8g9QWJ1N73I(p1, p2)
            }
            // Ids 27 and 28 start the playlist-wizard group, and the else branch completes it.
            27 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_7uMYmL9eBS4QgFalJinu0QE5COY(p1, p2)
            }
            28 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_jd4ZFbug7beklybpV_ar8mPJU7I(p1, p2)
            }
            else -> {
                // Any id not matched above, such as 29, 40 or -1, lands here, so an out-of-range
                // id draws playlist-wizard content instead of failing.
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_uTRt9tDnSODMQJrLuAGcEmCeUrs(p1, p2)
            }
        }
    }
}
