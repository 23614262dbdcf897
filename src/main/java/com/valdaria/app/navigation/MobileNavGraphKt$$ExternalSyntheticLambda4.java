/*
 * Wraps a no-argument callback around a captured NavHostController and, by $r8$classId, runs one
 * of thirty MobileNavGraphKt bodies that take only that controller. Ids 0 to 28 each have their
 * own case and every other value reaches the default body, so a new id needs its own case, or it
 * runs the body now behind default. Whatever the chosen body returns is handed back unchanged as
 * the Object result of invoke.
 */
package com.valdaria.app.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class MobileNavGraphKt$$ExternalSyntheticLambda4 implements Function0 {
    /**
     * Read on every invoke rather than resolved at construction, which lets one class serve all
     * thirty callbacks; it is final, so an instance never switches bodies.
     */
    public final int $r8$classId;
    /**
     * The controller every body receives; because the callback holds it in a field, the controller
     * stays reachable as long as the callback itself does.
     */
    public final NavHostController f$0;

    /**
     * Controller first, id second, the same argument order as the other adapters in this package.
     */
    public MobileNavGraphKt$$ExternalSyntheticLambda4(NavHostController navHostController, int classId) {
        this.$r8$classId = classId;
        this.f$0 = navHostController;
    }

    @Override
    public final Object invoke() {
        // The id is not range-checked: a negative or too large value is not rejected but silently
        // runs the default body.
        switch (this.$r8$classId) {
            case 0:
                return MobileNavGraphKt.$r8$lambda$AqhCp_9D03_P1Si4S3Ibyryfpd0(this.f$0);
            case 1:
                return MobileNavGraphKt.$r8$lambda$_OuNk_DfXqvcDnbdBAAA2jsfLAc(this.f$0);
            case 2:
                return MobileNavGraphKt.$r8$lambda$uNBACvZ_qQ_j_FEfFxesjLCXD20(this.f$0);
            case 3:
                return MobileNavGraphKt.$r8$lambda$rotZNpNZPRLGxozyDwK318iyHrs(this.f$0);
            case 4:
                return MobileNavGraphKt.$r8$lambda$VyS3Yr6TimQazqJoMO3i5widsFc(this.f$0);
            case 5:
                return MobileNavGraphKt.$r8$lambda$oD7rSjbjg1RJlVKcWFn4aBYdDz0(this.f$0);
            case 6:
                return MobileNavGraphKt.$r8$lambda$ycMV0ok9WAPRgeMB_XG9New8BcA(this.f$0);
            case 7:
                return MobileNavGraphKt.$r8$lambda$JiZpnHvfJO7esuvruyr3MROVBow(this.f$0);
            case 8:
                return MobileNavGraphKt.$r8$lambda$M18N7U6SFDKrStJR90FhAqagzi0(this.f$0);
            case 9:
                return MobileNavGraphKt.$r8$lambda$I4iLTVpx5pKF_AOnJrCsSTFd2rk(this.f$0);
            case 10:
                return MobileNavGraphKt.$r8$lambda$4JJOEjUpC_0mZ2La9P5a840RD_4(this.f$0);
            case 11:
                return MobileNavGraphKt.$r8$lambda$iJZdgsQiIymlJBClCFB6Tf_j9ZQ(this.f$0);
            case 12:
                return MobileNavGraphKt.$r8$lambda$cX_imBBEKyKTRLk1H_uSZJSrk8g(this.f$0);
            case 13:
                return MobileNavGraphKt.$r8$lambda$lxTXNb5LMxpx4Yy8XKWTQ6ZHnh0(this.f$0);
            case 14:
                return MobileNavGraphKt.$r8$lambda$wO7ZWel0ISl6dBRIaCopYWsNpNk(this.f$0);
            case 15:
                return MobileNavGraphKt.$r8$lambda$hxp1bq2vkOLkDOQvIjybncXk1Dw(this.f$0);
            case 16:
                return MobileNavGraphKt.$r8$lambda$uTRVlPecz7QBXEXuuh0zKFWNorA(this.f$0);
            case 17:
                return MobileNavGraphKt.$r8$lambda$qGSqrKqNaNtH1wTsz1fLV__thhM(this.f$0);
            case 18:
                return MobileNavGraphKt.$r8$lambda$U_7YxinoXOdgJOqpPucoiQh0u7w(this.f$0);
            case 19:
                return MobileNavGraphKt.$r8$lambda$2qViK3mC8LUlyWb3J8bGm1re4RA(this.f$0);
            case 20:
                return MobileNavGraphKt.$r8$lambda$M4BgX0HxqE3voun0ScaVhV1UDHA(this.f$0);
            case 21:
                return MobileNavGraphKt.$r8$lambda$H3xqbUNBMTPYN_fp95_j3oR2eF4(this.f$0);
            case 22:
                return MobileNavGraphKt.$r8$lambda$r42dQ__O4t8fsjg6hRX1396wUa8(this.f$0);
            case 23:
                return MobileNavGraphKt.$r8$lambda$abFFxBOQpZZxT6wG3uSJfkNdETY(this.f$0);
            case 24:
                return MobileNavGraphKt.$r8$lambda$rq_oYp5qbpUY0eUk4Y2IXhspTr8(this.f$0);
            case 25:
                return MobileNavGraphKt.$r8$lambda$RINepDH07UuG_VpntA7BQK2_D5w(this.f$0);
            case 26:
                return MobileNavGraphKt.$r8$lambda$Qa33VXaiVh9pGH_fcN25_SEgiRc(this.f$0);
            case 27:
                return MobileNavGraphKt.$r8$lambda$S32caEt3SuwG1GXjV33qclAS_A0(this.f$0);
            case 28:
                return MobileNavGraphKt.$r8$lambda$zNz_4n_ETfD_uqA50js2jt9xlMc(this.f$0);
            // Reached for id 29 and also for any id outside 0 to 28.
            default:
                return MobileNavGraphKt.$r8$lambda$mPBqAAk_HJp0jO7bPpUdCavE1nA(this.f$0);
        }
    }
}
