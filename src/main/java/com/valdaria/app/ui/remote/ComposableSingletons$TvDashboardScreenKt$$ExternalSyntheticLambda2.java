/*
 * Routes a three-argument composable call, made of a layout scope, a Composer and an int, to one
 * of thirty fixed targets chosen by the id stored at construction. It works like the two-argument
 * dispatcher, but the expected type of the first argument depends on the target. Most ids take a
 * RowScope, ids 6, 7, 10 and 26 take a ColumnScope, and ids 2, 8, 9, 11 and 27 take a
 * LazyItemScope. Only id 0 reaches code in this package, grantAccessLabel, which
 * ComposableSingletons$TvDashboardScreenKt wraps as row content. The other ids forward to screens
 * in other packages, and each result comes back unchanged.
 */
package com.valdaria.app.ui.remote;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.valdaria.app.ui.mobile.messages.ComposableSingletons$ChatScreenKt;
import com.valdaria.app.ui.mobile.publisher.ComposableSingletons$ListingAccessScreenKt;
import com.valdaria.app.ui.mobile.publisher.ComposableSingletons$PublisherPanelScreenKt;
import com.valdaria.app.ui.mobile.security.ComposableSingletons$SecurityDialogKt;
import com.valdaria.app.ui.mobile.settings.ComposableSingletons$SettingsScreenKt;
import com.valdaria.app.ui.remote.tabs.ComposableSingletons$DeviceManagementScreensKt;
import com.valdaria.app.ui.remote.tabs.ComposableSingletons$DeviceManagementTabKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$TvDashboardScreenKt$$ExternalSyntheticLambda2 implements Function3 {
    /**
     * Fixed per instance. Values 0 to 28 select a named case, and every other value, negative ones
     * too, takes the default branch.
     */
    public final int $r8$classId;

    public ComposableSingletons$TvDashboardScreenKt$$ExternalSyntheticLambda2(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$r8$classId;
        // Unlike in the two-argument dispatcher, the casts happen inside each case, so obj is
        // checked against the scope type that case names. An object that is not a RowScope, passed
        // with id 0, throws ClassCastException at the cast, before the target runs. A null obj3
        // fails when it is unboxed.
        switch (i) {
            case 0:
                // Id 0 is the one ComposableSingletons$TvDashboardScreenKt registers for its label
                // lambda. The RowScope is passed on, though the label body never reads it.
                return ComposableSingletons$TvDashboardScreenKt.grantAccessLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$ChatScreenKt.$r8$lambda$0a8FVGo1zhEDi6qDIVNYko2ER5Q((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // obj must be a LazyItemScope here, as it must for ids 8, 9, 11 and 27.
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$_WI7U_cX1qtyqoDbOGANOm7Jo5c((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$ZDHN_sVH54vXgT6LGkXDOidp4gU((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$Adp5fTBPjG0vfw3aC_FWgTJmmNk((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$ListingAccessScreenKt.$r8$lambda$kY6UtXfUGBqCRqz9C0vPXgMK1U8((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // obj must be a ColumnScope here, as it must for ids 7, 10 and 26.
                return ComposableSingletons$PublisherPanelScreenKt.$r8$lambda$_8KglcD5SpOrEl3b5dRVJUJ2qyc((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$PublisherPanelScreenKt.$r8$lambda$40Bf_5wmyrnGM_MDDOW7wdzzJJQ((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$PublisherPanelScreenKt.$r8$lambda$47_O__2zClXIYXncY6SmvzDpgUQ((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$PublisherPanelScreenKt.$r8$lambda$gLJu_6Qo_ntlGzIIJLJcf1qB4x4((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$PublisherPanelScreenKt.$r8$lambda$jTB4uydQOBQjoJ6uWxrsjmOhYpc((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$PublisherPanelScreenKt.$r8$lambda$rkiKoWzURQWwapaLVlcb6aRbxeI((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$SecurityDialogKt.$r8$lambda$qFkMPkpuUST0ZZzxTWyy1ZoDlc4((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$GcEAypExrP9GCle9sLB3BEd5Aio((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$qtpceGjYqAT5k8wlmYD1mgfhMt0((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$nvfZGRS7J81G9FR3rUDbldIDb_Q((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$tuSZVt_rOhG6gG0Cdaawn4VqVaA((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$5Yj9FpaiwCZ92FJxTE3oqFnqJxc((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$jBKpLJYFB54xFY6JmH1jhTy_p8Y((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$Xm_xTcitjxAg2ETd6eDkoZuxJQM((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$7W_EgyM4kFrChCptb7CqefysH_g((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$SettingsScreenKt.$r8$lambda$2LtwF_jo91Dmu0rIh0lChIlFJiY((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$DeviceManagementScreensKt.$r8$lambda$Xj_EvmLx3x5O2a1ZN_bUb_NEfVY((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$DeviceManagementScreensKt.$r8$lambda$Lci2hX69GNw_Q9yi7X0p8sr6rrc((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$DeviceManagementScreensKt.$r8$lambda$CJHM9vQQyHmA9J97xkEYWAcege4((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$DeviceManagementScreensKt.$r8$lambda$DAeFR92Q_OF6KrH5gopLQZEPhPU((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$DeviceManagementTabKt.$r8$lambda$IwRYa8ANFK0T18C06SFZtfvPCDE((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$DeviceManagementTabKt.$r8$lambda$AQPSHN3i2WjqgMp3HI_cTmQOAPA((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$DeviceManagementTabKt.$r8$lambda$QWtoTUvkbHsmUnVNc_gfdPl20Ik((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Reached by id 29 and by any id outside 0 to 28. Like most cases, it casts obj to
            // RowScope.
            default:
                return ComposableSingletons$DeviceManagementTabKt.$r8$lambda$SN5CGHCMAMyvfyxRp5ZfV0olMtc((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
