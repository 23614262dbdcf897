package com.valdaria.app.ui.remote

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.valdaria.app.data.bluetooth.BluetoothRemoteRepository
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.util.LocalFileServer
import com.valdaria.app.util.LocalNetworkDiscoveryManager
import com.valdaria.app.util.LocalNetworkFileSender
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.android.AndroidHost
import java.time.Duration

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/** The phone's TvRemoteViewModel with the collaborators the app's component hands it, on the app's host. */
fun remoteViewModel(): TvRemoteViewModel {
    AndroidHost.install(appContext)
    val nsd = LocalNetworkDiscoveryManager()
    return TvRemoteViewModel(
        BluetoothRemoteRepository(appContext), TvAdbManager(), nsd, LocalNetworkFileSender(),
        LocalFileServer(nsd), SettingsPreferences(appContext), appContext
    )
}

/** Runs the main looper (view-model coroutines resume there) until the condition holds. */
fun await(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}
