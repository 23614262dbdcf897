/*
 * Routes a three-argument composable call, by $r8$classId, to one of three bodies that each take
 * the captured boolean f$0. Ids 0 and 1 pass a BoxScope to MobileNavGraphKt bodies with the flag
 * after the scope, while any other id passes the flag first, with a RowScope, to
 * DeviceManagementTabKt.
 */
package com.valdaria.app.navigation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.valdaria.app.ui.remote.tabs.DeviceManagementTabKt;

import kotlin.jvm.functions.Function3;

public final class MobileNavGraphKt$$ExternalSyntheticLambda14 implements Function3 {
    public final int $r8$classId;
    public final boolean f$0;

    /**
     * Flag first, id second; the id alone decides which of the three bodies runs.
     */
    public MobileNavGraphKt$$ExternalSyntheticLambda14(boolean flag, int classId) {
        this.$r8$classId = classId;
        this.f$0 = flag;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                return MobileNavGraphKt.$r8$lambda$YNqQ_lWpF1Qr_nz6fTaVL0Ybq7I((BoxScope) scope, this.f$0, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MobileNavGraphKt.$r8$lambda$YZQhQVglMm_yOybpfPxDW_kihMg((BoxScope) scope, this.f$0, (Composer) composer, ((Integer) changed).intValue());
            default:
                return DeviceManagementTabKt.$r8$lambda$aexb_YXS2oLmLkuhg4dvDdyw2RI(this.f$0, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
