/*
 * Backs the profile screen by starting four independent coroutines that fill state flows with the
 * signed-in user's profile, own listings, notifications, unlocked listings and device count, which
 * the UI reads through read-only views. User actions such as deleting a listing, marking or
 * clearing notifications, signing out or approving a TV pairing code call a repository first and
 * then patch the matching local flow, so the screen updates without a reload. Admin access is
 * gated by a one-time code whose timing lives in two encrypted timestamps: a pending-until time
 * set when a code is sent and a verified-until time set when one is accepted. requestAdminAccess
 * must run before verifyAdminOtp, and signing out wipes both timestamps.
 */
package com.valdaria.app.ui.mobile.profile

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.AppNotification
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.UserProfile
import com.valdaria.app.data.security.SecurePrefs
import com.valdaria.app.domain.repository.AuthRepository
import com.valdaria.app.domain.repository.DeviceRepository
import com.valdaria.app.domain.repository.ListingRepository
import com.valdaria.app.domain.repository.NotificationRepository
import com.valdaria.app.domain.repository.TvPairingRepository
import com.valdaria.app.domain.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Hilt supplies the application context, which is used for SecurePrefs and the device id, along
 * with six repositories and a Postgrest client for the direct unlocked-listing query.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val notificationRepository: NotificationRepository,
    private val tvPairingRepository: TvPairingRepository,
    private val deviceRepository: DeviceRepository,
    private val postgrest: Postgrest
) : ViewModel() {

    /**
     * OTP_VALIDITY_MS is 5 × 60 × 1000 = 300000 ms, and the two keys name encrypted timestamps
     * that are compared against System.currentTimeMillis().
     */
    companion object {
        private const val OTP_VALIDITY_MS = 5 * 60 * 1000L // 5 dakika
        private const val KEY_VERIFIED_UNTIL = "verified_until"
        private const val KEY_OTP_PENDING_UNTIL = "otp_pending_until"
    }

    /**
     * SecurePrefs is built lazily, but init reads it right after loadProfile, so in practice it is
     * created during construction.
     */
    private val securePrefs by lazy { SecurePrefs(context) }

    /**
     * Removing both keys makes hasRecentAdminAuth return false and stops init from reopening the
     * code dialog.
     */
    private fun clearAdminAuth() {
        securePrefs.remove(KEY_VERIFIED_UNTIL)
        securePrefs.remove(KEY_OTP_PENDING_UNTIL)
    }

    private val _profile = MutableStateFlow<UserProfile?>(null)
    val profile: StateFlow<UserProfile?> = _profile.asStateFlow()

    /**
     * The count starts at 1 and is never set below 1, so the screen never shows zero devices.
     */
    private val _deviceCount = MutableStateFlow<Int>(1)
    val deviceCount: StateFlow<Int> = _deviceCount.asStateFlow()

    private val _myListings = MutableStateFlow<List<Listing>>(emptyList())
    val myListings: StateFlow<List<Listing>> = _myListings.asStateFlow()

    private val _unlockedListings = MutableStateFlow<List<Listing>>(emptyList())
    val unlockedListings: StateFlow<List<Listing>> = _unlockedListings.asStateFlow()

    private val _notifications = MutableStateFlow<List<AppNotification>>(emptyList())
    val notifications: StateFlow<List<AppNotification>> = _notifications.asStateFlow()

    private val _showOtpDialog = MutableStateFlow(false)
    val showOtpDialog: StateFlow<Boolean> = _showOtpDialog.asStateFlow()

    private val _otpError = MutableStateFlow<String?>(null)
    val otpError: StateFlow<String?> = _otpError.asStateFlow()

    /**
     * A code that was sent but not yet used brings the dialog back when the ViewModel is
     * recreated; for example, a code sent at time t restores it until t + 300000 ms.
     */
    init {
        loadProfile()
        if (System.currentTimeMillis() < securePrefs.getLongEncrypted(KEY_OTP_PENDING_UNTIL, 0L)) {
            _showOtpDialog.value = true
        }
    }


    /**
     * A missing key reads as 0, which any current time exceeds, so this returns false until
     * verifyAdminOtp stores a deadline.
     */
    private fun hasRecentAdminAuth(): Boolean {
        return System.currentTimeMillis() < securePrefs.getLongEncrypted(KEY_VERIFIED_UNTIL, 0L)
    }

    private fun loadProfile() {
        // Listings are collected inside the user collector, so each non-null user starts
        // collecting that owner's listings, while a null user leaves the previous listings in
        // place.
        viewModelScope.launch {
            try {
                userRepository.getCurrentUser().collect {
                    _profile.value = it
                    if (it != null) {
                        // Load my listings
                        listingRepository.getListingsByOwner(it.id).collect { listings ->
                            _myListings.value = listings
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure in either flow ends only this coroutine after logging, and the other
                // loaders keep running because each has its own launch.
                e.printStackTrace()
            }
        }

        viewModelScope.launch {
            try {
                // Notifications load only while authState reports signed in; a false emission
                // changes nothing, so the last list stays visible.
                authRepository.authState.collect { isSignedIn ->
                    if (isSignedIn) {
                        notificationRepository.getNotifications().collect { notificationList ->
                            _notifications.value = notificationList
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            }

        viewModelScope.launch {
            try {
                // Without a current user id this loader stops and unlockedListings stays empty.
                val userId = authRepository.getCurrentUserId() ?: return@launch
                // If the RPC call or decoding its result as a list of id strings throws, the ids
                // are read instead from listing_access rows filtered by user_id, keeping only rows
                // whose listing_id is present.
                val unlockedIds = try {
                    // Attempt RPC first
                    val rpcResult = postgrest.rpc("get_user_unlocked_listing_ids", buildJsonObject {
                        put("p_user_id", userId)
                    })
                    Json { ignoreUnknownKeys = true }.decodeFromString<List<String>>(rpcResult.data)
                } catch (e: Exception) {
                    // Fallback: query the listing_access table directly
                    postgrest["listing_access"].select {
                        filter { eq("user_id", userId) }
                    }.decodeList<kotlinx.serialization.json.JsonObject>().mapNotNull { 
                        it["listing_id"]?.jsonPrimitive?.content 
                    }
                }

                // Duplicates are dropped before the lookup, so [a, b, a] becomes [a, b], and an
                // empty result clears the list without querying listings.
                val distinctIds = unlockedIds.distinct()
                if (distinctIds.isEmpty()) {
                    _unlockedListings.value = emptyList()
                } else {
                    listingRepository.getListingsByIds(distinctIds).collect { listings ->
                        _unlockedListings.value = listings
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch {
            try {
                val uid = authRepository.getCurrentUserId() ?: return@launch
                // Only a successful result updates the count, and maxOf keeps it at least 1, so an
                // empty device list still shows 1 while 3 devices show 3.
                deviceRepository.getUserDevices(uid).onSuccess { devices ->
                    _deviceCount.value = maxOf(1, devices.size)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This starts all four loaders again, each in a new coroutine.
     */
    fun refreshProfile() {
        loadProfile()
    }

    fun approveTvPairingCode(code: String, onResult: (success: Boolean, error: String?) -> Unit) {
        viewModelScope.launch {
            val currentProfile = _profile.value
            // The id comes from the loaded profile, then the auth session, then the literal
            // "unknown", and the email falls back to "paired_user".
            val userId = currentProfile?.id ?: authRepository.getCurrentUserId() ?: "unknown"
            val email = currentProfile?.email ?: "paired_user"
            // The current session's two tokens are handed to the pairing repository as first and
            // second; without a session the callback reports failure and nothing is sent.
            val oldTokens = authRepository.getCurrentSessionTokens()
            if (oldTokens == null) {
                onResult(false, "Geçerli bir oturum bulunamadı. Lütfen önce e-posta veya Google ile giriş yapın.")
                return@launch
            }
            val result = tvPairingRepository.approvePairingCode(code, userId, email, oldTokens.first, oldTokens.second)
            if (result.isSuccess) {
                onResult(true, null)
            } else {
                // The callback gets the exception's message when there is one, otherwise a fixed
                // message.
                val error = result.exceptionOrNull()?.message ?: "Eşleştirme başarısız. Kodu kontrol ediniz."
                onResult(false, error)
            }
        }
    }

    fun markNotificationRead(id: String) {
        viewModelScope.launch {
            // The local entry with the matching id is marked read once markAsRead returns, without
            // checking its result.
            notificationRepository.markAsRead(id)
            _notifications.value = _notifications.value.map {
                if (it.id == id) it.copy(isRead = true) else it
            }
        }
    }

    fun clearAllNotifications() {
        viewModelScope.launch {
            notificationRepository.clearAllNotifications()
            _notifications.value = emptyList()
        }
    }

    fun deleteListing(listingId: String) {
        viewModelScope.launch {
            // The listing is removed locally only on success, so a failed delete leaves the list
            // unchanged.
            listingRepository.deleteListing(listingId).onSuccess {
                _myListings.value = _myListings.value.filter { it.id != listingId }
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            // Admin timestamps are cleared before the auth sign-out runs, so they are gone even if
            // signOut then throws.
            clearAdminAuth()
            authRepository.signOut()
        }
    }

    fun requestAdminAccess(onImmediateAccess: () -> Unit, forceResend: Boolean = false) {
        // A stored verification deadline still in the future skips the dialog, unless forceResend
        // asks for a new code.
        if (hasRecentAdminAuth() && !forceResend) {
            onImmediateAccess()
        } else {
            _showOtpDialog.value = true
            _otpError.value = null
            
            // While a sent code is still pending, only the dialog is shown and no new code is
            // requested; forceResend bypasses this check.
            val pendingUntil = securePrefs.getLongEncrypted(KEY_OTP_PENDING_UNTIL, 0L)
            if (!forceResend && System.currentTimeMillis() < pendingUntil) {
                return
            }

            viewModelScope.launch {
                // The device's ANDROID_ID is sent with the request, or a fixed placeholder when it
                // is null.
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "Bilinmiyor"
                // Fetch IP Info
                val ipInfoStr = try {
                    withContext(Dispatchers.IO) {
                        val client = OkHttpClient()
                        val request = Request.Builder().url("http://ip-api.com/json").build()
                        val response = client.newCall(request).execute()
                        response.body?.string() ?: "{}"
                    }
                } catch (e: Exception) { "{}" }
                
                val result = userRepository.requestAdminOtp(androidId, ipInfoStr)
                // Only a success result holding true starts the pending window, for example now +
                // 300000 ms; a failure or false shows an error and sets no window, so the next
                // call requests a code again.
                if (result.isSuccess && result.getOrNull() == true) {
                    securePrefs.putLongEncrypted(KEY_OTP_PENDING_UNTIL, System.currentTimeMillis() + OTP_VALIDITY_MS)
                } else {
                    _otpError.value = "Güvenlik kodu Telegram'a gönderilemedi. Lütfen biraz sonra tekrar deneyin." 
                }
            }
        }
    }

    fun verifyAdminOtp(code: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            val result = userRepository.verifyAdminOtp(code)
            // Success stores a verified window of 10 × 60 × 1000 = 600000 ms, then clears the
            // pending window so init will not reopen the dialog, closes the dialog and finally
            // runs onSuccess.
            if (result.isSuccess && result.getOrNull() == true) {
                // 10 dakika
                securePrefs.putLongEncrypted(KEY_VERIFIED_UNTIL, System.currentTimeMillis() + 10 * 60 * 1000L)
                securePrefs.remove(KEY_OTP_PENDING_UNTIL)
                _showOtpDialog.value = false
                onSuccess()
            } else {
                _otpError.value = "Geçersiz veya süresi dolmuş kod!"
            }
        }
    }

    /**
     * Closing the dialog keeps the pending timestamp, so a later requestAdminAccess within that
     * window reopens it without sending a new code.
     */
    fun dismissOtpDialog() {
        _showOtpDialog.value = false
        _otpError.value = null
    }
}
