/*
 * Zero-argument callback that holds an activity-result launcher. When invoked, it passes the
 * launcher to one of fifteen functions picked by classId and returns whatever that function
 * returns. The launcher is the only state besides classId, and this class does nothing with it
 * except forward it unchanged.
 */
package com.valdaria.app.ui.tv.search

import androidx.activity.compose.ManagedActivityResultLauncher
import com.valdaria.app.ui.mobile.profile.lambda_lZXuCrCeOhgNbijWSM0_o0AUjs
import com.valdaria.app.ui.mobile.profile.lambda3u0b7UejMcD3fi9PAC_EkRfyXZU
import com.valdaria.app.ui.mobile.profile.lambda90LJshwKfLIPYPSkLx_px3H_sks
import com.valdaria.app.ui.mobile.profile.lambdabz9I8IIBEtSAirQgrV_4PEmq5u8
import com.valdaria.app.ui.mobile.profile.lambda_PC26Mi2K2_AvUg2PiA9iWpPuxw
import com.valdaria.app.ui.mobile.profile.lambdak3kMUzm0i9sMCvb_J6eop7CKpB0
import com.valdaria.app.ui.mobile.profile.lambdapx1PgdCB__O45uAW9lLVXPWsoK4
import com.valdaria.app.ui.mobile.upload.lambdaic76CsoSSSORG9n5FfjzsTzXXJo
import com.valdaria.app.ui.mobile.upload.lambdak4ygSVaBNhfJRdwI9O0DTALR8_U
import com.valdaria.app.ui.mobile.upload.lambda5TzgsL6jv0ZR7Fb2X6VOYS5p8jY
import com.valdaria.app.ui.mobile.upload.lambdaRKziZyBXyjWFiQwABjjQpHxJiDg
import com.valdaria.app.ui.mobile.upload.lambda_9Bn_wkiWCzjAnylS5fG65gk3gE
import com.valdaria.app.ui.mobile.upload.lambdapSFh8x_KfxpyKkCZrmHNFubO9P8
import com.valdaria.app.ui.mobile.upload.lambda5fFjPEuKJgJ6fwXJUPUOdkgpolU

class TvSearchScreenSyntheticLambda2(
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val classId: Int,
) : () -> Any {

    // Runs the lambda body selected by classId.
    override fun invoke(): Any {
        // Each classId from 0 to 13 has its own branch. Any other value, such as 14, 99 or -1,
        // goes to the last function and is not rejected here.
        return when (this.classId) {
            // Branch 0 calls a function that has no import, so it resolves within this search
            // package.
            0 -> lambdauEluqVEFbXqY_4pKceBjMjeamWs(launcher)
            // Branches 1 to 7 call the functions imported from the profile package.
            1 -> lambda_lZXuCrCeOhgNbijWSM0_o0AUjs(launcher)
            2 -> lambda3u0b7UejMcD3fi9PAC_EkRfyXZU(launcher)
            3 -> lambda90LJshwKfLIPYPSkLx_px3H_sks(launcher)
            4 -> lambdabz9I8IIBEtSAirQgrV_4PEmq5u8(launcher)
            5 -> lambda_PC26Mi2K2_AvUg2PiA9iWpPuxw(launcher)
            6 -> lambdak3kMUzm0i9sMCvb_J6eop7CKpB0(launcher)
            7 -> lambdapx1PgdCB__O45uAW9lLVXPWsoK4(launcher)
            // Branches 8 to 13 and the fallback call the functions imported from the upload
            // package.
            8 -> lambdaic76CsoSSSORG9n5FfjzsTzXXJo(launcher)
            9 -> lambdak4ygSVaBNhfJRdwI9O0DTALR8_U(launcher)
            10 -> lambda5TzgsL6jv0ZR7Fb2X6VOYS5p8jY(launcher)
            11 -> lambdaRKziZyBXyjWFiQwABjjQpHxJiDg(launcher)
            12 -> lambda_9Bn_wkiWCzjAnylS5fG65gk3gE(launcher)
            13 -> lambdapSFh8x_KfxpyKkCZrmHNFubO9P8(launcher)
            else -> lambda5fFjPEuKJgJ6fwXJUPUOdkgpolU(launcher)
        }
    }
}
