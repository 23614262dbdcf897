/*
 * Lets one Function3 class stand in for many composable content lambdas from the profile, active
 * devices, edit listing, edit playlist wizard and my requests screens. The index passed to the
 * constructor is stored in $r8$classId. On each call, invoke switches on that index, casts the
 * three untyped arguments, and passes them to one static method on a ComposableSingletons holder.
 * The arguments are a layout scope receiver, the Composer and the Integer change flags. An
 * instance keeps no other state, so the same instance can be reused for every call that needs the
 * same lambda.
 */
package com.valdaria.app.ui.mobile.profile;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Shared Function3 that forwards to one composable lambda, chosen by $r8$classId.
public final class ComposableSingletons$ProfileScreenKt$$ExternalSyntheticLambda1 implements Function3 {
    /**
     * Selects the target lambda; it is set once and never changes. Cases 0 through 28 each name
     * their own target, and any other value, negative ones included, takes the default branch.
     */
    public final int $r8$classId;

    /**
     * Stores the index without checking its range, so an unlisted value gives no error here and
     * takes the default branch at every invoke.
     */
    public ComposableSingletons$ProfileScreenKt$$ExternalSyntheticLambda1(int classId) {
        $r8$classId = classId;
    }

    /**
     * The receiver cast must match the scope the chosen target expects. Indexes 0, 5, 22, 23 and
     * 24 need a LazyItemScope, and 14 needs a ColumnScope. Every other index, default included,
     * needs a RowScope. For example, invoking index 14 with a RowScope receiver throws
     * ClassCastException before any composable code runs.
     */
    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // The case numbers are grouped by source file. Case 0 and cases 17 through 28 go to the
        // profile screen, 1 through 6 to active devices, 7 through 11 to edit listing, 12 through
        // 15 to the edit playlist wizard, and 16 to my requests. Moving a target to another case
        // changes what every holder built with that index displays.
        switch ($r8$classId) {
            case 0:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$1XburCbZHjtZkTlQ_1XoHW9X9zc((LazyItemScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$ActiveDevicesScreenKt.$r8$lambda$sZv27q7Fp5cjTVbDVV8jW_K9p7s((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 2:
                return ComposableSingletons$ActiveDevicesScreenKt.$r8$lambda$iEamMeR3LTylPruhfA3c2uqdKGI((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$ActiveDevicesScreenKt.$r8$lambda$y9G0FpvxZ2Hx4x3zKLA_eFlC8Ng((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 4:
                return ComposableSingletons$ActiveDevicesScreenKt.$r8$lambda$JYsznwD1rcSB7EbubVe_1ZrHTKA((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 5:
                return ComposableSingletons$ActiveDevicesScreenKt.$r8$lambda$8WLoKDK_PNQHeAqn_EaOuBCTl9g((LazyItemScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 6:
                return ComposableSingletons$ActiveDevicesScreenKt.$r8$lambda$CAgXg1UViNe_Gfv4h4Aw_tRSBrk((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$EditListingScreenKt.$r8$lambda$8k7zNHorDZNCAfRaRGJlMKtuhLQ((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$EditListingScreenKt.$r8$lambda$rUXp4b5im1hsYFmweFnnp3oH_pw((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 9:
                return ComposableSingletons$EditListingScreenKt.$r8$lambda$K167OaBCGfZjUk4KZSVPOMojsXk((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$EditListingScreenKt.$r8$lambda$dRe6RaD_bsiblS2njGE3I9tPCJU((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 11:
                return ComposableSingletons$EditListingScreenKt.$r8$lambda$yU_AUT_iFwC9TPAu3Bf_HBTOYzY((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 12:
                return ComposableSingletons$EditPlaylistWizardScreenKt.$r8$lambda$_u__Ipn2MaTll1Cf0moRUpV6nuQ((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$EditPlaylistWizardScreenKt.$r8$lambda$tKYHx7QAh14uUfkdeURwQbTOjl0((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$EditPlaylistWizardScreenKt.$r8$lambda$nxHf_T2XkjAYCnTTDKhh5j6_Qxw((ColumnScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 15:
                return ComposableSingletons$EditPlaylistWizardScreenKt.$r8$lambda$G6PQZZtn7bUVI5aipQU_zIKCT54((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$MyRequestsScreenKt.$r8$lambda$1faZwrPkqHZcyxwrzm8SsTzlYdc((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 17:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$CuXnVaUKhG5ZCqicYqYscI2Q3_o((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 18:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$oW4gPZhI3B7_vlem5Uw7kY4fO5Y((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 19:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$U2Kf3CWboFvzvzgKG2oOPiDL0oU((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 20:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$CFoxHZXO8su6zG0wn02BFyLEnhM((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 21:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$0UhY5ThVzIZdp68xVCHeyLlWzF0((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 22:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$0rBkb0STE6vP6DxYN3PEDVP8Ffs((LazyItemScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 23:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$QLU6QaqqwUdqRIDUQWA1ztWM59U((LazyItemScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 24:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$cVwxEWa4K0yY67tM0CVd4VwZB04((LazyItemScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 25:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$nQSCmljisDF1AmVKTVwV4s_g2B0((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$_YYsqV_I_v7yL6OK4P3_5_PenRM((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 27:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$seDF4fmNPK2S1gkFGL7lk0Bu_PM((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            case 28:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$r8nxe6dwc1vrH1vE2hWOWfbEHsM((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
            // Reached for any index outside 0 to 28, for example 29 or -1. It forwards to a
            // profile screen row-scope lambda rather than raising an error, so a wrong index shows
            // this content instead of failing.
            default:
                return ComposableSingletons$ProfileScreenKt.$r8$lambda$7HUmISj7CFow12UPRCBPtVSdVO8((RowScope) receiver,
                        (Composer) composer, (Integer) changed);
        }
    }
}
