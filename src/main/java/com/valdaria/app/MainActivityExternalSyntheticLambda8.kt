/*
 * Adapts one of three lifecycle callbacks to LifecycleEventObserver. The selector decides which
 * function receives the stored object along with the owner and event of each state change.
 */
package com.valdaria.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.internal.SavedStateRegistryImpl

import com.valdaria.app.ui.mobile.update.AppUpdateViewModel

class MainActivityExternalSyntheticLambda8(obj: Any?, i: Int) : LifecycleEventObserver {
    /**
     * Selectors 0 and 1 have their own targets, and any other value, such as 2 or -1, reaches the
     * else branch.
     */
    val switching_field: Int = i
    val `f$0`: Any? = obj

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (switching_field) {
            0 -> MainActivity.`$r8$lambda$YlrKdbE5ryEt93eEw0X1xbzalwI`(`f$0` as AppUpdateViewModel, lifecycleOwner, event)
            1 -> NavControllerImpl.`$r8$lambda$NoxMp6GNHB_Ld29Z6h5JLrOHxiQ`(`f$0` as NavControllerImpl, lifecycleOwner, event)
            else -> SavedStateRegistryImpl.`$r8$lambda$6xnOyEL_uTccN7fW0CY8JkIx_HI`(`f$0` as SavedStateRegistryImpl, lifecycleOwner, event)
        }
    }
}
