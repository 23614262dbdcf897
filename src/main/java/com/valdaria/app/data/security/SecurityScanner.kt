/*
 * Checks whether the running app's signing certificate matches one of two stored SHA-256 hashes,
 * and looks for any of a fixed list of package names installed on the device. getAppSignatureHash
 * hashes the first signer certificate it reads from PackageManager, and isSignatureValid compares
 * that hex digest with the allowed set. scanForMaliciousApps probes the listed packages on the IO
 * dispatcher. A device fingerprint and a readable device and version summary are also exposed for
 * callers.
 */
package com.valdaria.app.data.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.valdaria.app.util.DeviceIdentityManager
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uygulama imzasını doğrular ve bilinen istenmeyen paketleri tarar.
 */
class SecurityScanner(private val context: Context) {

    /**
     * Both the release and debug hashes are accepted, so either build passes; any other signer
     * fails, and the comparison ignores letter case.
     */
    companion object {
        // Release imzası
        const val RELEASE_SIGNATURE_HASH = "27a559f1b30d4783dae73a16c0f5f846178a4280da2ad5078b0d214a1d97762f"
        
        // Debug imzası
        const val DEBUG_SIGNATURE_HASH = "27cab28d2b000f437582bf2536724eebeef34009353cacf751442bb4d2a13e924"

        // Sadece bu iki imza geçerli sayılır.
        val VALID_SIGNATURE_HASHES = setOf(
            RELEASE_SIGNATURE_HASH,
            DEBUG_SIGNATURE_HASH
        )
    }

    fun getAppSignatureHash(): String? {
        return try {
            // The flag must match the field read below: GET_SIGNING_CERTIFICATES fills
            // signingInfo, while GET_SIGNATURES fills the older signatures array.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            }

            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = packageInfo.signingInfo
                if (signingInfo != null) {
                    // Only the first entry of whichever array is chosen gets hashed, so with
                    // several signers or a rotated key the result depends on that array's order.
                    if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners
                    } else {
                        signingInfo.signingCertificateHistory
                    }
                } else {
                    null
                }
            } else {
                @Suppress("DEPRECATION")
                packageInfo.signatures
            }

            // A null or empty array returns null, which isSignatureValid treats as invalid.
            if (signatures.isNullOrEmpty()) return null
            
            val cert = signatures[0]
            val md = MessageDigest.getInstance("SHA-256")
            md.update(cert.toByteArray())
            val digest = md.digest()
            // Each byte becomes two lowercase hex digits, so the 32-byte digest gives 64
            // characters; for example, byte 10 gives "0a" and byte -1 gives "ff".
            digest.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The result comes entirely from DeviceIdentityManager for this context.
     */
    fun getDeviceFingerprint(): String {
        return DeviceIdentityManager.computeDeviceFingerprint(context)
    }

    /**
     * Builds a three-line summary with Turkish labels; any missing value shows as "?", for example
     * "Uygulama sürümü: v?" when the version lookup throws.
     */
    fun getDeviceInfo(): String {
        val manufacturer = android.os.Build.MANUFACTURER ?: "?"
        val model = android.os.Build.MODEL ?: "?"
        val androidVersion = android.os.Build.VERSION.RELEASE ?: "?"
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "?"
        } catch (_: Exception) { "?" }
        return "Cihaz: $manufacturer $model\nAndroid: $androidVersion\nUygulama sürümü: v$appVersion"
    }

    fun isSignatureValid(): Boolean {
        // A null hash returns false before anything is logged; otherwise the current hash is
        // written to the debug log on every call.
        val currentHash = getAppSignatureHash() ?: return false
        android.util.Log.d("SecurityScanner", "Current App Signature Hash: $currentHash")
        return VALID_SIGNATURE_HASHES.any { it.equals(currentHash, ignoreCase = true) }
    }

    /**
     * Bilinen kötü amaçlı uygulama paketlerini tarar.
     *
     * @return Bulunan paket adı veya yoksa null döndürür. IO dispatcher'da çalışır.
     */
    suspend fun scanForMaliciousApps(): String? = withContext(Dispatchers.IO) {
        // Packages are tried in list order and the first one found is returned;
        // NameNotFoundException moves on to the next name, while any other exception reaches the
        // caller.
        val pm = context.packageManager
        for (pkg in maliciousPackages) {
            try {
                pm.getPackageInfo(pkg, 0)
                return@withContext pkg
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed, safe
            }
        }
        // Reached only when no listed package was found.
        null
    }

    /**
     * Bilinen kötü amaçlı uygulama paket adları listesi.
     * Bunlar modifiye araçlar (LuckyPatcher vb), Xposed ve MT Manager paketleridir.
     */
    private val maliciousPackages = listOf(
        // Modifiye / patch araçları
        "com.chelpus.lackypatch",
        "ru.aaaaa.zxccvc",
        "com.dimonvideo.luckypatcher",
        "catch_.me_.if_.you_.can_",

        // Xposed framework
        "de.robv.android.xposed.installer",

        // MT Manager
        "bin.mt.plus",
        "bin.mt.plus.canary",
        "bin.mt.plus.clone",
        "bin.mt.clone",

    )
}
