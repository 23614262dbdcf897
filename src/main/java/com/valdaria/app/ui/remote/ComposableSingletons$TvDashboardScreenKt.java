/*
 * Holds three composable lambdas for the TV dashboard screen: a bold heading, an arrow icon and a
 * plain text label. Each is built once in a static initializer by
 * ComposableLambdaKt.composableLambdaInstance, which pairs a fixed key with a dispatcher instance.
 * The dispatcher's id routes back into a public bridge method here, which calls the private body.
 * For example, the first field wraps ExternalSyntheticLambda0(0). Its case 0 calls titleContent,
 * which runs lambda_1507033538$lambda$0. Callers read the wrapped lambdas only through the three
 * getters.
 */
package com.valdaria.app.ui.remote;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.FunctionKeyMeta;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$TvDashboardScreenKt {

    /**
     * Single shared instance. The getters are instance methods, so callers go through it, while
     * the fields themselves are static.
     */
    @NotNull
    public static final ComposableSingletons$TvDashboardScreenKt INSTANCE = new ComposableSingletons$TvDashboardScreenKt();

    /**
     * The key equals the one the heading body passes to traceEventStart, and dispatcher id 0 leads
     * to that body through titleContent.
     */
    @NotNull
    private static Function2<Composer, Integer, Unit> lambda$1507033538 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1507033538,
            false, new ComposableSingletons$TvDashboardScreenKt$$ExternalSyntheticLambda0(0));

    /**
     * Id 26 of the two-argument dispatcher routes to backIconContent, and the key matches the icon
     * body's trace key.
     */
    @NotNull
    private static Function2<Composer, Integer, Unit> _lambda$_1723052766 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1723052766,
            false, new ComposableSingletons$TvDashboardScreenKt$$ExternalSyntheticLambda0(26));

    /**
     * Uses the three-argument dispatcher because this content receives a RowScope. Its id 0 routes
     * to grantAccessLabel.
     */
    @NotNull
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_684803300 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-684803300,
            false, new ComposableSingletons$TvDashboardScreenKt$$ExternalSyntheticLambda2(0));

    /**
     * Public entry point for the dispatchers, because the body method is private.
     */
    public static Unit grantAccessLabel(RowScope scope, Composer composer, int i) {
        return lambda__684803300$lambda$0(scope, composer, i);
    }

    public static Unit titleContent(Composer composer, int i) {
        return lambda_1507033538$lambda$0(composer, i);
    }

    public static Unit backIconContent(Composer composer, int i) {
        return lambda__1723052766$lambda$0(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @FunctionKeyMeta(endOffset = 4237, key = 1507033538, startOffset = 4155)
    private static final Unit lambda_1507033538$lambda$0(Composer it, int i) {
        // The body is skipped with skipToGroupEnd, and nothing is drawn, when shouldExecute
        // returns false. shouldExecute is given whether i & 3 differs from 2 and the lowest bit of
        // i. Otherwise the text is emitted, wrapped in trace events only while tracing is on.
        if (it.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1507033538, i, -1, "com.valdaria.app.ui.remote.ComposableSingletons$TvDashboardScreenKt.lambda$1507033538.<anonymous> (TvDashboardScreen.kt:112)");
            }
            // Draws the fixed heading string at 18 sp in bold.
            TextKt.Text_Nvy7gAk("TV Kumanda ve Y\u00f6netimi", null, 0L, null, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 1597446, 0, 262062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @FunctionKeyMeta(endOffset = 4449, key = -1723052766, startOffset = 4331)
    private static final Unit lambda__1723052766$lambda$0(Composer it, int i) {
        if (it.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1723052766, i, -1, "com.valdaria.app.ui.remote.ComposableSingletons$TvDashboardScreenKt.lambda$-1723052766.<anonymous> (TvDashboardScreen.kt:115)");
            }
            // Uses the auto-mirrored arrow, so it flips under right-to-left layout. "Back" is the
            // content description that accessibility services read.
            IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, it, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @FunctionKeyMeta(endOffset = 7791, key = -684803300, startOffset = 7702)
    private static final Unit lambda__684803300$lambda$0(RowScope TextButton, Composer composer, int i) {
        // The test here compares i & 17 with 16, unlike the other two bodies, which compare i & 3
        // with 2.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-684803300, i, -1, "com.valdaria.app.ui.remote.ComposableSingletons$TvDashboardScreenKt.lambda$-684803300.<anonymous> (TvDashboardScreen.kt:188)");
            }
            // Shows the fixed label with default styling. The TextButton scope is never read.
            TextKt.Text_Nvy7gAk("Yetki Ver", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same stored instance on every call, so all callers share one lambda object for
     * each content.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$1507033538$app() {
        return lambda$1507033538;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$_1723052766$app() {
        return _lambda$_1723052766;
    }

    @NotNull
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_684803300$app() {
        return _lambda$_684803300;
    }
}
