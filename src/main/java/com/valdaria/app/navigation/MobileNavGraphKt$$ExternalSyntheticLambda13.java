/*
 * Dispatches one three-argument composable call to one of nine static bodies chosen by
 * $r8$classId, each receiving the captured int f$0, a scope, the composer and the change flags.
 * Ids 0 and 1 cast the scope to BoxScope and 2 and 3 to RowScope for MobileNavGraphKt bodies, ids
 * 4 to 7 use LazyItemScope for AdminPanelScreenKt, and every other id reaches the
 * AdminSupportRequestsScreenKt body with a RowScope. Both fields are final, so one instance runs
 * the same body every time.
 */
package com.valdaria.app.navigation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.valdaria.app.ui.admin.AdminPanelScreenKt;
import com.valdaria.app.ui.mobile.admin.AdminSupportRequestsScreenKt;

import kotlin.jvm.functions.Function3;

public final class MobileNavGraphKt$$ExternalSyntheticLambda13 implements Function3 {
    public final int $r8$classId;
    /**
     * Captured int handed as the first argument to every target body.
     */
    public final int f$0;

    /**
     * The value comes before the id here, so swapping the two at a call site would quietly select
     * a different body instead of failing.
     */
    public MobileNavGraphKt$$ExternalSyntheticLambda13(int value, int classId) {
        this.$r8$classId = classId;
        this.f$0 = value;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The class id selects which captured lambda body runs.
        switch (this.$r8$classId) {
            case 0:
                // The change flags arrive boxed and are unboxed with intValue, so a null there
                // throws before the body runs.
                return MobileNavGraphKt.$r8$lambda$dfsWT71SaMPf0seDjLYij0yFpgU(this.f$0, (BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MobileNavGraphKt.$r8$lambda$_BWZszEbNVx7WosJRe2ntAv3Sd4(this.f$0, (BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return MobileNavGraphKt.$r8$lambda$GKByD7aWKmkwJ__nBU82qA_FHo8(this.f$0, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return MobileNavGraphKt.$r8$lambda$oNfMNwQd_HhilzbNIsFkLA_371E(this.f$0, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return AdminPanelScreenKt.$r8$lambda$XN7V47m5fRAz4xTSrAP18ZzsxiU(this.f$0, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return AdminPanelScreenKt.$r8$lambda$phECFWhha698Xl_pMps6LPI6w4c(this.f$0, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return AdminPanelScreenKt.$r8$lambda$sfYyclxt9lyjCtIcWiNMOryLczY(this.f$0, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return AdminPanelScreenKt.$r8$lambda$kaQA61pUOSXYiVZ3atSqSLXGJk4(this.f$0, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            // Any id outside 0 to 7, negative ones included, lands here and casts the scope to
            // RowScope, so a stray id fails with a ClassCastException if the scope is of another
            // type.
            default:
                return AdminSupportRequestsScreenKt.$r8$lambda$9xIUDuZ1l8wl0lVUa6XS_lVhLDU(this.f$0, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
