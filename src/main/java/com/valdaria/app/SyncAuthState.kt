/*
 * Clears the stored navigation state when the user goes from signed in to signed out, then records
 * the current flag for the next call.
 */
package com.valdaria.app

import android.content.Context
import androidx.compose.runtime.MutableState
import com.valdaria.app.navigation.NavStateStore

internal suspend fun syncAuthState(
    isAuthenticated: Boolean,
    context: Context,
    wasAuthenticated: MutableState<Boolean>
) {
    if (wasAuthenticated.value && !isAuthenticated) {
        NavStateStore.clear(context)
    }
    wasAuthenticated.value = isAuthenticated
}
