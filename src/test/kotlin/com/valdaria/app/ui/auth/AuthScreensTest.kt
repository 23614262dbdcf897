/*
 * Runs the register, login and TV pairing screens with the app's own Supabase client as
 * SupabaseModule builds it. Every client made is added to clients, so the After hook can clear its
 * session and close it. View-model coroutines resume on Robolectric's main looper, so every wait
 * idles that looper before testing its condition. The pairing tests show a code on a TV-typed
 * LoginScreen. They then either approve it from a separate signed-in phone client or write a bad
 * approval row directly, and check whether the TV signs in.
 */
package com.valdaria.app.ui.auth

import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.valdaria.app.StandIn
import com.valdaria.app.data.repository.SupabaseAuthRepository
import com.valdaria.app.data.repository.SupabaseTvPairingRepository
import com.valdaria.app.di.SupabaseModule
import com.valdaria.app.domain.repository.AuthState
import com.valdaria.app.ui.theme.ValdaRiaTheme
import com.valdaria.app.util.DeviceType
import com.valdaria.app.util.LocalDeviceType
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w420dp-h960dp")
class AuthScreensTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * A getter, so each use asks ApplicationProvider for the current application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The app's client (SupabaseModule) and repositories (RepositoryModule) on the network stand-in. */
    private fun viewModel(client: SupabaseClient = appClient()) =
        AuthViewModel(SupabaseAuthRepository(client.auth, app), SupabaseTvPairingRepository(client.postgrest))

    /**
     * Starts StandIn and sets up androidx startup's InitializationProvider before SupabaseModule
     * builds the client. Every client returned is recorded for teardown.
     */
    private fun appClient(): SupabaseClient {
        StandIn.start()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valdaria.app.androidx-startup")
        return SupabaseModule.provideSupabaseClient(app).also { clients += it }
    }

    /**
     * Filled by appClient and by the phone test. JUnit gives each test a new instance, so the list
     * starts empty every time.
     */
    private val clients = mutableListOf<SupabaseClient>()

    /** Auth's session store and lifecycle hooks outlive a test within this sandbox: leave no session behind. */
    @After
    fun signOutEveryClient() {
        // Clearing and closing run on Dispatchers.IO while this thread keeps idling the main
        // looper. Work the clients post to that looper would not run otherwise, and the loop could
        // wait forever.
        val done = CoroutineScope(Dispatchers.IO).async { clients.forEach { it.auth.clearSession(); it.close() } }
        while (!done.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /**
     * Also matching on click action picks the button rather than any other node with the same
     * text.
     */
    private fun button(text: String) = rule.onNode(hasText(text) and hasClickAction())
    /** Robolectric's main looper runs only when idled: the view model's coroutines resume on it. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    @Test
    fun registerRefusesBadInputThenCreatesTheUserWithAvatar() {
        val vm = viewModel()
        var registered = false
        rule.setContent { ValdaRiaTheme { RegisterScreen(onBack = {}, onRegister = { registered = true }, viewModel = vm) } }
        val email = "r${System.nanoTime()}@test.example"

        // An empty form is refused with a dialog, which Tamam closes.
        button("Kayıt Ol").performClick()
        rule.onNodeWithText("Lütfen tüm alanları doldurun.").assertIsDisplayed()
        button("Tamam").performClick()

        rule.onNodeWithText("Kullanıcı Adı").performTextInput("yeniuye")
        rule.onNodeWithText("E-posta").performTextInput(email)
        rule.onNodeWithText("Şifre").performTextInput(StandIn.PASSWORD)
        // The repeat password does not match, and the count check below shows no users row was
        // made for this email.
        rule.onNodeWithText("Şifre (Tekrar)").performTextInput("baska123")
        button("Kayıt Ol").performClick()
        rule.onNodeWithText("Şifreler eşleşmiyor.").assertIsDisplayed()
        button("Tamam").performClick()
        // Pending work settles first, so a request sent by mistake would show up in the count.
        rule.waitForIdle()
        assertEquals(0, StandIn.select("users", "email=eq.$email").size)

        rule.onNodeWithText("Şifre (Tekrar)").performTextClearance()
        rule.onNodeWithText("Şifre (Tekrar)").performTextInput(StandIn.PASSWORD)
        rule.onNodeWithText("Avatar Seç / Değiştir").performClick()
        // Picks the avatar at index 1; the stored URL below must name avatar_e_2.
        rule.onAllNodesWithContentDescription("Avatar")[1].performClick()
        button("Seçimi Onayla").performClick()
        button("Kayıt Ol").performClick()
        waitFor { registered }

        val row = StandIn.select("users", "email=eq.$email").single() as kotlinx.serialization.json.JsonObject
        assertEquals("yeniuye", row["username"]!!.jsonPrimitive.content)
        // The avatar is stored as an android.resource URI for a drawable in the app's package.
        assertEquals("android.resource://com.valdaria.app/drawable/avatar_e_2", row["avatarUrl"]!!.jsonPrimitive.content)
    }

    @Test
    fun signInShowsTheErrorOfAWrongPasswordThenAuthenticates() {
        val user = StandIn.signUp()
        val client = appClient()
        val repository = SupabaseAuthRepository(client.auth, app)
        val vm = AuthViewModel(repository, SupabaseTvPairingRepository(client.postgrest))
        var navigated = false
        rule.setContent { ValdaRiaTheme { LoginScreen(onNavigate = { navigated = true }, viewModel = vm) } }

        rule.onNodeWithText("E-posta").performTextInput(user.email)
        rule.onNodeWithText("Şifre").performTextInput("yanlis-sifre")
        button("Giriş Yap").performClick()
        // The message text is not fixed here; whatever the view model reports must be shown on
        // screen.
        waitFor { vm.loginState.value.errorMessage != null }
        rule.onNodeWithText(vm.loginState.value.errorMessage!!).assertIsDisplayed()
        assertEquals(false, navigated)

        rule.onNodeWithText("Şifre").performTextClearance()
        rule.onNodeWithText("Şifre").performTextInput(StandIn.PASSWORD)
        button("Giriş Yap").performClick()
        waitFor { navigated }
        // Sign-in is also checked through the repository's authStatus flow and its current user
        // id, not only the navigation callback.
        waitFor { runBlocking { repository.authStatus.first() } == AuthState.Authenticated }
        assertEquals(user.id, repository.getCurrentUserId())
    }

    /** A TV's LoginScreen on the app's client; returns its repository, view model and the code it shows. */
    private fun tvShowsCode(onNavigate: () -> Unit): Triple<SupabaseAuthRepository, AuthViewModel, String> {
        val tvClient = appClient()
        val tvRepository = SupabaseAuthRepository(tvClient.auth, app)
        val tv = AuthViewModel(tvRepository, SupabaseTvPairingRepository(tvClient.postgrest))
        rule.setContent {
            CompositionLocalProvider(LocalDeviceType provides DeviceType.TV) {
                ValdaRiaTheme { LoginScreen(onNavigate = onNavigate, viewModel = tv) }
            }
        }
        // A code is two groups of four characters, each from A to Z or 2 to 9, joined by a hyphen.
        // The matcher finds the text node that shows one.
        val codeShape = Regex("[A-Z2-9]{4}-[A-Z2-9]{4}")
        val isCode = SemanticsMatcher("a pairing code") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { codeShape.matches(it.text) } == true
        }
        // The wait idles the looper until some text node matches the code pattern.
        waitFor { rule.onAllNodes(isCode).fetchSemanticsNodes().isNotEmpty() }
        return Triple(tvRepository, tv, rule.onNode(isCode).fetchSemanticsNode().config[SemanticsProperties.Text].single().text)
    }

    @Test
    fun tvSignsInWithACodeThatASignedInPhoneApproves() {
        val user = StandIn.signUp()
        var signedIn = false
        val (tvRepository, _, code) = tvShowsCode { signedIn = true }

        // The phone: its own session, signed in, approving as InAppQrScannerModal's caller does.
        val phoneClient = createSupabaseClient(StandIn.URL, StandIn.ANON_KEY) {
            install(Auth) { sessionManager = MemorySessionManager() }
            install(Postgrest)
        }
        clients += phoneClient
        val phone = viewModel(phoneClient)
        runBlocking { SupabaseAuthRepository(phoneClient.auth, app).signIn(user.email, StandIn.PASSWORD).getOrThrow() }
        var approved: Boolean? = null
        // The callback's first argument is the success flag.
        phone.approveTvCodeFromMobile(code) { ok, _ -> approved = ok }
        waitFor { approved != null }
        assertEquals(true, approved)

        waitFor { signedIn }
        assertEquals(user.id, tvRepository.getCurrentUserId())
        assertEquals(user.email, tvRepository.getCurrentUserEmail())
        // The code's row must carry the approving user's email.
        val row = StandIn.select("tv_auth_codes", "code=eq.$code").single() as kotlinx.serialization.json.JsonObject
        assertEquals(user.email, row["user_email"]!!.jsonPrimitive.content)
        // Repeats the read until authState's first value is true.
        waitFor { runBlocking { tvRepository.authState.first() } }
    }

    @Test
    fun anApprovalWhoseSessionCannotBeImportedDoesNotSignTheTvIn() {
        var signedIn = false
        val (tvRepository, tv, code) = tvShowsCode { signedIn = true }
        // Marks the code approved directly, with tokens that are not real, so the TV finds an
        // approval whose session it cannot use.
        StandIn.update("tv_auth_codes", "code=eq.$code", buildJsonObject {
            put("status", "approved"); put("user_id", StandIn.ADMIN_ID); put("user_email", StandIn.ADMIN_EMAIL)
            put("access_token", "not-a-token"); put("refresh_token", "not-a-token")
        })
        // Waiting for either outcome means a wrong sign-in fails on the asserts below rather than
        // on a timeout.
        waitFor { tv.loginState.value.errorMessage != null || signedIn }
        rule.onNodeWithText(tv.loginState.value.errorMessage!!).assertIsDisplayed()
        assertEquals(false, signedIn)
        // No user id means no session was kept from the failed import.
        assertNull(tvRepository.getCurrentUserId())
    }
}
