/*
 * Backs the settings screen by keeping one SettingsState flow current with the user profile, the
 * animation preference, avatar upload, password reset and parental-lock PIN management. Work that
 * takes time runs in viewModelScope coroutines and reports through isLoading, error and isSuccess,
 * while PIN reset through Google has its own pinResetLoading, pinResetError and pinResetSuccess
 * fields. That reset first tries authRepository.signInWithGoogle. If that throws
 * GoogleCredentialUnavailableException, it launches the legacy Google sign-in intent and suspends
 * until the screen passes the activity result back through resolveLegacyGoogleResult. The PIN
 * lives in ParentalLock, and its isSet answer is copied into parentalLockIsSet after each change.
 */
package com.valdaria.app.ui.mobile.settings

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.valdaria.app.data.local.SettingsPreferences
import com.valdaria.app.data.remote.ImgbbServiceImpl
import com.valdaria.app.data.security.ParentalLock
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.GoogleCredentialUnavailableException
import com.valdaria.app.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val imgbbService: ImgbbServiceImpl,
    private val settingsPreferences: SettingsPreferences
) : ViewModel() {

    /**
     * Every change goes through _state.update, which applies copy to the latest value, so
     * coroutines changing different fields don't overwrite one another.
     */
    private val _state = MutableStateFlow(SettingsState())
    val state: StateFlow<SettingsState> = _state.asStateFlow()

    // ParentalLock ilk kullanımda oluşturulur.
    private val parentalLock: ParentalLock by lazy {
        ParentalLock(ParentalLock.AndroidStore(context))
    }

    /**
     * Returns the signed-in account's ID token, or null when the delivered result is null or
     * anything in the block throws. That includes the ApiException from getResult when sign-in did
     * not complete.
     */
    private suspend fun awaitLegacyGoogleIdToken(context: Context, launcher: ActivityResultLauncher<Intent>): String? {
        return try {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()
            val googleSignInClient = GoogleSignIn.getClient(context, gso)
            
            // The continuation is stored before the intent is launched, so a result that comes
            // back through resolveLegacyGoogleResult always finds it waiting.
            val result = suspendCancellableCoroutine<ActivityResult?> { continuation ->
                pendingLegacyResult = continuation
                val signInIntent = googleSignInClient.signInIntent
                launcher.launch(signInIntent)
            }
            
            if (result != null) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                val account = task.getResult(ApiException::class.java)
                account.idToken
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reading parentalLockIsSet here is the first access to parentalLock, which creates it.
     */
    init {
        loadUserProfile()
        // The preference flow is collected in its own coroutine because the collection does not
        // finish while the flow stays open. This lets init go on to read the lock state.
        viewModelScope.launch {
            settingsPreferences.disableAnimations.collect { disabled ->
                _state.update { it.copy(disableAnimations = disabled) }
            }
        }
        // Kayıtlı bir kilit kodu varsa olduğu gibi devam ederiz; sadece durumu yeniden okuruz.
        _state.update { it.copy(parentalLockIsSet = parentalLock.isSet()) }
    }

    /**
     * Only writes the preference. The state changes when the disableAnimations flow collected in
     * init emits the new value.
     */
    fun setDisableAnimations(disabled: Boolean) {
        settingsPreferences.setDisableAnimations(disabled)
    }
    
    private fun loadUserProfile() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            
            // Every emission from getCurrentUser replaces userProfile and clears isLoading, so any
            // later emission also reaches the state.
            userRepository.getCurrentUser().collect { userProfile ->
                _state.update { 
                    it.copy(
                        isLoading = false,
                        userProfile = userProfile
                    )
                }
            }
        }
    }
    
    fun uploadAvatar(imageBytes: ByteArray) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null, isSuccess = false) }
            
            // A successful upload hands the URL to updateAvatar, which keeps isLoading true until
            // the profile save finishes. A null URL is saved as an empty string.
            imgbbService.uploadImage(imageBytes).onSuccess { imageUrl ->
                updateAvatar(imageUrl.orEmpty())
            }.onFailure { error ->
                _state.update { 
                    it.copy(isLoading = false, error = error.message ?: "Resim yüklenemedi")
                }
            }
        }
    }
    
    /**
     * The profile is read once, before the coroutine starts, and saved as a copy in which only
     * avatarUrl is replaced.
     */
    fun updateAvatar(avatarUrl: String) {
        // Without a loaded profile there is nothing to update, so only the loading flag is cleared.
        val userProfile = _state.value.userProfile ?: run {
            _state.update { it.copy(isLoading = false) }
            return
        }
        
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null, isSuccess = false) }
            
            userRepository.updateProfile(userProfile.copy(avatarUrl = avatarUrl)).onSuccess {
                _state.update { 
                    it.copy(isLoading = false, isSuccess = true)
                }
            }.onFailure { error ->
                _state.update { 
                    it.copy(isLoading = false, error = error.message ?: "Güncelleme başarısız")
                }
            }
        }
    }
    
    /**
     * Only IllegalArgumentException from setPin is treated as a rejected PIN. In that case
     * parentalLockIsSet is left unchanged.
     */
    fun setupPin(pin: String): Boolean {
        return try {
            parentalLock.setPin(pin)
            _state.update { it.copy(parentalLockIsSet = true) }
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** PIN değiştirme: önce eski PIN doğrulanır, ardından yeni PIN kaydedilir. */
    fun changePin(oldPin: String, newPin: String): Boolean {
        // A wrong old PIN returns false before anything is written. Otherwise the answer is
        // setupPin's, so a rejected new PIN also returns false and leaves parentalLockIsSet as it
        // was.
        if (!parentalLock.verify(oldPin)) return false
        return setupPin(newPin)
    }

    /**
     * Re-reads the lock so that parentalLockIsSet matches what ParentalLock currently reports.
     */
    fun refreshParentalLockStatus() {
        _state.update { it.copy(parentalLockIsSet = parentalLock.isSet()) }
    }

    /**
     * A PIN that fails verify returns false and leaves the lock enabled and the state unchanged.
     */
    fun removePin(pin: String): Boolean {
        if (!parentalLock.verify(pin)) return false
        parentalLock.disable()
        _state.update { it.copy(parentalLockIsSet = false) }
        return true
    }

    /** Giriş yapan kullanıcının e-posta adresi için şifre sıfırlama isteği gönderir. */
    fun resetPassword() {
        // With no loaded profile or a null email, the call returns at once and the state is not
        // touched.
        val email = _state.value.userProfile?.email ?: return
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null, isSuccess = false) }
            val result = authRepository.resetPassword(email)
            if (result.isSuccess) _state.update { it.copy(isLoading = false, isSuccess = true) }
            else _state.update { it.copy(isLoading = false, error = result.exceptionOrNull()?.message ?: "Şifre sıfırlama başarısız") }
        }
    }

    /**
     * Disables the lock without checking any PIN. resetPinViaGoogleAuth calls it only after a
     * successful sign-in.
     */
    fun resetPinViaAccount() {
        parentalLock.disable()
        _state.update { it.copy(parentalLockIsSet = false) }
    }

    /** Doğrulama için Google hesabı gerektirir ve PIN sıfırlanır. */
    fun resetPinViaGoogleAuth(context: Context, legacyLauncher: ActivityResultLauncher<Intent>) {
        viewModelScope.launch {
            // Clears the previous error and pinResetSuccess flag so each attempt starts fresh.
            _state.update { it.copy(pinResetLoading = true, pinResetError = null, pinResetSuccess = false) }
            // Both sign-in paths produce a Result. The first matching catch wins, so only
            // GoogleCredentialUnavailableException falls back to the legacy intent. Any other
            // exception ends the attempt with its message.
            val result = try {
                authRepository.signInWithGoogle(context)
            } catch (e: GoogleCredentialUnavailableException) {
                val idToken = awaitLegacyGoogleIdToken(context, legacyLauncher)
                // awaitLegacyGoogleIdToken turns cancellation and every failure into null, so all
                // of them are reported here with the same cancellation message.
                if (idToken == null) {
                    _state.update { it.copy(pinResetLoading = false, pinResetError = "Google hesabı seçimi iptal edildi.") }
                    return@launch
                }
                authRepository.signInWithGoogleIdToken(idToken)
            } catch (e: Exception) {
                e.printStackTrace()
                _state.update { it.copy(pinResetLoading = false, pinResetError = e.message ?: "Kimlik doğrulama başarısız") }
                return@launch
            }

            // A failed Result from either path, modern or legacy, ends here with its exception
            // message, or with a fixed message when it has none.
            if (result.isSuccess) {
                resetPinViaAccount()
                _state.update { it.copy(pinResetLoading = false, pinResetSuccess = true) }
            } else {
                _state.update {
                    it.copy(
                        pinResetLoading = false,
                        pinResetError = result.exceptionOrNull()?.message ?: "Kimlik doğrulama başarısız"
                    )
                }
            }
        }
    }

    /**
     * Holds the continuation of the one legacy sign-in that is waiting. Each call to
     * awaitLegacyGoogleIdToken replaces it.
     */
    private var pendingLegacyResult: CancellableContinuation<ActivityResult?>? = null

    /**
     * The screen must call this with the launcher's result. Only an active continuation is
     * resumed, and the field is cleared either way, so a second delivery for the same request does
     * nothing.
     */
    fun resolveLegacyGoogleResult(result: ActivityResult) {
        pendingLegacyResult?.let { cont ->
            if (cont.isActive) cont.resume(result)
        }
        pendingLegacyResult = null
    }
}
