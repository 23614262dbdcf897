/*
 * Detaches a destination-changed listener from a NavHostController when the DisposableEffect that
 * returned this result leaves composition. It keeps both objects from construction until dispose,
 * which removes that listener from that controller.
 */
package com.valdaria.app.navigation;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class MobileNavGraphKt$MobileNavGraph$lambda$2$0$$inlined$onDispose$1 implements DisposableEffectResult {
    final NavHostController navController;
    final NavController.OnDestinationChangedListener listener;

    public MobileNavGraphKt$MobileNavGraph$lambda$2$0$$inlined$onDispose$1(NavHostController navHostController,
            NavController.OnDestinationChangedListener onDestinationChangedListener) {
        this.navController = navHostController;
        this.listener = onDestinationChangedListener;
    }

    @Override
    public void dispose() {
        // Removal is by the stored listener object, so only this exact instance is detached; a
        // different listener object would stay attached even if it does the same thing.
        this.navController.removeOnDestinationChangedListener(this.listener);
    }
}
