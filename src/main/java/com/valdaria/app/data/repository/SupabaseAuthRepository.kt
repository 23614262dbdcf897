package com.valdaria.app.data.repository

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.AuthState
import com.valdaria.app.domain.repository.GoogleCredentialUnavailableException
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.auth.status.SessionStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Supabase Auth behind AuthRepository. Sign-up stores username and avatar_url as user metadata,
 * the keys SupabaseUserRepository reads back.
 */
@Singleton
class SupabaseAuthRepository @Inject constructor(
    private val auth: Auth,
    @ApplicationContext context: Context
) : AuthRepository {

    private var pairedUserId: String? = null
    private var pairedUserEmail: String? = null

    /**
     * A failed refresh keeps the session (Auth retries it), so it still counts as signed in.
     */
    override val authStatus: Flow<AuthState> = auth.sessionStatus.map { status ->
        when (status) {
            is SessionStatus.Initializing -> AuthState.Initializing
            is SessionStatus.NotAuthenticated -> AuthState.Unauthenticated
            else -> AuthState.Authenticated
        }
    }.distinctUntilChanged()

    override val authState: Flow<Boolean> =
        authStatus.map { it == AuthState.Authenticated }.distinctUntilChanged()

    override suspend fun signUp(email: String, password: String, username: String, avatarUrl: String): Result<Unit> =
        runAuth {
            auth.signUpWith(Email) {
                this.email = email
                this.password = password
                data = buildJsonObject {
                    put("username", username)
                    put("avatar_url", avatarUrl)
                }
            }
        }

    override suspend fun signIn(email: String, password: String): Result<Unit> = runAuth {
        auth.signInWith(Email) {
            this.email = email
            this.password = password
        }
    }

    /**
     * Uses the Google account the device already signed in with; without one the caller runs
     * the Google sign-in screen itself.
     */
    override suspend fun signInWithGoogle(context: Context): Result<Unit> {
        val idToken = GoogleSignIn.getLastSignedInAccount(context)?.idToken
            ?: throw GoogleCredentialUnavailableException()
        return signInWithGoogleIdToken(idToken)
    }

    override suspend fun signInWithGoogleIdToken(idToken: String): Result<Unit> = runAuth {
        auth.signInWith(IDToken) {
            this.idToken = idToken
            provider = Google
        }
    }

    override suspend fun resetPassword(email: String): Result<Unit> = runAuth {
        auth.resetPasswordForEmail(email)
    }

    /**
     * The local session is cleared even when the server cannot be reached.
     */
    override suspend fun signOut() {
        pairedUserId = null
        pairedUserEmail = null
        try {
            auth.signOut()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            auth.clearSession()
        }
    }

    override suspend fun logout() = signOut()

    /**
     * The session is rebuilt from the refresh token (a token pair carries no expiry), so a token
     * the server refuses throws here instead of leaving a session that never signs in.
     */
    override suspend fun importSession(accessToken: String, refreshToken: String) {
        auth.importSession(auth.refreshSession(refreshToken))
    }

    override fun setPairedUser(userId: String, email: String) {
        pairedUserId = userId
        pairedUserEmail = email
    }

    override fun getCurrentUserId(): String? = auth.currentUserOrNull()?.id ?: pairedUserId

    override fun getCurrentUserEmail(): String? = auth.currentUserOrNull()?.email ?: pairedUserEmail

    override fun getCurrentSessionTokens(): Pair<String, String>? =
        auth.currentSessionOrNull()?.let { it.accessToken to it.refreshToken }

    private suspend fun runAuth(block: suspend () -> Unit): Result<Unit> = try {
        block()
        Result.success(Unit)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        Result.failure(e)
    }
}
