/*
 * Signs accounts in against StandIn and runs SecurityViewModel's check with the app's scanner,
 * Supabase client and auth repository, built through the app's own module functions. The local
 * check function signs in, starts the check and pumps the main looper until a final state is
 * reached, so both cases share one client and one repository. Order matters: the plain user must
 * end signed out before the whitelisted user signs in.
 */
package com.valdaria.app.ui.mobile.security

import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.valdaria.app.StandIn
import com.valdaria.app.data.repository.SupabaseAuthRepository
import com.valdaria.app.di.AppModule
import com.valdaria.app.di.SupabaseModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecurityViewModelTest {
    /** Under Robolectric the app has no signing certificate: a plain user is locked out, a whitelisted one is not. */
    @Test
    fun plainUserIsLockedAndSignedOutWhitelistedUserIsSafe() {
        StandIn.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Runs the androidx startup provider under this authority so the initializers it registers
        // have run before the client is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valdaria.app.androidx-startup")
        val client = SupabaseModule.provideSupabaseClient(app)
        val auth = SupabaseModule.provideSupabaseAuth(client)
        val repository = SupabaseAuthRepository(auth, app)
        fun check(email: String): SecurityState {
            runBlocking { repository.signIn(email, StandIn.PASSWORD).getOrThrow() }
            val vm = SecurityViewModel(AppModule.provideSecurityScanner(app), repository, auth, client)
            vm.runSecurityCheck()
            val end = System.currentTimeMillis() + 20_000
            // LOCKED alone is not final: polling continues until the sign-out that follows it has
            // cleared the user id, otherwise the assertNull below could race it.
            while (vm.securityState.value == SecurityState.CHECKING || (vm.securityState.value == SecurityState.LOCKED && repository.getCurrentUserId() != null)) {
                // This is the standard library check, not the local function that takes a String;
                // it fails once the 20-second deadline passes.
                check(System.currentTimeMillis() < end) { "security check did not finish" }
                // Robolectric runs the test on the main looper, so work posted there runs only
                // when it is idled here.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return vm.securityState.value
        }

        assertEquals(SecurityState.LOCKED, check(StandIn.signUp().email))
        assertNull(repository.getCurrentUserId())

        val trusted = StandIn.signUp()
        // The whitelist row is inserted before sign-in so the check can read it.
        StandIn.insert("reverse_engineering_security_whitelist", buildJsonObject { put("user_id", trusted.id); put("is_whitelisted", true) })
        assertEquals(SecurityState.SAFE, check(trusted.email))
        // Auth's session store outlives this test within the sandbox: leave no session behind.
        val done = CoroutineScope(Dispatchers.IO).async { auth.clearSession(); client.close() }
        while (!done.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
