/*
 * Derives a hex device identifier from the labelled Build fields plus the Android ID, and a
 * readable device name from the manufacturer and model. Neither method keeps state, so results
 * change only when those system values change.
 */
package com.valdaria.app.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

object DeviceIdentityManager {
    
    /**
     * Cihaz parmak izi oluştur.
     * Android ID + Build bilgileri kombinasyonunun SHA-256 özetini kullanır.
     */
    @SuppressLint("HardwareIds")
    fun computeDeviceFingerprint(context: Context): String {
        val deviceInfo = buildString {
            append("BRAND:").append(Build.BRAND).append("|")
            append("MODEL:").append(Build.MODEL).append("|")
            append("MANUFACTURER:").append(Build.MANUFACTURER).append("|")
            append("DEVICE:").append(Build.DEVICE).append("|")
            append("PRODUCT:").append(Build.PRODUCT).append("|")
            append("HARDWARE:").append(Build.HARDWARE).append("|")
            append("BOARD:").append(Build.BOARD)
        }
        
        // Android ID
        val androidId = try {
            // A missing or unreadable Android ID becomes an empty string, so the fingerprint then
            // rests on Build values alone and is the same for every device with identical Build
            // values.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
        
        val combinedData = "$deviceInfo|ANDROID_ID:$androidId"
        
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(combinedData.toByteArray())
            // Each byte becomes two lowercase hex digits, giving a 64-character string.
            hashBytes.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // Fallback
            if (androidId.isNotBlank()) androidId else deviceInfo.hashCode().toUInt().toString(16)
        }
    }
    
    /**
     * Cihaz ismini al (kullanıcı dostu)
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        val model = Build.MODEL
        
        // Avoids repeating the brand: manufacturer "acme" with model "Acme X1" gives "Acme X1",
        // while model "X1" gives "Acme X1".
        return if (model.lowercase().startsWith(manufacturer.lowercase())) {
            model.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        } else {
            "$manufacturer $model"
        }
    }
}
