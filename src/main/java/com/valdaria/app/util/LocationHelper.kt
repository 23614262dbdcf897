/*
 * Turns the device's current position into a short address text. It checks for a location
 * permission, picks an enabled provider, and waits up to ten seconds for a fresh fix. If none
 * arrives, it uses the last known fix. It then reverse-geocodes the fix on the IO dispatcher, and
 * any step that comes up empty ends in null.
 */
package com.valdaria.app.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import kotlin.coroutines.resume

/**
 * The device's current place as "district/city, province, country", for the device list.
 * Null without a location permission, without a fix, or when the geocoder knows no address.
 */
object LocationHelper {

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocationAddress(context: Context): String? {
        fun granted(p: String) = ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED
        val fine = granted(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) return null
        val lm = context.getSystemService(LocationManager::class.java) ?: return null
        // GPS needs the fine permission.
        val providers = if (fine) listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
        else listOf(LocationManager.NETWORK_PROVIDER)
        // The network provider is tried before GPS; null comes back when no listed provider is
        // enabled.
        val provider = providers.firstOrNull { lm.isProviderEnabled(it) } ?: return null

        // When no fix arrives within 10 000 ms, or the request hands back null, the provider's
        // last known location is used instead.
        val location: Location = withTimeoutOrNull(10_000) {
            suspendCancellableCoroutine<Location?> { cont ->
                val signal = CancellationSignal()
                // When the timeout cancels the wait, this also cancels the pending location
                // request.
                cont.invokeOnCancellation { signal.cancel() }
                LocationManagerCompat.getCurrentLocation(
                    lm, provider, signal, ContextCompat.getMainExecutor(context)
                ) { cont.resume(it) }
            }
        } ?: lm.getLastKnownLocation(provider) ?: return null

        return withContext(Dispatchers.IO) {
            // Geocoder failures, such as no backend or an I/O error, become null through
            // getOrNull.
            runCatching {
                // Only the first address is used, with subAdminArea preferred over locality. Null
                // parts are dropped, so an address with only adminArea and countryName yields
                // "province, country".
                @Suppress("DEPRECATION")
                Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()
                    ?.let { listOfNotNull(it.subAdminArea ?: it.locality, it.adminArea, it.countryName) }
                    ?.joinToString(", ")
                    ?.takeIf { it.isNotBlank() }
            }.getOrNull()
        }
    }
}
