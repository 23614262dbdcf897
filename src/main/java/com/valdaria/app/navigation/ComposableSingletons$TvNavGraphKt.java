/*
 * Holds one composable lambda, built once in a static field, that renders a single line of text
 * for a TV navigation destination. composableLambdaInstance wraps the adapter class, whose invoke
 * calls $r8$lambda$XX_YhflIGGfzZyMAxbZfnR6qFTg, which passes its arguments on to
 * updatePendingScreen. Callers get the lambda through getLambda$_55497364$app, which returns that
 * same field each time, so recomposition does not build a new one.
 */
package com.valdaria.app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.FunctionKeyMeta;
import androidx.navigation.NavBackStackEntry;

import com.valdaria.app.domain.repository.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$TvNavGraphKt {
    @NotNull
    public static final ComposableSingletons$TvNavGraphKt INSTANCE = new ComposableSingletons$TvNavGraphKt();
    /**
     * The key -55497364 given here is the same key found in FunctionKeyMeta and in traceEventStart
     * below, so the three stay equal only if they are changed together.
     */
    @NotNull
    private static Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> updatePendingLambda = (Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(-55497364,
            false, new ComposableSingletons$TvNavGraphKt$$ExternalSyntheticLambda1());

    /**
     * Passes all four arguments straight to updatePendingScreen and returns its Unit result.
     */
    public static Unit $r8$lambda$XX_YhflIGGfzZyMAxbZfnR6qFTg(AnimatedContentScope scope, NavBackStackEntry entry,
            Composer composer, int changed) {
        return updatePendingScreen(scope, entry, composer, changed);
    }

    // Placeholder destination shown until the TV update screen exists.
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @FunctionKeyMeta(endOffset = 9614, key = -55497364, startOffset = 9497)
    private static final Unit updatePendingScreen(AnimatedContentScope scope, NavBackStackEntry entry,
            Composer composer, int changed) {
        if (AuthRepository.m(entry, scope)) {
            ComposerKt.traceEventStart(-55497364, changed, -1,
                    "com.valdaria.app.navigation.ComposableSingletons$TvNavGraphKt.lambda$-55497364.<anonymous> (TvNavGraph.kt:195)");
        }
        // Only the string and the composer carry real values; every other argument is null, zero
        // or false.
        TextKt.Text_Nvy7gAk("TV Update Screen Pending", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 262142);
        // The trace end is guarded by its own check rather than by the condition that started the
        // trace, so it runs whenever a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the lambda stored when the class was initialised; the field is private and not
     * reassigned here, so every call yields the same instance.
     */
    @NotNull
    public final Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> getLambda$_55497364$app() {
        return updatePendingLambda;
    }
}
