/*
 * Runs sign-in, registration, sign-out and TV pairing for the UI through the auth and TV pairing
 * repositories, each in its own viewModelScope coroutine. Email and Google sign-in and
 * registration report through three AuthState flows, each with isLoading, errorMessage and
 * isSuccess; pairing reports through callbacks instead. Google sign-in first tries the repository
 * call. If that throws GoogleCredentialUnavailableException, it suspends on a legacy sign-in
 * intent whose result the host must pass back through resolveLegacyGoogleResult. On the phone,
 * approving a TV code sends the current session tokens, and the TV imports them when its status
 * check sees the approval.
 */
package com.valdaria.app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.GoogleCredentialUnavailableException
import com.valdaria.app.domain.repository.TvPairingCode
import com.valdaria.app.domain.repository.TvPairingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val tvPairingRepository: TvPairingRepository
) : ViewModel() {

    /**
     * Email login, both Google paths and an approved TV pairing all set isSuccess here, so a
     * screen watching only loginState sees each way of signing in.
     */
    private val _loginState = MutableStateFlow(AuthState())
    val loginState: StateFlow<AuthState> = _loginState.asStateFlow()

    private val _registerState = MutableStateFlow(AuthState())
    val registerState: StateFlow<AuthState> = _registerState.asStateFlow()

    private val _googleState = MutableStateFlow(AuthState())
    val googleState: StateFlow<AuthState> = _googleState.asStateFlow()

    /**
     * Makes one status request, not a polling loop. onApproved runs only for status "approved"
     * with a non-null userId. Any other status, a null result or a failed Result changes no state,
     * so callers must call again to poll.
     */
    fun checkTvPairingStatus(code: String, onApproved: () -> Unit) {
        viewModelScope.launch {
            tvPairingRepository.checkPairingStatus(code).onSuccess { result ->
                if (result?.status == "approved" && result.userId != null) {
                    // Onaylanan eşleşmenin tokenları varsa oturumu içeri al
                    try {
                        // The session is imported only when both tokens are present. An import
                        // failure ends here: the pairing is not reported as done.
                        if (result.accessToken != null && result.refreshToken != null) {
                            authRepository.importSession(result.accessToken, result.refreshToken)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An import error stops the flow before setPairedUser, so isSuccess stays
                        // unset and onApproved is not called.
                        _loginState.update { it.copy(errorMessage = e.message ?: "Oturum aktarılamadı") }
                        return@onSuccess
                    }
                    // Also runs when either token is null, which records the paired user without
                    // importing a session. A missing email is stored as "".
                    authRepository.setPairedUser(result.userId, result.userEmail ?: "")
                    _loginState.update { it.copy(isSuccess = true) }
                    onApproved()
                }
            }
        }
    }

    /**
     * The callback runs only on success. A failed Result updates no state and calls nothing.
     */
    fun createTvPairingCode(onCodeGenerated: (TvPairingCode) -> Unit) {
        viewModelScope.launch {
            tvPairingRepository.createPairingCode().onSuccess { onCodeGenerated(it) }
        }
    }

    /**
     * Needs a current session: without one it reports failure before any pairing call. The session
     * pair's first and second values are forwarded in that order.
     */
    fun approveTvCodeFromMobile(code: String, onResult: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            val userId = authRepository.getCurrentUserId() ?: "unknown_user"
            val session = authRepository.getCurrentSessionTokens()
            if (session == null) {
                onResult(false, "Geçerli bir oturum bulunamadı")
                return@launch
            }
            val result = tvPairingRepository.approvePairingCode(
                code, 
                userId, 
                authRepository.getCurrentUserEmail() ?: "", 
                session.first, 
                session.second
            )
            // Maps the Result to (true, null) or (false, message), using the fallback text when
            // the exception carries no message.
            if (result.isSuccess) {
                onResult(true, null)
            } else {
                onResult(false, result.exceptionOrNull()?.message ?: "Eşleşme başarısız")
            }
        }
    }

    fun loginWithEmail(email: String, pass: String) {
        viewModelScope.launch {
            // Clears the last error before each attempt. isSuccess is never reset here, so once
            // true it stays true for later attempts.
            _loginState.update { it.copy(isLoading = true, errorMessage = null) }
            authRepository.signIn(email, pass)
                .onSuccess { _loginState.update { it.copy(isLoading = false, isSuccess = true) } }
                .onFailure { error ->
                    _loginState.update { it.copy(isLoading = false, errorMessage = error.message ?: "Giriş başarısız") }
                }
        }
    }

    fun loginWithGoogle(context: android.content.Context, legacyLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>) {
        viewModelScope.launch {
            // Clears the login loading flag so that only googleState shows progress during Google
            // sign-in.
            _googleState.update { it.copy(isLoading = true, errorMessage = null) }
            _loginState.update { it.copy(isLoading = false, errorMessage = null) }

            // Only GoogleCredentialUnavailableException switches to the legacy flow. A failure
            // returned inside the Result goes to onFailure with no fallback, and any other
            // exception reaches the last catch.
            try {
                // Önce repository üzerinden Google girişini dene
                authRepository.signInWithGoogle(context)
                    .onSuccess {
                        _googleState.update { it.copy(isLoading = false, isSuccess = true) }
                        _loginState.update { it.copy(isSuccess = true) }
                    }
                    .onFailure { error ->
                        _googleState.update { it.copy(isLoading = false, errorMessage = error.message ?: "Google girişi başarısız") }
                    }
            } catch (e: GoogleCredentialUnavailableException) {
                // Fallback: Eski GoogleSignInClient API
                val idToken = awaitLegacyGoogleIdToken(context, legacyLauncher)
                // awaitLegacyGoogleIdToken returns null for a null result, a missing token and any
                // exception. All of these show the cancellation message.
                if (idToken == null) {
                    _googleState.update { it.copy(isLoading = false, errorMessage = "Google hesabı seçimi iptal edildi.") }
                    return@launch
                }

                authRepository.signInWithGoogleIdToken(idToken)
                    .onSuccess {
                        _googleState.update { it.copy(isLoading = false, isSuccess = true) }
                        _loginState.update { it.copy(isSuccess = true) }
                    }
                    .onFailure { error ->
                        _googleState.update { it.copy(isLoading = false, errorMessage = error.message ?: "Google girişi başarısız") }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                _googleState.update { it.copy(isLoading = false, errorMessage = e.message ?: "Google girişi başarısız") }
            }
        }
    }

    /**
     * Holds the legacy sign-in coroutine while it waits for its activity result.
     * awaitLegacyGoogleIdToken sets it, and resolveLegacyGoogleResult clears it.
     */
    private var pendingLegacyResult: kotlinx.coroutines.CancellableContinuation<androidx.activity.result.ActivityResult?>? = null

    /**
     * Must be called from the launcher's result callback. Only an active continuation is resumed,
     * so a result with nothing pending or after cancellation is dropped. The field is cleared
     * every time, so a second result cannot resume the same continuation twice.
     */
    fun resolveLegacyGoogleResult(result: androidx.activity.result.ActivityResult) {
        pendingLegacyResult?.let {
            if (it.isActive) {
                it.resume(result)
            }
        }
        pendingLegacyResult = null
    }

    /**
     * Suspends until resolveLegacyGoogleResult supplies the activity result, then reads the
     * account's idToken. An ApiException from getResult, or any other exception, becomes null.
     */
    private suspend fun awaitLegacyGoogleIdToken(
        context: android.content.Context,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
    ): String? {
        return try {
            val activityResult = kotlinx.coroutines.suspendCancellableCoroutine<androidx.activity.result.ActivityResult?> { cont ->
                val gso = com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(
                    com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN
                )
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .build()
                
                val googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, gso)
                // Stored before launch so the continuation already exists when the result comes
                // back.
                pendingLegacyResult = cont
                launcher.launch(googleSignInClient.signInIntent)
            }
            
            if (activityResult == null) return null
            
            val account = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                .getResult(com.google.android.gms.common.api.ApiException::class.java)
            account.idToken
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * avatarUrl defaults to an empty string when the caller gives none.
     */
    fun register(email: String, pass: String, username: String, avatarUrl: String = "") {
        viewModelScope.launch {
            _registerState.update { it.copy(isLoading = true, errorMessage = null) }
            authRepository.signUp(email, pass, username, avatarUrl)
                .onSuccess { _registerState.update { it.copy(isLoading = false, isSuccess = true) } }
                .onFailure { error ->
                    _registerState.update { it.copy(isLoading = false, errorMessage = error.message ?: "Kayıt başarısız") }
                }
        }
    }

    /**
     * Resets none of the three state flows. Screens must watch authState to see that the user has
     * signed out.
     */
    fun signOut() {
        viewModelScope.launch {
            authRepository.signOut()
        }
    }

    /**
     * Read from the repository once, when the view model is constructed.
     */
    val authState: Flow<Boolean> = authRepository.authState
}
