/*
 * Routes a two-argument composable call, a Composer plus an int, to one of thirty fixed target
 * functions chosen by an integer id given at construction. One class serves many call sites: each
 * instance stores its id once, and every later invoke switches on it, so the same object always
 * reaches the same target. Ids 0 and 26 reach titleContent and backIconContent in
 * ComposableSingletons$TvDashboardScreenKt, which wraps those instances with
 * ComposableLambdaKt.composableLambdaInstance. The other ids forward to screen classes in other
 * packages. The Composer and int pass through unchanged, and the target's return value is returned
 * as is.
 */
package com.valdaria.app.ui.remote;

import androidx.compose.runtime.Composer;

import com.valdaria.app.ui.mobile.editor.ComposableSingletons$EditorPanelScreenKt;
import com.valdaria.app.ui.mobile.messages.ComposableSingletons$ChatScreenKt;
import com.valdaria.app.ui.mobile.messages.ComposableSingletons$MessagesScreenKt;
import com.valdaria.app.ui.mobile.publisher.ComposableSingletons$ListingAccessScreenKt;
import com.valdaria.app.ui.mobile.publisher.ComposableSingletons$PublisherPanelScreenKt;
import com.valdaria.app.ui.mobile.settings.ComposableSingletons$SettingsScreenKt;
import com.valdaria.app.ui.remote.tabs.ComposableSingletons$DeviceManagementScreensKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$TvDashboardScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Selects the target in invoke and is set only by the constructor, so an instance never
     * changes target. Values 0 to 28 pick a named case, and any other value, negative or larger,
     * falls to the default branch.
     */
    public final int $r8$classId;

    public ComposableSingletons$TvDashboardScreenKt$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // Both casts run before the switch, so every id, the default included, needs obj to be a
        // Composer and obj2 an Integer. A null obj2 fails with a NullPointerException when it is
        // unboxed, and any other type fails with a ClassCastException.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Id 0 is the one ComposableSingletons$TvDashboardScreenKt gives its first lambda
                // field: titleContent draws the bold 18 sp heading.
                return ComposableSingletons$TvDashboardScreenKt.titleContent(composer, intValue);
            case 1:
                return ComposableSingletons$EditorPanelScreenKt.$r8$lambda$C4XJ22N_gnkj2IOQcu4H_2VfHl8(composer, intValue);
            case 2:
                return ComposableSingletons$EditorPanelScreenKt.$r8$lambda$SLM3ZgK6z8WGY0b1VNgEVEirygg(composer, intValue);
            case 3:
                return ComposableSingletons$ChatScreenKt.$r8$lambda$VTiKuAcNm6JqxCAg33ltczX2_5Q(composer, intValue);
            case 4:
                return ComposableSingletons$MessagesScreenKt.$r8$lambda$KyxdPqKCvnQ58vkHEibMx8T4yQk(composer, intValue);
            case 5:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$Lv53R8eq59YYUGSWpgIuKSzBd7I(composer, intValue);
            case 6:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$S8KCq3n1qYId74MiRtKAlPBPIFw(composer, intValue);
            case 7:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$YawenrF99uy7y00zezFdE9Z_zyQ(composer, intValue);
            case 8:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$mh2H_GMXF_MF77ZAMJCCrVqwB7A(composer, intValue);
            case 9:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$Mcy9u2O7YqBWNp4xhzF2n8pId9w(composer, intValue);
            case 10:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$T5VG6T53snUmlG_19098Fve2NG8(composer, intValue);
            case 11:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$bHnBSnPv2wOzk_FE4vcDNssnclY(composer, intValue);
            case 12:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$ErgvPnNgOXQiQ78u1mwbAnUoZEU(composer, intValue);
            case 13:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$_rMXeOEkhusBobZTXcRqwV2K6HQ(composer, intValue);
            case 14:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$Khjpt2ay_ipFSCMwee59FbQa3pA(composer, intValue);
            case 15:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$YuR7uLxZZ_oivS5S_bMDlUM8na4(composer, intValue);
            case 16:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$x_QJWBFeErgel_eOXpHMKn4u4S8(composer, intValue);
            case 17:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$YNF5RMd2ZZR9Q5rURzEmlIG2SN0(composer, intValue);
            case 18:
                return ComposableSingletons$PublisherPanelScreenKt.$r8$lambda$tkYsh8fxEBaODnyCxgOusWFjoD8(composer, intValue);
            case 19:
                return ComposableSingletons$PublisherPanelScreenKt.$r8$lambda$qii9N9Y73ET_sz68P20i_eNTl4o(composer, intValue);
            case 20:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$5GgeI__4F3lmj977S7UHbvsEuFw(composer, intValue);
            case 21:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$no9vCrN5JluezfkvUzNN0PJ3eH8(composer, intValue);
            case 22:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$oWQQnFzn1BC_12nwJgox2linoPw(composer, intValue);
            case 23:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$FrD7MkC3N7sQbZaG1aE0xeN6rNo(composer, intValue);
            case 24:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$X4hmQLcBZI5VmNHEKJ2yrFOrY4Q(composer, intValue);
            case 25:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$eYLrYvv4X1d4DT6wKMDxMx83_NE(composer, intValue);
            case 26:
                // Id 26 backs the arrow-icon lambda field of
                // ComposableSingletons$TvDashboardScreenKt by way of backIconContent.
                return ComposableSingletons$TvDashboardScreenKt.backIconContent(composer, intValue);
            case 27:
                return ComposableSingletons$DeviceManagementScreensKt.$r8$lambda$NP_JRonmjo1Qe_KYnmsDtIHVSts(composer, intValue);
            case 28:
                return ComposableSingletons$DeviceManagementScreensKt.$r8$lambda$whHrakwvKbAa1kC2tEs6R3VAa6U(composer, intValue);
            // Catches id 29 and every id not listed above, so an out-of-range id reaches this
            // target instead of failing.
            default:
                return ComposableSingletons$DeviceManagementScreensKt.$r8$lambda$OS_CHK92y_lHSE3dQYUY2MdM9rs(composer, intValue);
        }
    }
}
