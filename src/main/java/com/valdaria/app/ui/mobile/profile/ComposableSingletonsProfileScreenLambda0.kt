/*
 * Dispatches one Function2 call to one of twenty-nine content composables spread across four
 * screen singleton objects, choosing the target by the integer given at construction. invoke casts
 * its first argument to a nullable Composer and its second to Int, forwards both unchanged, and
 * returns the target's result. An instance keeps its id for life, so it always draws the same
 * content. Ids 14 through 18 reach the wrappers in ComposableSingletonsMyRequestsScreen.
 */
package com.valdaria.app.ui.mobile.profile

import androidx.compose.runtime.Composer

/**
 * classId is the only state and never changes, so each instance always routes to the same target.
 */
class ComposableSingletonsProfileScreenLambda0(private val classId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-Composer first argument throws ClassCastException. A null second argument also
        // throws before any target is called, because the Int cast on the next line is
        // non-nullable.
        val p1 = p1 as Composer?
        val p2 = p2 as Int
        // Ids are grouped as follows: 0 and 19 through 23 go to the profile singletons, 1 through
        // 13 to the playlist wizard, 14 through 18 to the requests screen, and 24 onward to the
        // support-request wizard.
        when(classId) {
            0 -> {
                return ComposableSingletonsProfileScreen.lambda_PW5FXv3oOWglDRgywbiDhWHLDPg(p1, p2)
            }
            1 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_a9Z2jXK1U46SwgK1CEUWUYTfrgk(p1, p2)
            }
            2 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_iyzTMVWGno_xB0EMs9VHB_UxG5U(p1, p2)
            }
            3 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_Bvm2tE7zextESlyRPFgMReRLIME(p1, p2)
            }
            4 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_9_FErWfHySE0D5_jYnWRyAVvcP0(p1, p2)
            }
            5 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_ABuisqe9kSXEBVAHLAiKIv_KKRM(p1, p2)
            }
            6 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_HK4gmzsvCPp8l14_BkFCCF0mwQg(p1, p2)
            }
            7 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_G_p9VQ9Fr7SCQa5NuLOTcIuienc(p1, p2)
            }
            8 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_51vi8gfkpC_4VnRF3tWb8u5M_Zc(p1, p2)
            }
            9 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_sKxqUmjqUgULjDR_2KKG17mXKEw(p1, p2)
            }
            10 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_140BUI4b41fxK9XQAnQom4Qhvw(p1, p2)
            }
            11 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_tXqkWWGcEvVMb6vzEOVEsdpnopg(p1, p2)
            }
            12 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_swtxsG5etYkQeMc5d1ZOcVddmAk(p1, p2)
            }
            13 -> {
                return ComposableSingletonsEditPlaylistWizardScreen.lambda_VxUraBW28NuQKnjJ7TVB1unEA_8(p1, p2)
            }
            14 -> {
                // Id 14 draws the requests screen's title text.
                return ComposableSingletonsMyRequestsScreen.lambda_30jGD8YCS8U_bf8CVgUku1tWggo(p1, p2)
            }
            15 -> {
                // Id 15 draws the back-arrow icon.
                return ComposableSingletonsMyRequestsScreen.lambda_dHmEBiHellJuVGpw8b31Yj0r7iQ(p1, p2)
            }
            16 -> {
                // Id 16 draws the bold action label.
                return ComposableSingletonsMyRequestsScreen.lambda_Y1oDzlkBhk2LTaNqNrU97g_0kVo(p1, p2)
            }
            17 -> {
                // Id 17 draws the add icon.
                return ComposableSingletonsMyRequestsScreen.lambda_zUfRFO_Hvs1CabsvSxi3mBmNHwg(p1, p2)
            }
            18 -> {
                // Id 18 draws the drag handle. The RowScope close label has no id here because its
                // wrapper takes three arguments.
                return ComposableSingletonsMyRequestsScreen.lambda_WS7IgbRvbkRfZNj91_a9U0HwvWw(p1, p2)
            }
            19 -> {
                return ComposableSingletonsProfileScreen.lambda_ZnB3hE3XwYEfOs5PqGK8MwQYp2Q(p1, p2)
            }
            20 -> {
                return ComposableSingletonsProfileScreen.lambda_EKDO3y9cHck1ZbaTNCDZKpJAMmo(p1, p2)
            }
            21 -> {
                return ComposableSingletonsProfileScreen.lambda_i8zcqlZk2WJIA3wB4ebf_KZT4e0(p1, p2)
            }
            22 -> {
                return ComposableSingletonsProfileScreen.lambda_WEuK1Y6ZqJcDZWd1OnnzweirwH4(p1, p2)
            }
            23 -> {
                return ComposableSingletonsProfileScreen.lambda_p1Aj2srgSUm8cNnI0hj1MkZOP4Y(p1, p2)
            }
            24 -> {
                return ComposableSingletonsSupportRequestWizardScreen.lambda_5W_SK8sIGyLGsz5O_oiZjEEutdg(p1, p2)
            }
            25 -> {
                return ComposableSingletonsSupportRequestWizardScreen.lambda_1IwAzveb5VOssvmpjtXYOyXK9b4(p1, p2)
            }
            26 -> {
                return ComposableSingletonsSupportRequestWizardScreen.lambda_8i1kGIdzaomJY51REE_gj7Yq2ng(p1, p2)
            }
            27 -> {
                return ComposableSingletonsSupportRequestWizardScreen.lambda_d5NtGHk_i98JY1UFixGhULDUUtU(p1, p2)
            }
            else -> {
                // Any unmatched id, such as 28, 40 or -1, calls this function, so a bad id draws
                // support-wizard content rather than failing.
                return ComposableSingletonsSupportRequestWizardScreen.lambda_rgGmXVDigiqiS3bb8gSKUQkIH4(p1, p2)
            }
        }
    }
}
