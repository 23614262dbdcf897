package com.valdaria.app.domain.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    /**
     * True while a user is signed in.
     */
    val authState: Flow<Boolean>
    val authStatus: Flow<AuthState>

    suspend fun signUp(email: String, password: String, username: String, avatarUrl: String): Result<Unit>
    suspend fun signIn(email: String, password: String): Result<Unit>
    /**
     * Throws GoogleCredentialUnavailableException when the device holds no Google account the app
     * can use; callers then fall back to the Google sign-in screen and signInWithGoogleIdToken.
     */
    suspend fun signInWithGoogle(context: Context): Result<Unit>
    suspend fun signInWithGoogleIdToken(idToken: String): Result<Unit>
    suspend fun resetPassword(email: String): Result<Unit>
    suspend fun signOut()
    suspend fun logout()
    suspend fun importSession(accessToken: String, refreshToken: String)
    /**
     * Records the user a paired TV acts for; read back when no session carries the user.
     */
    fun setPairedUser(userId: String, email: String)

    fun getCurrentUserId(): String?
    fun getCurrentUserEmail(): String?
    /**
     * The (access, refresh) tokens of the current session, or null without one.
     */
    fun getCurrentSessionTokens(): Pair<String, String>?
}
