package com.valdaria.app.ui.mobile.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdaria.app.data.model.Listing
import com.valdaria.app.data.model.PlaylistProtocol
import com.valdaria.app.data.remote.StalkerPortalService
import com.valdaria.app.data.repository.SupabaseListingCredentialsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Account testing: checks a listing's stored credentials against its portal or playlist host,
// then publishes the outcome to the state flows.
@HiltViewModel
class ListingDetailViewModel @Inject constructor(
    private val stalkerPortalService: StalkerPortalService,
    private val listingCredentialsRepository: SupabaseListingCredentialsRepository,
    private val httpClient: HttpClient
) : ViewModel() {

    private val _listing = MutableStateFlow<Listing?>(null)
    val listing: StateFlow<Listing?> = _listing

    private val _accountTestResult = MutableStateFlow<String?>(null)

    private val _isTestingAccount = MutableStateFlow(false)

    fun testAccount(targetListing: Listing? = null) {
        val currentListing = targetListing ?: _listing.value ?: return
        viewModelScope.launch {
            val cred = listingCredentialsRepository.get(currentListing.id)
            _isTestingAccount.value = true
            _accountTestResult.value = null
            try {
                val protocol = cred?.protocol?.let { PlaylistProtocol.fromLegacy(it) } ?: currentListing.playlistProtocol

                if (protocol == PlaylistProtocol.STALKER_PORTAL) {
                    val host = currentListing.playlistHost ?: cred?.portalUrl
                    val mac = currentListing.stalkerMacAddress ?: cred?.macAddress
                    
                    if (host.isNullOrBlank() || mac.isNullOrBlank()) {
                        _accountTestResult.value = "❌ Güvenli portal bilgileri (Portal/MAC) bulunamadı."
                        return@launch
                    }

                    val result = stalkerPortalService.testConnection(
                        host,
                        mac,
                        cred?.serialNumber,
                        cred?.deviceId
                    )
                    result.onSuccess {
                        _accountTestResult.value = "✅ Portal bağlantısı aktif ve içerik doğrulandı."
                    }.onFailure {
                        _accountTestResult.value = "❌ Portal bağlantısı doğrulanamadı."
                    }
                    return@launch
                }

                var host = currentListing.playlistHost ?: cred?.portalUrl
                var user = currentListing.playlistUsername ?: cred?.username
                var pass = currentListing.playlistPassword ?: cred?.password

                // Fallback extraction on device if any credential is missing
                if (host.isNullOrBlank() || user.isNullOrBlank() || pass.isNullOrBlank()) {
                    if (!currentListing.fileUrl.isNullOrBlank()) {
                        try {
                            val uri = android.net.Uri.parse(currentListing.fileUrl)
                            if (user.isNullOrBlank()) {
                                user = uri.getQueryParameter("username")
                            }
                            if (pass.isNullOrBlank()) {
                                pass = uri.getQueryParameter("password")
                            }
                            if (host.isNullOrBlank()) {
                                val scheme = uri.scheme ?: "http"
                                val authority = uri.authority
                                if (!authority.isNullOrBlank()) {
                                    host = "$scheme://$authority"
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                if (host.isNullOrBlank() || user.isNullOrBlank() || pass.isNullOrBlank()) {
                    _accountTestResult.value = "❌ Güvenli hesap bilgileri (Kullanıcı adı/Şifre/Host) bulunamadı."
                    return@launch
                }

                val primaryUrl = com.valdaria.app.util.IptvAccountUrlBuilder.build(host, user, pass)

                // Make request with fallback
                suspend fun fetch(urlStr: String): String? {
                    return runCatching {
                        httpClient.get { url(urlStr) }.readBytes().decodeToString()
                    }.getOrNull()
                }

                var response = fetch(primaryUrl)
                var isHttpFallback = false

                if (response == null) {
                    val altUrl = com.valdaria.app.util.IptvAccountUrlBuilder.build(host, user, pass, false)
                    response = fetch(altUrl)
                    if (response != null) {
                        isHttpFallback = true
                    }
                }

                if (response != null) {
                    val isAuthed = response.contains("\"user_info\"") && response.contains("\"status\":\"Active\"")
                    if (isAuthed) {
                        val expDateMatch = Regex("\"exp_date\"\\s*:\\s*\"(\\d+)\"").find(response)
                            ?: Regex("\"exp_date\"\\s*:\\s*(\\d+)").find(response)

                        val activeConsMatch = Regex("\"active_cons\"\\s*:\\s*\"(\\d+)\"").find(response)
                            ?: Regex("\"active_cons\"\\s*:\\s*(\\d+)").find(response)
                            ?: Regex("\"active_connection\"\\s*:\\s*\"(\\d+)\"").find(response)

                        val maxConsMatch = Regex("\"max_connections\"\\s*:\\s*\"(\\d+)\"").find(response)
                            ?: Regex("\"max_connections\"\\s*:\\s*(\\d+)").find(response)
                            ?: Regex("\"allow_connection\"\\s*:\\s*\"(\\d+)\"").find(response)

                        val expTimestamp = expDateMatch?.groupValues?.get(1)?.toLongOrNull()
                        val expDateStr = if (expTimestamp != null && expTimestamp > 0) {
                            val sdf = java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.getDefault())
                            sdf.format(java.util.Date(if (expTimestamp > 10_000_000_000L) expTimestamp else expTimestamp * 1000))
                        } else {
                            "Sınırsız/Bilinmiyor"
                        }
                        val activeCons = activeConsMatch?.groupValues?.get(1) ?: "0"
                        val maxCons = maxConsMatch?.groupValues?.get(1) ?: "1"

                        val secWarning = if (isHttpFallback) "\n⚠️ Bağlantı HTTP üzerinden (şifresiz) kuruldu." else ""

                        _accountTestResult.value = "✅ Hesap AKTİF$secWarning\n📅 Bitiş Tarihi: $expDateStr\n👥 Bağlantı Limiti: $maxCons (Aktif: $activeCons)"
                    } else {
                        _accountTestResult.value = "❌ Hesap aktif değil veya doğrulama başarısız."
                    }
                } else {
                    _accountTestResult.value = "❌ Bağlantı kurulamadı. Sunucuya HTTPS veya HTTP ile erişilemedi."
                }

            } catch (e: Exception) {
                _accountTestResult.value = "⚠️ Bağlantı hatası: ${e.localizedMessage ?: e.message ?: "bilinmeyen hata"}"
            } finally {
                _isTestingAccount.value = false
            }
        }
    }
}
