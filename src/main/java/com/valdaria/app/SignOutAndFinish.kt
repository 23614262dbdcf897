/*
 * Signs out, then, if the context is an Activity, finishes it and the activities below it that
 * share its affinity.
 */
package com.valdaria.app

import android.app.Activity
import android.content.Context

internal class SignOutAndFinish(
    private val activity: MainActivity,
    private val context: Context
) {
    suspend fun run() {
        activity.authRepository.signOut()
        (context as? Activity)?.finishAffinity()
    }
}
