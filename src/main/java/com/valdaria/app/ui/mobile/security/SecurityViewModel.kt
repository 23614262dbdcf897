/*
 * Decides whether the signed-in user may keep using the app and publishes the result through a
 * state flow that starts as CHECKING. runSecurityCheck works through a fixed chain in one
 * coroutine. No session, a MASTERADMIN role, a true whitelist flag or a matching emulator test
 * each end the chain with SAFE before any scan runs. Only after all of these fail does it ask
 * SecurityScanner for a malicious app and a signature result. A hit sets LOCKED, reports the
 * details through an RPC and signs the user out.
 */
package com.valdaria.app.ui.mobile.security

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.security.SecurityScanner
import com.valdaria.app.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.postgrest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

@HiltViewModel
class SecurityViewModel @Inject constructor(
    private val securityScanner: SecurityScanner,
    private val authRepository: AuthRepository,
    private val auth: Auth,
    private val supabaseClient: SupabaseClient
) : ViewModel() {

    /**
     * Only runSecurityCheck writes this, so the value stays CHECKING until that method is called.
     */
    private val _securityState = MutableStateFlow<SecurityState>(SecurityState.CHECKING)
    val securityState: StateFlow<SecurityState> = _securityState.asStateFlow()

    fun runSecurityCheck() {
        // Each call starts a separate check, and clearing the ViewModel cancels any check still
        // running.
        viewModelScope.launch {
            val session = auth.currentSessionOrNull()
            val userId = session?.user?.id

            if (session == null || userId == null) {
                // Not logged in yet.
                _securityState.value = SecurityState.SAFE
                return@launch
            }

            // 1. Fetch user role
            var isMasterAdmin = false
            var userData: JsonObject? = null
            // If the query fails, userData stays null, so the user is treated as not an admin and
            // the report uses the email for the sender name.
            try {
                userData = supabaseClient.postgrest["users"].select {
                    filter { eq("id", userId) }
                }.decodeList<JsonObject>().firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The role is read from the first matching row and compared case-sensitively, so a
            // missing role or a different spelling gives no bypass.
            if (userData?.get("role")?.jsonPrimitive?.content == "MASTERADMIN") {
                isMasterAdmin = true
            }

            if (isMasterAdmin) {
                // Masteradmin bypasses security check
                _securityState.value = SecurityState.SAFE
                return@launch
            }

            // 2. Check white-listing table
            val isWhitelisted = try {
                val whitelistEntry = supabaseClient.postgrest["reverse_engineering_security_whitelist"].select {
                    filter { eq("user_id", userId) }
                }.decodeList<JsonObject>().firstOrNull()
                
                // A missing row, a missing column or a non-boolean value all count as not
                // whitelisted, and so does a query error.
                whitelistEntry?.get("is_whitelisted")?.jsonPrimitive?.booleanOrNull ?: false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            if (isWhitelisted) {
                _securityState.value = SecurityState.SAFE
                return@launch
            }

            // 3. Check Emulator
            val manufacturer = Build.MANUFACTURER ?: ""
            val model = Build.MODEL ?: ""
            // Both substring tests are case-sensitive and both must match, so a manufacturer
            // containing "Microsoft" is not enough on its own.
            val isEmulator = manufacturer.contains("Microsoft") && model.contains("Subsystem")
            if (isEmulator) {
                _securityState.value = SecurityState.SAFE
                return@launch
            }

            // 4. Perform active scanning
            val maliciousApp = securityScanner.scanForMaliciousApps()
            // Both scans run even when the first one finds an app, and either result alone is
            // enough to lock.
            val isSignatureOk = securityScanner.isSignatureValid()

            if (maliciousApp != null || !isSignatureOk) {
                // User is not whitelisted, not a masteradmin, and security violation detected!
                _securityState.value = SecurityState.LOCKED
                
                // LOCKED is set before the network report, so the UI locks even if the report is
                // slow or fails.
                val deviceFp = securityScanner.getDeviceFingerprint()
                val userEmail = session.user?.email ?: "bilinmiyor"
                val senderName = userData?.get("username")?.jsonPrimitive?.content

                // Report the violation via RPC logic on postgrest
                try {
                    val deviceInfo = securityScanner.getDeviceInfo()
                    supabaseClient.postgrest.rpc("report_security_violation", buildJsonObject {
                        // The last line names the malicious app if one was found, and otherwise
                        // reports a failed signature check.
                        put("p_details", "GÜVENLİK İHLALİ TESPİT EDİLDİ:\n" +
                                "Kullanıcı: $userEmail (UID: $userId)\n" +
                                "Cihaz Fingerprint: $deviceFp\n" +
                                "Cihaz Bilgisi:\n$deviceInfo\n" +
                                "Tespit edilen durum: ${maliciousApp?.let { "Zararlı uygulama ($it)" } ?: "Uygulama İmzası/Kodları Değiştirilmiş (Modlanmış APK)"}")
                        put("p_sender_name", senderName ?: userEmail.substringBefore("@"))
                    })
                } catch (e: Exception) {
                    // Reporting failures don't block the sign-out
                }

                // Log out active session
                authRepository.signOut()
            } else {
                // Reached only when no app was found and the signature check passed.
                _securityState.value = SecurityState.SAFE
            }
        }
    }
}
