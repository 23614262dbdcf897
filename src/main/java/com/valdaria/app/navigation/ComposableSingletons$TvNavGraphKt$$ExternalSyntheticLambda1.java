/*
 * Adapts an untyped four-argument call to the static entry point in
 * ComposableSingletons$TvNavGraphKt by casting scope, back stack entry and composer, and unboxing
 * the Integer change flags to int, where a null would throw.
 */
package com.valdaria.app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class ComposableSingletons$TvNavGraphKt$$ExternalSyntheticLambda1 implements Function4 {
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return ComposableSingletons$TvNavGraphKt.$r8$lambda$XX_YhflIGGfzZyMAxbZfnR6qFTg((AnimatedContentScope) scope,
                (NavBackStackEntry) entry, (Composer) composer, (Integer) changed);
    }
}
