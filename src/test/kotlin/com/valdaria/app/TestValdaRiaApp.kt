package com.valdaria.app

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import stubs.android.AndroidHost

/**
 * Robolectric's stand-in for the manifest's ValdaRiaApp (it runs `Test<ApplicationName>` when one exists).
 * Android creates the manifest's content providers before Application.onCreate; Robolectric does not, so
 * androidx.startup's provider (Auth's session storage, process lifecycle) is set up here first, as on a device.
 * The device parts Robolectric lacks (key store, Bluetooth HID profile, storage layout) come from stubs/android.
 */
class TestValdaRiaApp : ValdaRiaApp() {
    override fun onCreate() {
        AndroidHost.install(this)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valdaria.app.androidx-startup")
        super.onCreate()
    }
}
