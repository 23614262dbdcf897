@file:JvmName("DateFormatterKt")

package com.valdaria.app.util

fun formatIsoDate(iso: String?): String {
    if (iso.isNullOrBlank()) return ""
    return try {
        // Cuts fractional seconds, a '+' offset and the 'Z' so the pattern below matches;
        // "…T10:30:00.123Z" becomes "…T10:30:00".
        val sanitized = iso.substringBefore('.').substringBefore('+').substringBefore('Z')
        val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        format.timeZone = java.util.TimeZone.getTimeZone("UTC")
        val date = format.parse(sanitized)
        
        if (date != null) {
            // No time zone is set here, so output uses the device default zone.
            val outputFormat = java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale("tr"))
            outputFormat.format(date)
        } else {
            iso
        }
    } catch (e: Exception) {
        // Unparseable input is returned unchanged rather than blanked.
        iso
    }
}
