/*
 * Turns a callback taking two strings into a call on one of two MobileNavGraphKt bodies, chosen by
 * $r8$classId, each receiving the captured NavHostController followed by both strings in the same
 * order.
 */
package com.valdaria.app.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

public final class MobileNavGraphKt$$ExternalSyntheticLambda26 implements Function2 {
    public final int $r8$classId;
    public final NavHostController f$0;

    public MobileNavGraphKt$$ExternalSyntheticLambda26(NavHostController navHostController, int classId) {
        this.$r8$classId = classId;
        this.f$0 = navHostController;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Id 0 picks the first body; every other id, not only 1, picks the second.
        switch (this.$r8$classId) {
            case 0:
                return MobileNavGraphKt.$r8$lambda$A_owtkF7WglZjos2TFIoAgjUqhU(this.f$0, (String) first, (String) second);
            default:
                return MobileNavGraphKt.$r8$lambda$UlbRfClE5hR1UVVTugfHeWshJfc(this.f$0, (String) first, (String) second);
        }
    }
}
