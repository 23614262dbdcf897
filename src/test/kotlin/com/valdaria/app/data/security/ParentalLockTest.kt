/*
 * Checks ParentalLock over its in-memory store, and SecurePrefs when encryption cannot run. Both
 * tests read back after writing, so they check what was stored and not only the return value.
 */
package com.valdaria.app.data.security

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParentalLockTest {
    @Test
    fun setPinVerifiesAndWrongOrShortPinDoesNot() {
        val lock = ParentalLock(ParentalLock.InMemoryStore())
        assertFalse(lock.verify("1234"))
        lock.setPin("1234")
        assertTrue(lock.isSet())
        assertTrue(lock.verify("1234"))
        assertFalse(lock.verify("4321"))
        // A three-digit PIN is refused with IllegalArgumentException. The next line shows the old
        // PIN still verifies, so a refused set leaves the store as it was.
        assertThrows(IllegalArgumentException::class.java) { lock.setPin("123") }
        assertTrue(lock.verify("1234"))
    }

    @Test
    fun failedEncryptionIsReportedAndStoresNothing() {
        // A device without the AndroidKeyStore provider: encryption fails.
        java.security.Security.removeProvider("AndroidKeyStore")
        val prefs = SecurePrefs(ApplicationProvider.getApplicationContext<Context>())
        // Failure is reported as false rather than thrown.
        assertFalse(prefs.putStringEncrypted("k", "v"))
        assertNull(prefs.getStringEncrypted("k"))
    }
}
