/*
 * Checks that the device fingerprint is 64 lowercase hex characters, the length of a SHA-256
 * digest. It must also stay the same for the same ANDROID_ID and change when ANDROID_ID changes.
 * Robolectric's Settings.Secure is written directly to set the id.
 */
package com.valdaria.app.util

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceIdentityManagerTest {
    @Test
    fun fingerprintIsSha256HexAndFollowsAndroidId() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "first-id")
        val first = DeviceIdentityManager.computeDeviceFingerprint(context)
        assertTrue(first.matches(Regex("[0-9a-f]{64}")))
        // A second call with the same id must give the same value, so nothing random or time-based
        // enters the fingerprint.
        assertEquals(first, DeviceIdentityManager.computeDeviceFingerprint(context))

        // Only the ANDROID_ID changes here, so the change in the result comes from that id.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "second-id")
        assertNotEquals(first, DeviceIdentityManager.computeDeviceFingerprint(context))
    }
}
