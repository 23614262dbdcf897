/*
 * Packs a context, two states and a selector into a no-argument function. Calling it runs a
 * downloads refresh or a mobile or TV download cancel, passes the context and then both states in
 * stored order, and returns the callee's result.
 */
package com.valdaria.app

import android.content.Context

import androidx.compose.runtime.MutableState

import com.valdaria.app.ui.mobile.downloads.onDownloadCancel
import com.valdaria.app.ui.tv.downloads.onTvDownloadCancel

// Each classId selects one callback that takes the captured context and two states.
class MainActivityContextStatesLambda(
    val context: Context,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val classId: Int,
) : Function0<Any?> {
    /**
     * Casting MutableState<*> to MutableState<Boolean> is unchecked, so a state holding another
     * type passes here and fails only where the callee reads its value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                return MainActivity.onDownloadsRefresh(
                    context,
                    firstState as MutableState<Boolean>,
                    secondState as MutableState<Boolean>,
                )
            }
            1 -> {
                return onDownloadCancel(
                    context,
                    firstState as MutableState<Boolean>,
                    secondState as MutableState<Boolean>,
                )
            }
            else -> {
                // Every classId other than 0 and 1, including negatives, lands here.
                return onTvDownloadCancel(
                    context,
                    firstState as MutableState<Boolean>,
                    secondState as MutableState<Boolean>,
                )
            }
        }
    }
}
